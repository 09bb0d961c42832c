/*
 * Observable data-binding model for the request-status filter: a date range, a selected type and a
 * show flag. Every setter stores the new value first and then calls notifyPropertyChanged with
 * that property's BR id, so bound views read the updated value when they refresh.
 */
package com.obladex.hcmv3.requeststatus.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class RequestStatusUIModel : BaseObservable() {

    @get:Bindable
    @set:Bindable
    var fromDate: String? = null
        set(fromDate_) {
            field = fromDate_
            notifyPropertyChanged(BR.fromDate)

        }

    @get:Bindable
    @set:Bindable
    var toDate: String? = null
        set(toDate_) {
            field = toDate_
            notifyPropertyChanged(BR.toDate)

        }

    @get:Bindable
    @set:Bindable
    var type: String? = null
        set(type_) {
            field = type_
            notifyPropertyChanged(BR.type)

        }

    @get:Bindable
    @set:Bindable
    var show: Boolean? = null
        set(show_) {
            // show is nullable, so a bound view sees null until something sets it.
            field = show_
            notifyPropertyChanged(BR.show)
        }

}
