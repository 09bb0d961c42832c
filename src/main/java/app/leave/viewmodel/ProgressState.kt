/*
 * Bindable empty flag; writers must call notifyPropertyChanged(BR.empty) themselves.
 */
package app.leave.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class ProgressState : BaseObservable() {
    @Bindable
    var empty:kotlin.Boolean? = null
}
