package app.overtime

import androidx.databinding.BaseObservable

/**
 * Observable state of the shift change form (ShiftRequestFormBinding's list model); callers notify
 * each field's id after setting it, except submitEnabled, which notifies 137 itself.
 */
class OvertimeListViewModel : BaseObservable() {
    @JvmField var date: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var value: String? = null
    @JvmField var shiftPosition = 0
    @JvmField var remarks: String? = null
    @JvmField var label: String? = null
    @JvmField var currentShiftName: String? = null
    @JvmField var newShiftName: String? = null
    @JvmField var imageUrl: String? = null
    var submitEnabled: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(137)
        }
}
