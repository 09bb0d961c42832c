package app.overtime

import androidx.databinding.BaseObservable

/**
 * Observable state of the shift exchange form (ShiftDetailBindingBase's item): the requester's
 * name, company id, shift and image, the picked colleague's, the date and remarks. Callers notify
 * each field's id after setting it, except submitEnabled, which notifies 137 itself.
 */
class ShiftExchangeFormState : BaseObservable() {
    @JvmField var title: String? = null
    @JvmField var titleSelected: Boolean? = null
    @JvmField var date: String? = null
    @JvmField var employeeCode: String? = null
    @JvmField var employeeName: String? = null
    @JvmField var subtitleSelected: Boolean? = null
    @JvmField var infoVisible: Boolean? = null
    @JvmField var currentShiftCode: String? = null
    @JvmField var newShiftCode: String? = null
    @JvmField var avatarUrl: String? = null
    @JvmField var logoUrl: String? = null
    @JvmField var remarks: String? = null
    @JvmField var currentShiftName: String? = null
    @JvmField var newShiftName: String? = null
    @JvmField var shiftChangeWith: String? = null
    @JvmField var employeeImage: String? = null
    var submitEnabled: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(137)
        }

    /** submitEnabled as the form's submit listener sets it. */
    fun setValid(valid: Boolean) { submitEnabled = valid }
}
