package app.requisition

import java.io.Serializable

/**
 * A claim item of the approver's reimbursement detail, in the order of GET /reimbursement's fields
 * (reimburshmentOtherId, amount, totalAmount, receiptDate, receiptNo, billAmount, currency symbol,
 * comment, approved, approvalStatus, reimbursementName). checked is the approver's tick, sent back
 * as approved.
 */
class ReimbursementItem(
    val reimbursementOtherId: Int,
    val amountText: String,
    val amount: Double,
    val date: String,
    val receiptNo: String,
    val billAmount: String,
    val description: String,
    val comment: String,
    @JvmField var checked: Boolean,
    val approvalStatus: String,
    val title: String
) : Serializable {
    val approved get() = checked
    val otherId get() = reimbursementOtherId
    val isIncluded get() = checked
}
