package app.requisition

import java.io.Serializable

/**
 * One pending leave request (module 2, object 20) of the things-to-do list: the list's requestId,
 * requestQDetailId, requestedDate, displayName, imageUrl, requestForm (JSON object text),
 * nextLevelApprovers (JSON array text), skipped and levelAfterSkipped.
 */
class LeaveItem(
    val requestId: Int,
    val reqDetailId: Int,
    val date: String,
    val title: String,
    val imageId: String,
    val detailsJson: String,
    val workflowSteps: String,
    val skipped: Boolean,
    val levelAfterSkipped: Int
) : Serializable {
    val moduleId = 2
    val objectId = 20
}
