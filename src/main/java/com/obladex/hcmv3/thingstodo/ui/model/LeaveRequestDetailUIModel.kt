/*
 * Observable state for a leave request detail screen, read by Android data binding layouts. Each
 * property is nullable and starts as null. Each setter stores the value and then notifies binding
 * through the property's generated BR ID, so bound views refresh after any assignment.
 */
package com.obladex.hcmv3.thingstodo.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

/**
 * Extends BaseObservable so notifyPropertyChanged reaches the registered binding callbacks; each
 * property fires its own notification, so setting several fields triggers several refreshes.
 */
class LeaveRequestDetailUIModel : BaseObservable() {

    @get:Bindable
    @set:Bindable
    var name: String? = null
        set(value) {
            field = value
            // Notifying after the assignment means observers that read the getter see the new
            // value; it fires even when the same value is set again.
            notifyPropertyChanged(BR.name)
        }

    @get:Bindable
    @set:Bindable
    var show: Boolean? = null
        set(value) {
            field = value
            // Nullable Boolean, so until it is first set, bound expressions see null rather than
            // false.
            notifyPropertyChanged(BR.show)
        }

    @get:Bindable
    @set:Bindable
    var noDaysTitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.noDaysTitle)
        }

    @get:Bindable
    @set:Bindable
    var from: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.from)
        }

    @get:Bindable
    @set:Bindable
    var to: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.to)
        }

    @get:Bindable
    @set:Bindable
    var noDays: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.noDays)
        }

    @get:Bindable
    @set:Bindable
    var leaveType: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.leaveType)
        }

    @get:Bindable
    @set:Bindable
    var requestDate: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.requestDate)
        }

    @get:Bindable
    @set:Bindable
    var oldReason: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.oldReason)
        }

    @get:Bindable
    @set:Bindable
    var comment: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.comment)
        }

    @get:Bindable
    @set:Bindable
    var showNextApprover: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.showNextApprover)
        }

    @get:Bindable
    @set:Bindable
    var textAttachEmptyShow : Boolean? = null
        set(value) {
            field = value
            // Same store-then-notify order as the other setters; the property name and its BR ID
            // must stay matched.
            notifyPropertyChanged(BR.textAttachEmptyShow)
        }
}
