/*
 * Holds the observable fields that a data-bound workflow view reads: workflow, approver, approver
 * name, a show flag, a who-else count and an image URL. Each setter stores the value and then
 * raises its BR id, so bound views refresh on every assignment, even when the value is unchanged.
 */
package com.obladex.hcmv3.leave.ui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class ApplyLeaveWorkFlowUIModel : BaseObservable() {

    @get:Bindable
    var workflow: String? = null
        set(workflow) {
            field = workflow
            notifyPropertyChanged(BR.workflow)
        }

    @get:Bindable
    var approver: String? = null
        set(approver) {
            field = approver
            notifyPropertyChanged(BR.approver)
        }

    /**
     * Nullable, so bindings see null until a value is assigned.
     */
    @get:Bindable
    var show: Boolean? = null
        set(show) {
            field = show
            notifyPropertyChanged(BR.show)
        }

    @get:Bindable
    var whoElseCount: String? = null
        set(whoElseCount) {
            field = whoElseCount
            notifyPropertyChanged(BR.whoElseCount)
        }

    @get:Bindable
    var approverName: String? = null
        set(approverName) {
            field = approverName
            notifyPropertyChanged(BR.approverName)
        }

    @get:Bindable
    var imageUrl: String? = null
        set(imageUrl) {
            field = imageUrl
            notifyPropertyChanged(BR.imageUrl)
        }
}
