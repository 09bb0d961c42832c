package app.overtime

import androidx.databinding.BaseObservable

/**
 * Observable state of the prior overtime workflow screen; writers notify each field's BR id.
 */
class ApprovalModel : BaseObservable() {
    var approverName: String? = null
    var approverTitle: String? = null
    var workflowName: String? = null
    var profileImageUrl: String? = null
    var date: String? = null
    var toDate: String? = null
    var overTimeFrom: String? = null
    var overTimeTo: String? = null
    var hourString: String? = null
    var remarks: String? = null
    // the picked approver's name and picture under the names the approver and workflow pickers write
    var name get() = approverTitle; set(v) { approverTitle = v }
    var title get() = approverName; set(v) { approverName = v }
    var url get() = profileImageUrl; set(v) { profileImageUrl = v }
}
