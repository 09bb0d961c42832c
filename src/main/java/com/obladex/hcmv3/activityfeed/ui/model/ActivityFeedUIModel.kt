/*
 * Bindable holder for two nullable values, addNewFeed and show. Each setter stores the value and
 * then notifies its BR id, so bound views refresh.
 */
package com.obladex.hcmv3.activityfeed.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class ActivityFeedUIModel : BaseObservable() {

    @Bindable
    var addNewFeed: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.addNewFeed)
        }

    @Bindable
    var show: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.show)
        }

}
