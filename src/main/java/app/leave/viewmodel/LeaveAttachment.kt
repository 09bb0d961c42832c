package app.leave.viewmodel

import java.io.Serializable

/**
 * One document attached to a leave, as FetchLeaveSummaryCallback and TeamLeaveCallback read it from
 * the leave's "attachedDocument" list. [source] stays null where the entry has none.
 */
class LeaveAttachment : Serializable {
    var documentId: String? = null
    var documentName: String? = null
    var documentType: String? = null
    var source: String? = null
}
