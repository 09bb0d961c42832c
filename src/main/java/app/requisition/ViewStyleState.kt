package app.requisition

import android.graphics.drawable.StateListDrawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Only the last four properties notify on assignment; setting any other property does not by
 * itself refresh bound views.
 */
internal class ViewStyleState : BaseObservable() {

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
}
