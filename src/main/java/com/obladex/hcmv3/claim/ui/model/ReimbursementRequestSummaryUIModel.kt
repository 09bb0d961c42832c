/*
 * Observable data-binding state for the reimbursement request summary screen: a count label, a
 * comment text and several Boolean enable flags. Each setter stores the value, then calls
 * notifyPropertyChanged with the property's generated BR id so bound views re-read it. Every
 * property starts null until a caller sets it.
 */
package com.obladex.hcmv3.claim.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class ReimbursementRequestSummaryUIModel : BaseObservable() {

    @get:Bindable
    @set:Bindable
    var count: String? = null
        set(count) {
            // Store before notifying: bound views call the getter on notification, so reversing
            // these two lines would show the old value.
            field = count
            notifyPropertyChanged(BR.count)
        }

    @get:Bindable
    @set:Bindable
    var showAddNew: Boolean? = null
        set(showAddNew) {
            field = showAddNew
            notifyPropertyChanged(BR.showAddNew)
        }

    @get:Bindable
    @set:Bindable
    var commentEnable: Boolean? = null
        set(commentEnable) {
            field = commentEnable
            notifyPropertyChanged(BR.commentEnable)
        }

    @get:Bindable
    @set:Bindable
    var submitEnable: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.submitEnable)
        }

    @get:Bindable
    @set:Bindable
    var scanNewEnable: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.scanNewEnable)
        }

    @get:Bindable
    @set:Bindable
    var cancelEnable: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.cancelEnable)
        }

    @get:Bindable
    @set:Bindable
    var addBtnEnable: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.addBtnEnable)
        }

    @get:Bindable
    @set:Bindable
    var comment: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.comment)
        }

}
