/*
 * Observable state for a reimbursement request detail screen, bound by Android data binding. Each
 * nullable property stores its new value and then notifies binding through its generated BR ID. BR
 * IDs are shared module-wide, so comment and showNextApprover use the same IDs as in
 * LeaveRequestDetailUIModel.
 */
package com.obladex.hcmv3.thingstodo.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class ReimbursementRequestDetailUIModel : BaseObservable() {

    @get:Bindable
    @set:Bindable
    var empId: String? = null
        set(value) {
            field = value
            // BR.empId exists only because the getter is @Bindable; renaming the property renames
            // the generated ID, so both must change together.
            notifyPropertyChanged(BR.empId)
        }

    @get:Bindable
    @set:Bindable
    var etf: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.etf)
        }

    @get:Bindable
    @set:Bindable
    var empName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.empName)
        }

    @get:Bindable
    @set:Bindable
    var claimId: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.claimId)
        }

    @get:Bindable
    @set:Bindable
    var amount: String? = null
        set(value) {
            field = value
            // Amount is kept as a String, so the caller that sets it decides its format.
            notifyPropertyChanged(BR.amount)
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

}
