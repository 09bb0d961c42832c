/*
 * Observable state holding a single bindable visibility flag for the leave cancellation list
 * screen.
 */
package com.obladex.hcmv3.leave.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class CancelLeaveListUIModel : BaseObservable() {

    @get:Bindable
    var show : Boolean? = null
        set(value) {
            field = value
            // Rebinds only the views bound to show.
            notifyPropertyChanged(BR.show)
        }

}
