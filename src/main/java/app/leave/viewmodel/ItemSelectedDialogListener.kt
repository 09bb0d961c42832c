/*
 * Applies a covering-person pick: for a non-null person, the label fills the state comments and
 * the parent's name, the count becomes the covering code, and the dialog closes; a null pick
 * changes nothing.
 */
package app.leave.viewmodel

import adapters.CoveringPersonAdapter
import android.app.Dialog

class ItemSelectedDialogListener(
    private val parent: LeaveRequestViewModel,
    private val dialog: Dialog
) : CoveringPersonAdapter.OnPersonSelectedListener {

    override fun onSelect(person: LeaveDetail?) {
        person?.let {
            parent.observableState.comments = it.label
            parent.observableState.notifyPropertyChanged(93)
            parent.coveringPersonCode = it.count
            parent.coveringPersonName = it.label!!
            dialog.dismiss()
        }
    }
}
