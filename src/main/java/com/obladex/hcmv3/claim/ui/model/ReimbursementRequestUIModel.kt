/*
 * Holds the receipt fields of a reimbursement request for two-way data binding; each setter stores
 * the value and then notifies its own BR id so that bound views refresh.
 */
package com.obladex.hcmv3.claim.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class ReimbursementRequestUIModel : BaseObservable(){
    @get:Bindable
    var receiptno: String? = null
        set(value) {
            // The field is written before notifying because observers read the new value back
            // through the getter during the notification.
            field = value
            notifyPropertyChanged(BR.receiptno)
        }
    @get:Bindable
    var receiptdate: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.receiptdate)
        }

    @get:Bindable
    var currency: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.currency)
        }

    @get:Bindable
    var billamount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.billamount)
        }

    @get:Bindable
    var comment: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.comment)
        }
}
