/*
 * Bindable view state for the leave cancellation detail screen. Each property is a nullable field
 * whose setter stores the value and then notifies data binding through its generated BR id, so
 * only the views bound to that one property refresh.
 */
package com.obladex.hcmv3.leave.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class CancelLeaveDetailUIModel : BaseObservable() {

    @get:Bindable
    var leaveType : String? = null
        set(value) {
            field = value
            // The field is assigned before the notification so that observers read the new value,
            // and the BR id must match the property name for data binding to find it.
            notifyPropertyChanged(BR.leaveType)
        }

    @get:Bindable
    var fromDate : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fromDate)
        }

    @get:Bindable
    var toDate : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.toDate)
        }

    @get:Bindable
    var reason : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.reason)
        }

    @get:Bindable
    var covering : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.covering)
        }

    @get:Bindable
    var totalDays : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.totalDays)
        }

    @get:Bindable
    var totalTitle : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.totalTitle)
        }

    @get:Bindable
    var comment : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.comment)
        }

    /**
     * show and enable are nullable Booleans, so "not set yet" stays distinct from false until a
     * value is assigned.
     */
    @get:Bindable
    var show : Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.show)
        }

    @get:Bindable
    var enable : Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.enable)
        }

}
