/*
 * Exposes one nullable flag for data binding, starting as null; its setter stores the value and
 * then calls notifyPropertyChanged so bound views read it again.
 */
package com.obladex.hcmv3.leave.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class CancelLeaveUIModel : BaseObservable() {
    @get:Bindable
    @set:Bindable
    var viewPagerShow: Boolean? = null
        set(viewPagerShow) {
            field = viewPagerShow
            notifyPropertyChanged(BR.viewPagerShow)
        }
}
