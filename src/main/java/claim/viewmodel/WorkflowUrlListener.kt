/*
 * Handles a tap on an approver in the dialog. It records the approver's id on the owner and copies
 * the name into two bound fields. It builds an approver URL from preference values and the
 * approver code, notifies each field, then closes the dialog.
 */
package claim.viewmodel

import android.app.Dialog
import app.adapter3.ApproverAdapter

class WorkflowUrlListener (
	private val owner: ReimbursementWorkflowViewModel,
	private val dialog: Dialog
) : ApproverAdapter.ApproverClickListener {


	override fun onApproverSelected (approver: ApproverItem) {
		// update viewModel and formState, then close the dialog
		if (approver != null) {

			val selectedApproverId = approver.approverId
			val selectedApproverName = approver.approverName

			owner.approverId = selectedApproverId
			owner.formState.apply {
				approverName = selectedApproverName
				notifyPropertyChanged(BR.approverName)

				// The same name feeds both approverName and approverDisplayName, and each gets its
				// own notification.
				approverDisplayName = selectedApproverName
				notifyPropertyChanged(BR.approverDisplayName)

				owner.authDataHandler.run {

					val key = StringBuilder().append(getContentProvider())
					val format = "/"
					val remain = "?zf=3x"
					// The URL is getContentProvider(), then approverCode, "/", getDBSchemaCode()
					// and the fixed suffix. For example, provider "p", code "A1" and schema "S"
					// give "pA1/S?zf=3x".
					approverUrl = key.append(approver.approverCode).append(format).append(getDBSchemaCode()).append(remain).toString()
				}

				// Notification comes after the URL is fully built, so the binding reads the
				// finished value.
				notifyPropertyChanged(BR.approverUrl)
			}

			dialog.dismiss()

		}
	}


}
