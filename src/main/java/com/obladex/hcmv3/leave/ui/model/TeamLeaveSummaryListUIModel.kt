/*
 * Holds a nullable show flag for data binding; every assignment calls
 * notifyPropertyChanged(BR.show), even when the value is unchanged, so bound views re-read it.
 */
package com.obladex.hcmv3.leave.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class TeamLeaveSummaryListUIModel : BaseObservable() {
    @get:Bindable
    var show: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.show)
        }
}
