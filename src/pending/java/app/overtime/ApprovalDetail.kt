package app.overtime

import androidx.databinding.BaseObservable

/**
 * Observable state of the shift change workflow screen (ShiftRequestBindingBase's item); callers
 * notify each field's id after setting it.
 */
class ApprovalDetail : BaseObservable() {
    var approverName: String? = null
    var approverTitle: String? = null
    var currentShiftName: String? = null
    var date: String? = null
    var imageUrl: String? = null
    var newShiftName: String? = null
    var remarks: String? = null
    var workflowName: String? = null
}
