package app.leave.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.obladex.hcmv3.BR

class LeaveTimeFormState : BaseObservable() {
    @Bindable
    var date: String? = null



    @Bindable
    var endDate: String? = null


    @Bindable
    var hourlyDate: String? = null

    @Bindable
    var fromTime: String? = null

    @Bindable
    var toTime: String? = null

    @Bindable
    var duration: String? = null

    /**
     * Only loading notifies from its setter. The other fields need an explicit
     * notifyPropertyChanged after each assignment.
     */
    @Bindable
    var loading: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.loading)
        }



}
