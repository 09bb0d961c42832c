/*
 * Handles a tap on an approver in the picker dialog. It stores the approver's itemId on the outer
 * view model and copies the title and a built image URL into the shared formState, notifying data
 * binding after each assignment. It then closes the dialog.
 */
package app.overtime

import android.app.Dialog
import app.adapter2.ApproverListAdapter

class ApproverPickListener(
    private val outer: TimeChangeWorkflowViewModel,
    private val dialog: Dialog
) : ApproverListAdapter.ApproverClickListener {
    override fun onApproverClick(approver: ShiftItem) {
        if (approver != null) {
            val newSelectedApproverId = approver.itemId
            outer.selectedApproverId = newSelectedApproverId
            val name = approver.title
            val storage = outer.formState
            storage.approverName = name
            storage.notifyPropertyChanged(486)

            storage.approverTitle = name
            storage.notifyPropertyChanged(487)
            val handler = outer.authDataHandler
            val baseUrl = handler.getContentProvider()
            val pathPart = handler.getDBSchemaCode()
            // Image URL: base + image path + "/" + second part + fixed query.
            storage.imageUrl = baseUrl + approver.subtitle + "/" + pathPart + "?zf=3x"
            storage.notifyPropertyChanged(490)

            // Dismissal comes last, so every bound field already holds the new approver when the
            // dialog closes.
            dialog.dismiss()
        }
    }
}
