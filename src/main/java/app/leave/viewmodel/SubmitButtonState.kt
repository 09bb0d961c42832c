/*
 * Bindable visible flag; its setter sends no change notification.
 */
package app.leave.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class SubmitButtonState : BaseObservable() {
    @Bindable
    var visible:kotlin.Boolean? = null
}
