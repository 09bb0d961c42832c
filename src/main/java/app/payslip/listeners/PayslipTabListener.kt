package app.payslip.listeners

import app.list.ItemListAdapter
import app.payslip.viewmodel.PayslipFetchCallback
import com.obladex.hcmv3.payslip.ui.activity.PayslipActivity

class PayslipTabListener(
    val activity: PayslipActivity) : ItemListAdapter.OnItemClickListener {

    /**
     * Any non-null item starts a payslip fetch of the tapped month (position 0 is January). A null item does nothing.
     */
    override fun onItemClick(position: Int, item: String) {
        if (item != null) {
            val viewModel = activity.viewModel
            viewModel.month = position + 1
            viewModel.repository!!.fetch(PayslipFetchCallback(viewModel))
        }
    }
}
