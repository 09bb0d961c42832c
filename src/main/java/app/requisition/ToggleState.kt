package app.requisition

import androidx.databinding.BaseObservable

/**
 * enabled starts null, so it is neither on nor off until set.
 */
class ToggleState : BaseObservable() {
    var enabled: Boolean? = null

    /** The linked-travel screen's name for the flag: whether the request has accommodation rows. */
    var hasAccommodation: Boolean
        get() = enabled == true
        set(value) { enabled = value }
}
