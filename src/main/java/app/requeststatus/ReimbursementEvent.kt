package app.requeststatus

/**
 * One claim line of a reimbursement request as /reimbursement/byrequest returns it; currency is the
 * request's currency symbol.
 */
class ReimbursementEvent(
    val id: Int,
    val amount: String,
    val totalAmount: Double,
    val receiptDate: String,
    val receiptNo: String,
    val billAmount: String,
    val currency: String,
    val comment: String,
    val approvalStatus: String,
    val reimbursementName: String
)
