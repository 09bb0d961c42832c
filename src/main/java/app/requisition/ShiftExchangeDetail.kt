package app.requisition

import java.io.Serializable

/**
 * moduleId and objectId are declared in the body. They are the same for every instance and are
 * left out of equals, hashCode, toString and copy.
 */
data class ShiftExchangeDetail(
    val requestId: Int,
    val reqDetailId: Int,
    val levelAfterSkipped: Int,
    val position: Int,
    val employeeName: String,
    val shiftFrom: String,
    val shiftTo: String,
    val approvalStatus: String,
    val comment: String,
    val skipped: Boolean
): Serializable{val moduleId = 11
    val objectId = 147
    // The requisition's title, requested date and details as the requisition screens read them (inferred pairing).
    val requisitionTitle get() = shiftFrom
    val requestDescription2 get() = shiftFrom
    val requestDate get() = shiftTo
    val detailsJson get() = comment
}
