/*
 * Applies an approver picked from a dialog list to an OverTimeRequestViewModel. It stores the
 * item's id and copies its title into the session store's name fields. It then builds the QR URL
 * from the content provider, the item's subtitle and the schema code, notifying each property, and
 * dismisses the dialog.
 */
package app.overtime

import android.app.Dialog
import app.adapter2.ApproverListAdapter

class ShiftQrResultListener(
    private val viewModel: OverTimeRequestViewModel,
    private val dialog: Dialog
) : ApproverListAdapter.ApproverClickListener {

    override fun onApproverClick(item: ShiftItem) {
        item ?: return

        viewModel.selectedApproverId = item.itemId

        val store = viewModel.sessionStore
        val preferences = viewModel.authDataHandler

        val name = item.title
        store.employeeName = name
        store.notifyPropertyChanged(11)

        store.displayName = name
        store.notifyPropertyChanged(12)

        val domain = preferences.getContentProvider()
        val photo = preferences.getDBSchemaCode()

        val url = domain + item.subtitle + "/" + photo + "?zf=3x"

        store.qrUrl = url
        store.notifyPropertyChanged(184)

        dialog.dismiss()
    }
}
