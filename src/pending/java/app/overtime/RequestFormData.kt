package app.overtime

import androidx.databinding.BaseObservable

/**
 * Observable state of the time change workflow screen; writers notify each field's id.
 */
class RequestFormData : BaseObservable() {
    var approverName: String? = null
    var approverTitle: String? = null
    var workflowName: String? = null
    var imageUrl: String? = null
    var newInDate: String? = null
    var newInTime: String? = null
    var newOutDate: String? = null
    var newOutTime: String? = null
    var newInDate2: String? = null
    var newInTime2: String? = null
    var newOutDate2: String? = null
    var newOutTime2: String? = null
    var is2nEnable: Boolean = false
    var remarks: String? = null
}
