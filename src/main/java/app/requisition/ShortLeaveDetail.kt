package app.requisition

import java.io.Serializable

/**
 * moduleId and objectId live in the body. They are constant per instance and excluded from equals,
 * hashCode, toString and copy.
 */
data class ShortLeaveDetail(
    val requestId: Int,
    val reqDetailId: Int,
    val employeeName: String,
    val remarks: String,
    val applicationDate: String,
    val shortLeaveDate: String,
    val skipped: Boolean,
    val levelAfterSkipped: Int,
    val approvalStatus: String
): Serializable{val moduleId = 2
    val objectId = 21
    /** The request form (a JSON object) and the requester's image code, as ShortLeaveRequestDetailActivity reads them. */
    val leaveType get() = remarks
    val comment get() = shortLeaveDate
}
