/*
 * Observable holder of a single nullable show flag for data-binding layouts.
 */
package com.obladex.hcmv3.leave.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class LeaveSummaryListUIModel:BaseObservable() {

    @get:Bindable
    @set:Bindable
    var show: Boolean? = null
        set(value) {
            field = value
            // Notifies on every assignment, even an unchanged value, so bound views re-read show
            // each time.
            notifyPropertyChanged(BR.show)
        }
}
