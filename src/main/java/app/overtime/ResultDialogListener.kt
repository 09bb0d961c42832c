/*
 * Handles a tap on an approver in a list dialog: it stores the chosen item's id in the prior
 * overtime view model, writes the item's title and an image URL into that model's uiState,
 * notifies the bound views of each change and closes the dialog.
 */
package app.overtime

import com.obladex.hcmv3.BR
import android.app.Dialog
import app.adapter2.ApproverListAdapter

class ResultDialogListener(
    private val owner: PriorOverTimeRequestViewModel,
    private val dialog: Dialog
) : ApproverListAdapter.ApproverClickListener {

    override fun onApproverClick(approver: ShiftItem) {
        if (approver != null) {
            owner.selectedEmployeeCode = approver.itemId
            owner.uiState.name = approver.title
            owner.uiState.notifyPropertyChanged(BR.approverTitle)
            owner.uiState.title = approver.title
            owner.uiState.notifyPropertyChanged(BR.approverName)
            val key = StringBuilder().append(owner.authDataHandler.getContentProvider())
            val address = owner.authDataHandler.getDBSchemaCode()
            // The URL joins the content provider, the item's subtitle, "/", the schema code and a
            // fixed query string.
            owner.uiState.url = key.append(approver.subtitle).append("/").append(address).append("?zf=3x").toString()
            owner.uiState.notifyPropertyChanged(BR.imageUrl)
            dialog.dismiss()
        }
    }
}
