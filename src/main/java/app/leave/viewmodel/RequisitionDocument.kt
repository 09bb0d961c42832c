package app.leave.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * The cancel-leave list's state as its page binds it: whether the list came back empty. Callers
 * notify 315 after setting it.
 */
class RequisitionDocument : BaseObservable() {
    @get:Bindable
    var noData: Boolean? = null
}
