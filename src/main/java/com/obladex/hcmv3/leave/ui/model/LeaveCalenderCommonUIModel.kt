/*
 * Observable holder for the calendar month and year text and for the styling of the self and team
 * tabs. Each setter stores the value and then raises the matching BR id, so bound views refresh
 * when a property is assigned.
 */
package com.obladex.hcmv3.leave.ui.model

import android.graphics.drawable.StateListDrawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

/**
 * BaseObservable keeps the listeners that notifyPropertyChanged reports to.
 */
class LeaveCalenderCommonUIModel : BaseObservable() {
    @get:Bindable
    @set:Bindable
    var calendarMonth: String? = null
        set(value) {
            // The field is assigned before notifying, so observers reading the getter get the new
            // value.
            field = value
            notifyPropertyChanged(BR.calendarMonth)
        }

    @get:Bindable
    @set:Bindable
    var calendarYear: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.calendarYear)
        }

    @get:Bindable
    @set:Bindable
    var tabSelf: StateListDrawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tabSelf)
        }

    /**
     * Text colors are nullable Ints, so bindings see null until a color is assigned.
     */
    @get:Bindable
    @set:Bindable
    var tabSelfTextColor : Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tabSelfTextColor)
        }

    @get:Bindable
    @set:Bindable
    var tabTeam: StateListDrawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tabTeam)
        }

    @get:Bindable
    @set:Bindable
    var tabTeamTextColor: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tabTeamTextColor)
        }
}
