/*
 * Backs a time change request screen through data binding, exposing tab styling, visibility flags
 * and date and time labels as observable properties. Each setter writes its backing field and then
 * calls notifyPropertyChanged with the property's own BR id, so only views bound to that property
 * refresh. Properties are independent: setting one never updates or notifies another, so code that
 * switches tabs or toggles sections has to assign each related property itself. All properties are
 * nullable and start as null until the screen assigns them.
 */
package com.obladex.hcmv3.attendance.ui.model

import android.graphics.drawable.StateListDrawable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class TimeChangeRequestUIModel : BaseObservable() {

    /**
     * Nullable Boolean flags such as this one read as false in a layout expression while still
     * null, because data binding unboxes a null Boolean to its default value.
     */
    @get:Bindable @set:Bindable
    var dateTabShow: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.dateTabShow)
        }

    /**
     * Tab backgrounds are held as StateListDrawable objects, so each drawable picks its look from
     * the view's state such as pressed or selected; assigning a new instance here replaces the
     * whole background of the bound tab.
     */
    @get:Bindable @set:Bindable
    var tabFstInOut: StateListDrawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tabFstInOut)
        }

    @get:Bindable @set:Bindable
    var tabSndInOut: StateListDrawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tabSndInOut)
        }

    /**
     * A null Int unboxes to 0 in a binding expression, so a text colour bound here is 0 until a
     * value is assigned; the Fst and Snd colours are set separately from their tab drawables.
     */
    @get:Bindable @set:Bindable
    var tabFstInOutTextColor: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tabFstInOutTextColor)
        }

    @get:Bindable @set:Bindable
    var tabSndInOutTextColor: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tabSndInOutTextColor)
        }

    @get:Bindable @set:Bindable
    var fstInOutItemShow: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fstInOutItemShow)
        }

    @get:Bindable @set:Bindable
    var sndInOutItemShow: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.sndInOutItemShow)
        }

    /**
     * Date and time labels are stored as ready-to-show strings; no formatting or parsing happens
     * in this model, so callers pass text already in display form.
     */
    @get:Bindable @set:Bindable
    var timeLogDateText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.timeLogDateText)
        }

    @get:Bindable @set:Bindable
    var fstInDateText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fstInDateText)
        }

    @get:Bindable @set:Bindable
    var fstOutDateText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fstOutDateText)
        }

    @get:Bindable @set:Bindable
    var fstInTimeText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fstInTimeText)
        }

    @get:Bindable @set:Bindable
    var fstOutTimeText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fstOutTimeText)
        }

    @get:Bindable @set:Bindable
    var sndInDateText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.sndInDateText)
        }

    @get:Bindable @set:Bindable
    var sndOutDateText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.sndOutDateText)
        }

    @get:Bindable @set:Bindable
    var sndInTimeText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.sndInTimeText)
        }

    @get:Bindable @set:Bindable
    var sndOutTimeText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.sndOutTimeText)
        }

    /**
     * monthtext and month are separate properties with separate BR ids, so updating one leaves
     * views bound to the other unchanged.
     */
    @get:Bindable @set:Bindable
    var monthtext: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.monthtext)
        }

    @get:Bindable @set:Bindable
    var month: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.month)
        }

    /**
     * The top labels are another set of in and out texts alongside the Fst and Snd ones, each
     * notified on its own, so filling one set does not fill the other.
     */
    @get:Bindable @set:Bindable
    var topintimetext: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.topintimetext)
        }

    @get:Bindable @set:Bindable
    var topouttimetext: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.topouttimetext)
        }

    @get:Bindable @set:Bindable
    var topindatetext: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.topindatetext)
        }

    @get:Bindable @set:Bindable
    var topoutdatetext: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.topoutdatetext)
        }

    @get:Bindable @set:Bindable
    var topsndintimetext: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.topsndintimetext)
        }

    @get:Bindable @set:Bindable
    var topsndouttimetext: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.topsndouttimetext)
        }

    @get:Bindable @set:Bindable
    var topsndindatetext: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.topsndindatetext)
        }

    @get:Bindable @set:Bindable
    var topsndoutdatetext: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.topsndoutdatetext)
        }

    /**
     * Visibility of the top Snd row is its own flag, separate from sndInOutItemShow, so each must
     * be assigned on its own.
     */
    @get:Bindable @set:Bindable
    var topSndInOutItemShow: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.topSndInOutItemShow)
        }

    @get:Bindable @set:Bindable
    var shift: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.shift)
        }

    @get:Bindable @set:Bindable
    var comment: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.comment)
        }

    @get:Bindable @set:Bindable
    var topInOutDateItemShow: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.topInOutDateItemShow)
        }

    /**
     * check and enable start null like every other property here, so until the screen assigns them
     * any binding expression sees false.
     */
    @get:Bindable @set:Bindable
    var check: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.check)
        }

    @get:Bindable @set:Bindable
    var enable: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.enable)
        }
}
