package app.requisition

import android.content.DialogInterface

// Re-enables the date picker (property 565) once its dialog closes.
class DatePickerDismissListener(private val owner: RecruitmentRequisitionViewModel) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        owner.approvalForm.datePickerEnabled = true
        owner.approvalForm.notifyPropertyChanged(565)
    }
}
