package claim.viewmodel

import androidx.databinding.BaseObservable

/**
 * Observable state of the travel request workflow screen: the chosen workflow and approver, the
 * per diem figures and the submit result. Writers announce each change with notifyPropertyChanged.
 */
class ApprovalRequestModel : BaseObservable() {
    var workflowName: String? = null
    var approverName: String? = null
    var approverDisplayName: String? = null
    var profilePicUrl: String? = null
    var isVisible = false
    var isPerdiem = false
    var totalPerdiem: String? = null
    var advancePerdiem: String? = null
    var heading: String? = null
    var currencySymbol: String? = null
    var value = true
}
