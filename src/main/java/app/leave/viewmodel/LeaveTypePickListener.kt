/*
 * When a person is picked in a CoveringPersonAdapter list, copies its count and label into the
 * ShortLeaveViewModel. It then resets the approver code to -1, clears reason and comment, and sets
 * approverCode to getUserCode and getUserName joined by "/". Each changed form field is notified
 * before the dialog closes.
 */
package app.leave.viewmodel

import adapters.CoveringPersonAdapter
import android.app.Dialog
import com.obladex.hcmv3.BR

class LeaveTypePickListener(private val viewModel: ShortLeaveViewModel, private val dialog: Dialog) : CoveringPersonAdapter.OnPersonSelectedListener {
    override fun onSelect(coverPerson: LeaveDetail?) {
        coverPerson?.let{
            viewModel.selectedWorkflowId = it.count
            viewModel.form.label = it.label
            viewModel.form.notifyPropertyChanged(BR.label)
            viewModel.selectedApproverCode = -1
            viewModel.form.reason = ""
            viewModel.form.notifyPropertyChanged(BR.reason)
            viewModel.form.comment = ""
            viewModel.form.notifyPropertyChanged(BR.comment)
            val authDataHandler = viewModel.authDataHandler
            viewModel.form.approverCode =
                "${authDataHandler.getUserCode()}/${authDataHandler.getUserName()}"
            viewModel.form.notifyPropertyChanged(BR.approverCode)

            // Reached only for a non-null pick; a null pick leaves the dialog open.
            dialog.dismiss()
        }

    }
}
