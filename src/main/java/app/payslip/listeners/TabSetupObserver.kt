/*
 * Fills the payslip summary totals when an observed value arrives, choosing behavior by the
 * position given at construction. For position 0, a true value formats the view model's earnings,
 * deductions and net pay with groupedCurrencyFormat. A false value leaves the text unchanged.
 */
package app.payslip.listeners

import androidx.lifecycle.Observer
import androidx.core.content.ContextCompat
import app.util.NumberHelper
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import com.obladex.hcmv3.payslip.ui.activity.PayslipActivity

/**
 * Position 0 needs a PayslipActivity and a Boolean value (TeamProfileActivity's tabs are filled by
 * TeamProfileTabsObserver). A mismatch fails the cast with ClassCastException.
 */
class TabSetupObserver(
    val activity: BaseActivity,
    val position: Int) : Observer<Any> {

    override fun onChanged(value: Any) {
        // Positions other than 0 ignore every value.
        when (position) {
            0 -> {
                val booleanValue = value as Boolean
                val activity = activity as PayslipActivity
                // The totals are read only when true arrives, so the view model must hold them
                // before true is posted.
                if (booleanValue) {
                    activity.binding.totalEarningsText.text =
                        NumberHelper.groupedCurrencyFormat.format(activity.viewModel.totalEarnings)
                    activity.binding.totalDeductionsText.text =
                        NumberHelper.groupedCurrencyFormat.format(activity.viewModel.totalDeductions)
                    activity.binding.netPayText.text = NumberHelper.groupedCurrencyFormat.format(activity.viewModel.netPay)
                }
            }
        }
    }
}
