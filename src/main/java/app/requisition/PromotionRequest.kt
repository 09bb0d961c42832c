package app.requisition

import java.io.Serializable

/**
 * One pending promotion request (module 4, object 107) of the things-to-do list.
 */
class PromotionRequest(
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
    val objectId = 107

    /** The names the promotion request screen reads: the form JSON, photo, employee, date, next approvers, request name. */
    val requestData get() = subtitle
    val photoPath get() = photoId
    val comments get() = name
    val requestDate get() = date
    val approverList get() = workflowSteps
    val jobDescription get() = requestName
    /** The request and the approval level whose documents the loaders fetch. */
    val id get() = requestId
    val attachmentId get() = approvalLevel
}
