/*
 * Holds a nullable Boolean for data binding; assigning it sends no change notification.
 */
package app.leave.viewmodel

import androidx.databinding.BaseObservable

class ToggleState : BaseObservable() {

    var flag: Boolean? = null

}
