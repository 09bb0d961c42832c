package app.overtime

import androidx.databinding.BaseObservable

/**
 * Observable state of the prior overtime workflow screen; writers notify each field's BR id.
 */
class ApprovalModel : BaseObservable() {
    var approverName: String? = null
    var approverTitle: String? = null
    var workflowName: String? = null
    var name: String? = null
    var title: String? = null
    var url: String? = null
    var profileImageUrl: String? = null
    var date: String? = null
    var toDate: String? = null
    var overTimeFrom: String? = null
    var overTimeTo: String? = null
    var hourString: String? = null
    var remarks: String? = null
}
