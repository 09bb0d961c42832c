package calendar

import android.content.DialogInterface

/**
 * The date-time dialog's dismiss hook. OK hands the picked value to the listener before dismissing and Cancel keeps
 * the old one, so nothing is left to do when the dialog closes.
 */
class DismissListener(val picker: DateTimePickerDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {}
}
