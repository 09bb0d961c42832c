/*
 * Holds a bindable total-count string; assigning totalCount stores it and calls
 * notifyPropertyChanged with BR.totalCount so data-bound views refresh.
 */
package com.obladex.hcmv3.thingstodo.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class ThingsToDoCommonUIModel : BaseObservable() {

    @get:Bindable
    @set:Bindable
    var totalCount: String? = null
        set(totalCount) {
            field = totalCount
            notifyPropertyChanged(BR.totalCount)
        }
}
