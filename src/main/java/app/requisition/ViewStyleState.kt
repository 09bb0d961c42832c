package app.requisition

import android.graphics.drawable.StateListDrawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Only the last four properties notify on assignment; setting any other property does not by
 * itself refresh bound views.
 */
class ViewStyleState : BaseObservable() {

    @get:Bindable
    var customIcon: StateListDrawable? = null

    @get:Bindable
    var customIconColor: Int? = null

    @get:Bindable
    var customBackgroundColor: Int? = null

    @get:Bindable
    var customCaption: String? = null

    @get:Bindable
    var customPlaceholder: String? = null

    @get:Bindable
    var customTag: String? = null

    @get:Bindable
    var customErrorColor: Int? = null

    @get:Bindable
    var customStateBackground: StateListDrawable? = null

    @get:Bindable
    var customStateSelected: StateListDrawable? = null

    @get:Bindable
    var customStatePressed: StateListDrawable? = null

    @get:Bindable
    var customErrorText: String? = null

    @get:Bindable
    var customTextColor: Int? = null

    @get:Bindable
    var customEnabled: Boolean? = null

    @get:Bindable
    var customVisibility: Boolean? = null

    @get:Bindable
    var customDetails: String? = null

    // The numbers passed to notifyPropertyChanged are the generated binding property ids.
    @get:Bindable
    var customHint: String? = null
        set(value) {
            field = value
            // Renaming or adding a bindable property can change the generated ids, so these
            // literals must be updated to match.
            notifyPropertyChanged(169)
        }

    @get:Bindable
    var customNote: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(171)
        }

    @get:Bindable
    var customLabel: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(172)
        }

    @get:Bindable
    var customHelper: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(173)
        }

    /** The fields under the names TimeChangeRequestDetailViewModel and its screen use. */
    var details: String? get() = customDetails; set(value) { customDetails = value }
    var background: StateListDrawable? get() = customStateBackground; set(value) { customStateBackground = value }
    var pressedBackground: StateListDrawable? get() = customStatePressed; set(value) { customStatePressed = value }
    var selectedBackground: StateListDrawable? get() = customStateSelected; set(value) { customStateSelected = value }
    var icon: StateListDrawable? get() = customIcon; set(value) { customIcon = value }
    var iconColor: Int? get() = customIconColor; set(value) { customIconColor = value }
    var backgroundColor: Int? get() = customBackgroundColor; set(value) { customBackgroundColor = value }
    var textColor: Int? get() = customTextColor; set(value) { customTextColor = value }
    var textSize: Int? get() = customErrorColor; set(value) { customErrorColor = value }
    var caption: String? get() = customCaption; set(value) { customCaption = value }
    var placeholder: String? get() = customPlaceholder; set(value) { customPlaceholder = value }
    var tag: String? get() = customTag; set(value) { customTag = value }
    var errorText: String? get() = customErrorText; set(value) { customErrorText = value }
    var enabled: Boolean? get() = customEnabled; set(value) { customEnabled = value }
    var visible: Boolean? get() = customVisibility; set(value) { customVisibility = value }
    fun setHint(value: String?) { customHint = value }
    fun setLabel(value: String?) { customLabel = value }
    fun setNote(value: String?) { customNote = value }
    fun setHelper(value: String?) { customHelper = value }
    fun notifyChange(fieldId: Int) = notifyPropertyChanged(fieldId)
}
