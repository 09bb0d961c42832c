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
    val approvalLevel: Int
) : Serializable {
    val moduleId = 4
    val objectId = 107
}
