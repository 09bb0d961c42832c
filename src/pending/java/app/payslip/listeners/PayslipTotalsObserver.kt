package app.payslip.listeners

import androidx.lifecycle.Observer
import app.util.NumberHelper
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import com.obladex.hcmv3.payslip.ui.activity.PayslipActivity

/** Shows a PayslipActivity's total earnings when the observed value is true. */
class PayslipTotalsObserver(
    val activity: BaseActivity) : Observer<Any> {

    override fun onChanged(value: Any) {
                val booleanValue = value as Boolean
                val activity = activity as PayslipActivity
                if (booleanValue) {
                    activity.binding.totalEarningsText.text =
                        NumberHelper.groupedCurrencyFormat.format(activity.viewModel.totalEarnings)
                    activity.viewModel
                    // always ends in a NullPointerException here
                    throw NullPointerException()
                }
    }
}
