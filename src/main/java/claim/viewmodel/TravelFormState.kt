/*
 * Observable form state for the travel request screens. TravelDatePickerListener writes the dates
 * and the total into it. Properties with custom setters notify on every assignment, even when the
 * value is unchanged. Plain properties reach bound views only when a caller follows the change
 * with addFlag.
 */
package claim.viewmodel

import android.graphics.drawable.StateListDrawable
import androidx.databinding.BaseObservable

// The numbers passed to notifyPropertyChanged are data-binding property ids.
class TravelFormState : BaseObservable() {
    var pressedId: Int? = null
    var hoverId: Int? = null
    var pressedIcon: StateListDrawable? = null
    var startText: String? = null
    /**
     * Notified as 113. TravelDatePickerListener stores the formatted fromCalendar date here.
     */
    var endDate: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(113)
        }
    /**
     * Notified as 14. Holds the formatted toCalendar date. While it equals the date formatter's
     * placeholder, the listener overwrites it on the next pick.
     */
    var startDate: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }
    var total: Int? = null
    var count: Int? = null
    /**
     * Notified as 433. The listener writes a per-diem total here as a Double string, such as
     * "150.0".
     */
    var totalAmount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(433)
        }

    var perDiemRate: String? = null

    var checked: Boolean? = null
    var visible: Boolean? = null
    var enabled: Boolean? = null

    var title: String? = null

    var tag: String? = null

    var labelId: Int? = null
    var label: String? = null

    var startIconId: Int? = null
    var endIconId: Int? = null
    var extraId: Int? = null

    var startIcon: StateListDrawable? = null
    var endIcon: StateListDrawable? = null

    /**
     * Each icon and its id notify separate property ids. Setting one does not refresh the other,
     * so set both when both change.
     */
    var toIconId: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(538)
        }
    var toIcon: StateListDrawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(537)
        }

    var originIconId: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(540)
        }
    var originIcon: StateListDrawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(539)
        }

    var fromIconId: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(543)
        }
    var fromIcon: StateListDrawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(542)
        }

    var destinationIconId: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(545)
        }
    var destinationIcon: StateListDrawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(544)
        }

    /**
     * The date, hint and extra icons below notify nothing. Follow any change to them with addFlag.
     */
    var dateIconId: Int? = null
    var dateIconAltId: Int? = null
    var dateIcon: StateListDrawable? = null

    var hintIconId: Int? = null
    var hintIcon: StateListDrawable? = null

    var extraIconId: Int? = null
    var extraIcon: StateListDrawable? = null
    /** Position of the selected travel purpose in travelPurposes. */
    var purposeIndex: Int? = null

    // The destination screen's remaining icon states; it passes each change on with addFlag.
    var icon: StateListDrawable? = null
    var iconId: Int? = null
    var iconHoverId: Int? = null
    var labelIcon: StateListDrawable? = null
    var labelPressedIcon: StateListDrawable? = null
    var labelHoverId: Int? = null
    var labelIconId: Int? = null
    var labelPressedId: Int? = null

    /** Tells the bound views that the property with this data-binding id changed. */
    fun addFlag(fieldId: Int) = notifyPropertyChanged(fieldId)
}
