/*
 * Holds one approval-workflow entry of a time change request as an observable data-binding source.
 * Each property stores its value and then calls notifyPropertyChanged with its own BR id, so bound
 * views refresh property by property, and setting the same value again still notifies. Every
 * property begins as null. Thirteen String properties carry the workflow, approver, image link,
 * from and to values with their times, a Snd set of the same, and a reason, while show is the only
 * Boolean.
 */
package com.obladex.hcmv3.attendance.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class TimeChangeRequestWorkflowUIModel : BaseObservable() {

    @get:Bindable @set:Bindable
    var tcrworkflow: String? =null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tcrworkflow)
        }

    @get:Bindable @set:Bindable
    var tcrapprover: String? =null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tcrapprover)
        }

    @get:Bindable @set:Bindable
    var tcrapproverName: String? =null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tcrapproverName)
        }

    @get:Bindable @set:Bindable
    var tcrimageUrl: String? =null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tcrimageUrl)
        }

    /**
     * tcrfrom and tcrfromtime are separate properties, each notified alone, so changing a full
     * from value means assigning both.
     */
    @get:Bindable @set:Bindable
    var tcrfrom: String? =null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tcrfrom)
        }

    @get:Bindable @set:Bindable
    var tcrfromtime: String? =null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tcrfromtime)
        }

    @get:Bindable @set:Bindable
    var tcrto: String? =null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tcrto)
        }

    @get:Bindable @set:Bindable
    var tcrtotime: String? =null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tcrtotime)
        }

    /**
     * The Snd from and to values mirror the ones above with their own BR ids; leaving them null
     * hides nothing by itself, since visibility is not derived here.
     */
    @get:Bindable @set:Bindable
    var tcrsndfrom: String? =null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tcrsndfrom)
        }

    @get:Bindable @set:Bindable
    var tcrsndfromtime: String? =null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tcrsndfromtime)
        }

    @get:Bindable @set:Bindable
    var tcrsndto: String? =null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tcrsndto)
        }

    @get:Bindable @set:Bindable
    var tcrsndtotime: String? =null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tcrsndtotime)
        }

    @get:Bindable @set:Bindable
    var tcrreason: String? =null
        set(value) {
            field = value
            notifyPropertyChanged(BR.tcrreason)
        }

    /**
     * show is the only Boolean here; while null, a binding expression reads it as false.
     */
    @get:Bindable @set:Bindable
    var show: Boolean?=null
        set(value) {
            field = value
            notifyPropertyChanged(BR.show)
        }

}
