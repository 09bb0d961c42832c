package app.requisition

import androidx.databinding.BaseObservable

/**
 * enabled starts null, so it is neither on nor off until set.
 */
class ToggleState : BaseObservable() {
    var enabled: Boolean? = null
}
