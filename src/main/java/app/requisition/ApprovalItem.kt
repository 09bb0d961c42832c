/*
 * Holds one approval request's identifiers, text, skip state and approver, and is serializable so
 * it can be passed whole between components.
 */
package app.requisition

import java.io.Serializable

class ApprovalItem(
    val requestId: Int,
    val reqDetailId: Int,
    val requestTitle: String,
    val requestStatus: String,
    val requestDescription: String,
    val requestCode: String,
    val skipped: Boolean,
    val levelAfterSkipped: Int,
    val approverName: String,
    val moduleId: Int = 14,
    val objectId: Int = 202
) : Serializable
