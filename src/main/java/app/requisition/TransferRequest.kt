package app.requisition

import java.io.Serializable

/**
 * One pending transfer request (module 4, object 106) of the things-to-do list.
 */
class TransferRequest(
    val requestId: Int,
    val reqDetailId: Int,
    val date: String,
    val name: String,
    val photoId: String,
    val subtitle: String,
    val workflowSteps: String,
    val skipped: Boolean,
    val levelAfterSkipped: Int,
    val approvalLevel: Int,
    val requestName: String = "",
    val employeeId: String = ""
) : Serializable {
    val moduleId = 4
    val objectId = 106

    /** The names the transfer request screen reads: the form JSON, photo, employee, date, next approvers. */
    val jsonData get() = subtitle
    val imageId get() = photoId
    val summary get() = name
    val createdDate get() = date
    val approversJson get() = workflowSteps
    /** The approval level whose documents the screen lists. */
    val attachmentId get() = approvalLevel
}
