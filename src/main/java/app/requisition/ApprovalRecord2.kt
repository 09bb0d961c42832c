/*
 * Holds one approval entry as read-only values that the single constructor sets once. The class is
 * Serializable, so a whole entry can be written out and restored as one object.
 */
package app.requisition

import java.io.Serializable

class ApprovalRecord2 : Serializable {

    val imagePath: String
    val approverName: String
    val requestId: Int
    val reqDetailId: Int
    val skipped: Boolean
    val levelAfterSkipped: Int
    val remarks: String
    val statusText: String
    /** The request form (JSON object text) the detail screen reads. */
    val leaveType: String
    val maxLength = 44
    val status = 2

    constructor(requestId: Int, reqdetailId: Int, leaveType: String, approverName: String,
                status: String, imagePath: String, skipped: Boolean,
                levelAfterSkipped: Int, remarks: String) {
        this.requestId = requestId
        this.reqDetailId = reqdetailId
        this.leaveType = leaveType
        this.approverName = approverName
        // The constructor's status string goes into statusText. The status property below is a
        // fixed 2 that no constructor argument changes.
        this.statusText = status
        this.imagePath = imagePath
        this.skipped = skipped
        this.levelAfterSkipped = levelAfterSkipped
        this.remarks = remarks
    }
}
