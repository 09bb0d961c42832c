/*
 * Applies an approver picked in the list dialog to ApplyLeaveWorkFlowViewModel: it stores the
 * approver's id, shows the name in the form, builds the report URL and then closes the dialog.
 */
package app.leave.viewmodel

import adapters.ApproverListAdapter
import android.app.Dialog

class SelectedPersonCallback(private val employeeSelector: ApplyLeaveWorkFlowViewModel, private val dialog: Dialog) : ApproverListAdapter.OnApproverSelectedListener {
    override fun onApproverSelected(option: LeaveTypeOption?) {
        // A null option does nothing and leaves the dialog open.
        option?.let { it ->
            employeeSelector.selectedApproverCode = it.id
            val selectedPersonDisplayName = it.name
            val bindableForm = employeeSelector.viewState
            bindableForm.personName = selectedPersonDisplayName
            bindableForm.personDisplayName = selectedPersonDisplayName

            val authDataHandler = employeeSelector.authDataHandler
            // Built as the server URL, then the option's code, a slash, the path suffix and a
            // fixed query string.
            val path = StringBuilder().append(authDataHandler.getServerUrl()).append(it.code).append("/").append(authDataHandler.getPathSuffix()).append("?zf=3x").toString()

            bindableForm.reportUrl = path
            dialog.dismiss()
        }
    }
}
