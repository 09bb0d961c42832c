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
     * Fixed for every record and not settable through the constructor.
     */
    val typeCode: Int = 2
    val maxCount: Int = 45
}
