/*
 * Exposes one nullable show flag that data-bound views can observe.
 */
package com.obladex.hcmv3.attendance.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class TimeSheetUIModel: BaseObservable() {

    @get:Bindable
    @set:Bindable
    var show:Boolean? = null
        set(value) {
            field = value
            // Without this call, bound views would keep the old show value.
            notifyPropertyChanged(BR.show)
        }
}
