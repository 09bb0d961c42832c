/*
 * Sends the picked string to the view model as pageIndex and refetches payslips.
 */
package app.payslip.ui

import app.ui.adapters.StringListAdapter
import com.obladex.hcmv3.mideria.ui.activity.MideRiaViewActivity

class YearSelectionListener(val activity: MideRiaViewActivity) :
    StringListAdapter.OnStringClickListener {

    override fun onItemClick(item: String) {
        item?.let {
            // toInt throws unless the item is a plain integer, e.g. "12" becomes 12.
            activity.viewModel.pageIndex = it.toInt()
            activity.viewModel.fetchPayslips(false)
        }
    }
}
