/*
 * Handles the pick of an approver in the approver dialog by recording its optionId as the view
 * model's selectedEmployeeCode. It copies the name into both approverName and approverDisplayName
 * of the shared approvalData and builds the profile image URL from the content provider, the
 * option's value and the schema code. Each change is notified for binding, and the dialog is
 * closed last.
 */
package claim.viewmodel

import android.app.Dialog
import app.adapter3.ApproverAdapter
import com.obladex.hcmv3.BR

class ResultDialogCallback(val viewModel: TravelRequestWorkFlowViewModel, val dialog: Dialog):ApproverAdapter.ApproverClickListener {

    override fun onApproverSelected(approver: SelectOption) {
        approver?.let {
            viewModel.selectedEmployeeCode=approver.optionId
            val name= approver.optionName
            val approvalRequestModel=viewModel.approvalData
            approvalRequestModel.approverName= name
            approvalRequestModel.notifyPropertyChanged(BR.approverName)
            approvalRequestModel.approverDisplayName= name
            approvalRequestModel.notifyPropertyChanged(BR.approverDisplayName)
            val handler=viewModel.authDataHandler
            approvalRequestModel.profilePicUrl= "${handler.getContentProvider()}/profile/image/${approver.optionValue}/${handler.getDBSchemaCode()}?zf=3x"
            approvalRequestModel.notifyPropertyChanged(BR.profilePicUrl)
            dialog.dismiss()
        }
    }
}
