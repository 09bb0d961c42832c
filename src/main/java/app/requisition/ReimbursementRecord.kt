/*
 * Holds one prior-overtime request as a Serializable value and exposes its fields again under
 * alternate property names.
 */
package app.requisition

import java.io.Serializable

class ReimbursementRecord(
    val requestId: Int,
    val reqDetailId: Int,
    val level: Int,
    val index: Int,
    val name: String,
    val code: String,
    val date: String,
    val remarks: String,
    val label: String,
    val skipped: Boolean
) : Serializable {
    /**
     * typeCode and maxCount are the same for every instance and also surface as moduleId and
     * objectId.
     */
    val typeCode: Int = 2
    val maxCount: Int = 45

    /** The prior-overtime request under the names its detail screen and view model read. */
    val title get() = name
    val route get() = code
    val detailJson get() = remarks
    val approversJson get() = label
    val approvalLevel get() = level
    val levelAfterSkipped get() = index
    val moduleId get() = typeCode
    val objectId get() = maxCount
}
