package app.requisition

import androidx.databinding.BaseObservable

/**
 * Every field starts null, so each Boolean can also be unset as well as true or false.
 */
class ApprovalFormData : BaseObservable() {

    var approverName: String? = null

    var approverCode: String? = null

    var requestDate: String? = null

    var remarks: String? = null

    var status: String? = null

    var skipped: Boolean? = null

    var levelAfterSkipped: String? = null

    var approved: Boolean? = null

    var rejected: Boolean? = null
    /** The reimbursement detail's amount as shown (currency symbol and amount; the claimed amount until the items load, then the approved total): the requestDate text the binding shows (id 10) and the claim amount the item screen gets. */
    var items: String? get() = requestDate; set(value) { requestDate = value }
}
