/*
 * Holds the apply-leave form's values as an observable data-binding object, and setting most of
 * its properties sends a change notification so that bound views refresh.
 */
package app.leave.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class ApplyLeaveFormState : BaseObservable() {
    /**
     * fromDate and halfDay use plain setters, so assigning either of them raises no change
     * notification by itself.
     */
    @get:Bindable
    var fromDate: String? = null

    @get:Bindable
    var leaveCount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(564)
        }

    @get:Bindable
    var personDisplayName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    @get:Bindable
    var personName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(11)
        }

    @get:Bindable
    var reportUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(184)
        }

    @get:Bindable
    var halfDay: Boolean? = null

    var hourly: Boolean? = null
        set(value) {
        field = value
        notifyPropertyChanged(138)
    }
}
