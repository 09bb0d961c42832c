package claim.viewmodel

import java.io.Serializable

/**
 * Serializable reimbursement type as /reimbursement/type lists it: id, name, amount type and its
 * allocation and tax flags.
 */
class Reimbursement(
    val id: Int,
    val name: String,
    val amountType: String,
    val allocationEnable: Boolean,
    val enableTax: Boolean
) : Serializable
