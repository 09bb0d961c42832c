/*
 * Handles a tap in the approver list by storing the item's id and title in the workflow view model
 * and building the approver image URL. It notifies each bound property after setting it, then
 * closes the dialog.
 */
package app.overtime

import com.obladex.hcmv3.BR
import android.app.Dialog
import app.adapter2.ApproverListAdapter

class ItemSelectionListener(
    private val viewModel: ShiftChangeWorkflowViewModel,
    private val dialog: Dialog
) : ApproverListAdapter.ApproverClickListener {

    override fun onApproverClick(item: ShiftItem) {
        item?.let {
            viewModel.selectedApproverId = it.itemId
            it.title.also { title ->
                viewModel.workflowState.approverName = title
                viewModel.workflowState.notifyPropertyChanged(BR.approverName)
            }
            // approverTitle also takes the item title.
            it.title.also { subtitle ->
                viewModel.workflowState.approverTitle = subtitle
                viewModel.workflowState.notifyPropertyChanged(BR.approverTitle)
            }
            viewModel.workflowState.also { url ->
                val mHost = viewModel.authDataHandler.getContentProvider()
                val mProtocol = viewModel.authDataHandler.getDBSchemaCode()
                // Host, subtitle, '/', schema code and the zf=3x query are joined, so host "h/",
                // subtitle "7" and code "c" give "h/7/c?zf=3x".
                url.imageUrl = "$mHost${it.subtitle}/$mProtocol?zf=3x"
                url.notifyPropertyChanged(BR.imageUrl)
            }
            // Dismissal comes last, after every binding has been told of its change.
            dialog.dismiss()
        }
    }
}
