/*
 * Holds bindable form state for a prior overtime request. Each property setter stores the value
 * and then raises a change notification with the matching BR id, so data-bound views refresh
 * whenever code assigns to it.
 */
package com.obladex.hcmv3.attendance.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class PriorOverTimeRequestUIModel: BaseObservable() {


    @Bindable
    var fromDateText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fromDateText)
        }

    /**
     * Each setter notifies with a BR id named after its property, so renaming a property needs the
     * matching BR reference changed too.
     */
    @Bindable
    var pFromTimeText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.pFromTimeText)
        }

    @Bindable
    var toDateText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.toDateText)
        }

    @Bindable
    var pToTimeText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.pToTimeText)
        }

    @Bindable
    var reason: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.reason)
        }

    @Bindable
    var hours: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.hours)
        }

    @Bindable
    var enable: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.enable)
        }

}
