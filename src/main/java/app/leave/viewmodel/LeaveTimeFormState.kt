package app.leave.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.obladex.hcmv3.BR

class LeaveTimeFormState : BaseObservable() {
    @Bindable
    @JvmField var date: String? = null



    @Bindable
    var endDate: String? = null


    @Bindable
    var hourlyDate: String? = null

    @Bindable
    @JvmField var fromTime: String? = null

    @Bindable
    @JvmField var toTime: String? = null

    @Bindable
    @JvmField var duration: String? = null

    /**
     * Only loading notifies from its setter. The other fields need an explicit
     * notifyPropertyChanged after each assignment.
     */
    // The remaining values the short-leave form's binding (ShortLeaveFormBindingImpl) shows and edits.
    @JvmField var hourString: String? = null
    @JvmField var remarks: String? = null
    @JvmField var submitEnabled: Boolean? = null
    @JvmField var submitText: String? = null
    var hourError: Boolean? = null

    @Bindable
    var loading: Boolean? = null
        set(value) {
            field = value
            submitEnabled = value // the form's submit button is enabled while loading is true
            notifyPropertyChanged(BR.loading)
            notifyChange()
        }



}
