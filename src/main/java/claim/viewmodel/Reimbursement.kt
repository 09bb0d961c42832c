package claim.viewmodel

import java.io.Serializable

/**
 * Serializable reimbursement type as /reimbursement/type lists it: id, name, amount type and its
 * allocation and tax flags.
 */
class Reimbursement(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val amountType: String,
    @JvmField val allocationEnable: Boolean,
    @JvmField val enableTax: Boolean
) : Serializable {
    @JvmField val enableAllocation = allocationEnable
}
