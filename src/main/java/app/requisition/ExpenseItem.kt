package app.requisition

import java.io.Serializable

/**
 * One pending reimbursement request (module 14, object 192) of the things-to-do list; the fields
 * as in LeaveItem, with the requester's employeeCode and the approval level.
 */
class ExpenseItem(
    val requestId: Int,
    val reqDetailId: Int,
    val date: String,
    val title: String,
    val imageId: String,
    val detailsJson: String,
    val workflowSteps: String,
    val skipped: Boolean,
    val levelAfterSkipped: Int,
    val employeeCode: Int,
    val approvalLevel: Int
) : Serializable {
    val moduleId = 14
    val objectId = 192

    /** The names the reimbursement detail screen reads them by. */
    val requestJson get() = detailsJson
    val photoId get() = imageId
    val employeeName get() = title
    val approversJson get() = workflowSteps
}
