package app.requisition

import java.io.Serializable

class ApprovalRequest(
    val requestId: Int,
    val reqDetailId: Int,
    val requesterName: String,
    val requestType: String,
    val requestDate: String,
    val remarks: String,
    val skipped: Boolean,
    val levelAfterSkipped: Int,
    val approverName: String
) : Serializable {
    /**
     * These values are fixed for every instance and are sent back as objectId and moduleId in row
     * updates.
     */
    val moduleId = 2
    val objectId = 22
    /** The names the things-to-do row (LeaveRecordAdapter) reads: the requester, their photo, the request form. */
    val employeeName get() = requestType
    val employeeId get() = requestDate
    val leaveDetails get() = remarks
}
