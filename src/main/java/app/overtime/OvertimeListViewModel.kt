package app.overtime

import androidx.databinding.BaseObservable

/**
 * Observable state of the shift change form (ShiftRequestFormBinding's list model); callers notify
 * each field's id after setting it, except submitEnabled, which notifies 137 itself.
 */
class OvertimeListViewModel : BaseObservable() {
    var date: String? = null
    var subtitle: String? = null
    var value: String? = null
    var shiftPosition = 0
    var remarks: String? = null
    var label: String? = null
    var currentShiftName: String? = null
    var newShiftName: String? = null
    var imageUrl: String? = null
    var submitEnabled: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(137)
        }
}
