package app.requisition

import java.io.Serializable

/**
 * One pending transfer request (module 4, object 106) of the things-to-do list; the transfer
 * screens name it TransferRequest.
 */
class RequestSummary2(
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
    val objectId = 106
}

typealias TransferRequest = RequestSummary2
