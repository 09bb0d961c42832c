/*
 * Holds the text of one cancel-leave workflow entry for data binding. Each setter stores the value
 * and then raises that property's BR id, so bound views re-read it. Dates, day counts and the
 * image URL are all kept as plain strings, so any formatting is the setter's caller's job.
 */
package com.obladex.hcmv3.leave.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class CancelLeaveWorkFlowUIModel : BaseObservable() {
    @Bindable
    var clworkflow:  String? = null
        set(value) {
            // The field is assigned before notifying, so views refreshed by the notification read
            // the new value rather than the old one.
            field=value
            notifyPropertyChanged(BR.clworkflow)
        }
    @Bindable
    var clapprover:  String? = null
        set(value) {
            field=value
            notifyPropertyChanged(BR.clapprover)
        }
    @Bindable
    var clapproverName:  String? = null
        set(value) {
            field=value
            notifyPropertyChanged(BR.clapproverName)
        }
    @Bindable
    var climageUrl: String? = null
        set(value) {
            field=value
            notifyPropertyChanged(BR.climageUrl)
        }
    @Bindable
    var clstartDate:  String? = null
        set(value) {
            field=value
            notifyPropertyChanged(BR.clstartDate)
        }

    @Bindable
    var clendDate: String? = null
        set(value) {
            field=value
            notifyPropertyChanged(BR.clendDate)
        }
    @Bindable
    var clnoDaysTitle:  String? = null
        set(value) {
            field=value
            notifyPropertyChanged(BR.clnoDaysTitle)
        }
    @Bindable
    var clnoDays:  String? = null
        set(value) {
            field=value
            notifyPropertyChanged(BR.clnoDays)
        }
    @Bindable
    var clreason:  String? = null
        set(value) {
            field=value
            notifyPropertyChanged(BR.clreason)
        }

}
