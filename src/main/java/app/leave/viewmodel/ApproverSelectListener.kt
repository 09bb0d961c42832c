/*
 * Handles a pick in the approver list dialog by storing the option's id as the approver code,
 * writing its name into the form and building the approver URL, then closing the dialog.
 */
package app.leave.viewmodel

import adapters.ApproverListAdapter
import android.app.Dialog

class ApproverSelectListener(private val viewModel: ShortLeaveViewModel,
                             private val dialog: Dialog
) :
                             ApproverListAdapter.OnApproverSelectedListener {

    override fun onApproverSelected(approverName: LeaveTypeOption?) {
        // A null pick does nothing, so the dialog stays open.
        if(approverName != null) {
            viewModel.selectedApproverCode = approverName.id
            viewModel.form.setApproverName(approverName.name)
            viewModel.form.setApproverDisplayName(approverName.name)
            val dept = viewModel.authDataHandler.getContentProvider()
            val schema = viewModel.authDataHandler.getDBSchemaCode()

            val url = StringBuilder().append(dept).append(approverName.code).append("/").append(schema).append("?zf=3x").toString()

            viewModel.form.approverUrl = url
            dialog.dismiss()
        }
    }

}
