package app.overtime

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.DateHelper

class ShiftRequestState : BaseObservable() {
    @Bindable
    var employeeName: String? = null

    @Bindable
    var requested: Boolean? = null

    @Bindable
    var loaded: Boolean? = null

    @Bindable
    var enabled: Boolean? = null
        set(enabled) {
            field = enabled
            notifyPropertyChanged(BR.enabled)
        }

    @Bindable
    var date: String = DateHelper.getCurrentYear().toString()
}
