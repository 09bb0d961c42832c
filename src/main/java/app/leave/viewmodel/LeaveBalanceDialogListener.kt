/*
 * Applies an approver pick to the cancel-leave view model: it stores the id, shows the name as
 * title and subtitle, sets the image URL and closes the dialog; a null pick does nothing.
 */
package app.leave.viewmodel

import adapters.ApproverListAdapter
import android.app.Dialog

class LeaveBalanceDialogListener(
    private val parent: CancelLeaveWorkflowViewModel,
    private val dialog: Dialog
) : ApproverListAdapter.OnApproverSelectedListener {

    override fun onApproverSelected(approver: LeaveTypeOption?) {
        approver?.let {
            var approverIdString = it.id
            parent.selectedApproverId = approverIdString
            parent.observableState.title = it.name
            parent.observableState.notifyPropertyChanged(62)
            parent.observableState.subtitle = it.name
            parent.observableState.notifyPropertyChanged(63)

            val baseUrl = parent.authDataHandler.getContentProvider()
            val accountName = parent.authDataHandler.getDBSchemaCode()

            // The URL joins the provider base, the approver code, a slash and the schema code,
            // adding no separator before the code.
            parent.observableState.imageUrl = baseUrl + it.code + "/" + accountName + "?zf=3x"
            parent.observableState.notifyPropertyChanged(66)

            dialog.dismiss()
        }
    }
}
