/*
 * Holds the text for one approval-workflow row of an overtime request form as an observable
 * data-binding source. Every property is a nullable String that starts as null. Each setter stores
 * the new value in the backing field before calling notifyPropertyChanged with the matching
 * generated BR id, so a bound layout re-reads only that property. No setter compares the old and
 * new values, so assigning the same text still triggers a refresh.
 */
package com.obladex.hcmv3.attendance.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class PriorOverTimeRequestWorkflowUIModel : BaseObservable() {

    @get:Bindable @set:Bindable
    var workflow: String? =null
            set(value) {
                field = value
                notifyPropertyChanged(BR.workflow)
            }


    @get:Bindable @set:Bindable
    var approver: String? =null
            set(value) {
                field = value
                notifyPropertyChanged(BR.approver)
            }

    @get:Bindable @set:Bindable
    var approverName: String? =null
            set(value) {
                field = value
                notifyPropertyChanged(BR.approverName)
            }

    @get:Bindable @set:Bindable
    var imageUrl: String? =null
            set(value) {
                field = value
                notifyPropertyChanged(BR.imageUrl)
            }

    @get:Bindable @set:Bindable
    var startDate: String? =null
            set(value) {
                field = value
                notifyPropertyChanged(BR.startDate)
            }

    @get:Bindable @set:Bindable
    var startTime: String? =null
            set(value) {
                field = value
                notifyPropertyChanged(BR.startTime)
            }

    @get:Bindable @set:Bindable
    var endDate: String? =null
            set(value) {
                field = value
                notifyPropertyChanged(BR.endDate)
            }

    @get:Bindable @set:Bindable
    var endTime: String? =null
            set(value) {
                field = value
                notifyPropertyChanged(BR.endTime)
            }

    @get:Bindable @set:Bindable
    var noofHours: String? =null
            set(value) {
                field = value
                notifyPropertyChanged(BR.noofHours)
            }

    @get:Bindable @set:Bindable
    var reason: String? =null
            set(value) {
                field = value
                notifyPropertyChanged(BR.reason)
            }

}
