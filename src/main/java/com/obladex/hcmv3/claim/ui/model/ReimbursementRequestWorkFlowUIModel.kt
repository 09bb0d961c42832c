/*
 * Holds the workflow, approver, image and reimbursement details of a request as bindable
 * properties; every setter writes its backing field and then fires the matching BR id, so bound
 * views update on each assignment, including null or an unchanged value.
 */
package com.obladex.hcmv3.claim.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class ReimbursementRequestWorkFlowUIModel: BaseObservable() {
    @get:Bindable
    var workflow: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.workflow)
        }


    @get:Bindable
    var approver: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.approver)
        }

    @get:Bindable
    var approverName: String? = null
        set(value) {
            field = value
            // approverName has its own BR id apart from approver, so a view can bind to either one
            // and is refreshed only when that one is set.
            notifyPropertyChanged(BR.approverName)
        }


    @get:Bindable
    var imageUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.imageUrl)
        }



    @get:Bindable
    var reimbursment: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.reimbursment)
        }


    @get:Bindable
    var reimbursementType: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.reimbursementType)
        }


    @get:Bindable
    var amount: String? = null
        set(value) {
            field = value
            // amount is kept as a String, so any numeric parsing or formatting happens outside
            // this model.
            notifyPropertyChanged(BR.amount)
        }


    @get:Bindable
    var reason: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.reason)
        }

}
