package app.overtime

import android.app.Dialog
import app.adapter2.ApproverListAdapter
import com.obladex.hcmv3.BR

class ShiftResultListener(
    val viewModel : ShiftExchangeWorkflowViewModel,
    val dialog :  Dialog
) : ApproverListAdapter.ApproverClickListener {

    /**
     * A null approver is ignored and the dialog stays open.
     */
    override fun onApproverClick(approver: ShiftItem) {
        approver?.let {
            viewModel.approverCode = it.itemId
            viewModel.titleState.title = it.title
            viewModel.titleState.notifyPropertyChanged(BR.title)
            viewModel.titleState.lockedTitle = it.title
            viewModel.titleState.notifyPropertyChanged(BR.lockedTitle)
            // The link is base URL, then subtitle, "/", token and the fixed query.
            viewModel.titleState.download = viewModel.authDataHandler.getBaseUrl() +
                    it.subtitle + "/" +
                    viewModel.authDataHandler.getToken() + "?zf=3x"
            viewModel.titleState.notifyPropertyChanged(BR.download)
            // Closed only after every field is set and notified.
            dialog.dismiss()
        }
    }
}
