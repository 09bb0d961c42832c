/*
 * Stores the picked month on the activity's view model and refetches payslips.
 */
package app.payslip.ui

import app.ui.adapters.MonthAdapter
import com.obladex.hcmv3.mideria.ui.activity.MideRiaViewActivity

class MonthSelectionListener(val activity: MideRiaViewActivity) :
    MonthAdapter.OnItemSelectedListener {

    override fun onItemSelected(position: Int, item: String) {
        item?.let {
            // Adapter position is 0-based, so position 0 is stored as month index 1.
            activity.viewModel.selectedMonthIndex = position + 1
            activity.viewModel.fetchPayslips(false)
        }
    }
}
