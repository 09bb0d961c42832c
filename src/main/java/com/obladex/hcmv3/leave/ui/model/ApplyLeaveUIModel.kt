/*
 * Holds the state of a leave application form as observable properties for Android data binding.
 * Each setter stores the new value and then calls notifyPropertyChanged with that property's
 * generated BR id, so bound views refresh only that property. Setters accept any value without
 * checks. No property is derived from another. Only year starts non-null; it is taken from
 * getCurrentYear when the model is built.
 */
package com.obladex.hcmv3.leave.ui.model

import android.graphics.drawable.StateListDrawable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

import com.obladex.hcmv3.common.utils.getCurrentYear

/**
 * Extends BaseObservable so that each setter's notification reaches the listeners that data
 * binding registers on this model.
 */
class ApplyLeaveUIModel : BaseObservable() {

    /**
     * Computed once when the model is constructed, and it changes only when something assigns it
     * through the setter.
     */
    @get:Bindable
    var year: String = getCurrentYear().toString()
        set(value) {
            // The field is written before the notification, so a listener that reads the getter
            // during the callback already sees the new value.
            field = value
            notifyPropertyChanged(BR.year)
        }

    @get:Bindable
    var balance: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.balance)
        }

    @get:Bindable
    var lastLeave: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastLeave)
        }

    /**
     * Nullable flags start as null until assigned, so bindings see an unset value rather than an
     * explicit true or false.
     */
    @get:Bindable
    var show: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.show)
        }

    /**
     * Holds a drawable object rather than a resource id, so the caller supplies the instance and
     * this model keeps a reference to it.
     */
    @get:Bindable
    var tabDay: StateListDrawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tabDay)
        }

    @get:Bindable
    var tabHours: StateListDrawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tabHours)
        }

    /**
     * dayLayshow and hoursLayshow are independent flags, and nothing here keeps them exclusive, so
     * the caller sets each one.
     */
    @get:Bindable
    var dayLayshow: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.dayLayshow)
        }

    @get:Bindable
    var hoursLayshow: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.hoursLayshow)
        }

    @get:Bindable
    var fromDate: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fromDate)
        }

    @get:Bindable
    var toDate: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.toDate)
        }

    @get:Bindable
    var fromHalfDate: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fromHalfDate)
        }

    @get:Bindable
    var toHalfDate: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.toHalfDate)
        }

    @get:Bindable
    var fromHalf: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fromHalf)
        }

    @get:Bindable
    var from1stHalfLayShow: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.from1stHalfLayShow)
        }

    @get:Bindable
    var toHalfLayShow: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.toHalfLayShow)
        }

    /**
     * Stored as text, so any count the form shows is already formatted by the caller before it is
     * assigned.
     */
    @get:Bindable
    var noOfDaysTxt: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.noOfDaysTxt)
        }

    @get:Bindable
    var hourlyTabShow: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.hourlyTabShow)
        }

    @get:Bindable
    var hrLeaveDate: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.hrLeaveDate)
        }

    @get:Bindable
    var hrFromTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.hrFromTime)
        }

    @get:Bindable
    var hrToTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.hrToTime)
        }

    /**
     * Notifies only BR.midnightShow, and the hour fields keep their values when this flag changes.
     */
    @get:Bindable
    var midnightShow: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.midnightShow)
        }

    @get:Bindable
    var noHours: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.noHours)
        }

    @get:Bindable
    var mealBreakTxt: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.mealBreakTxt)
        }

    @get:Bindable
    var coveringPerson: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.coveringPerson)
        }

    /**
     * Assigning the same value again still sends a notification, because the setter makes no
     * equality check.
     */
    @get:Bindable
    var comment: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.comment)
        }
}
