package app.requisition

import java.io.Serializable

/**
 * Implements Serializable so instances can be written with Java serialization.
 */
class ApprovalRecord : Serializable {
    var label: String? = null
    var value: String? = null
    var sortOrder: Int = 0

    companion object {
        /** A document of a reimbursement item's attachment group: its id, name and file. */
        operator fun invoke(sortOrder: Int, title: String?, value: String?) = ApprovalRecord().also {
            it.sortOrder = sortOrder; it.label = title; it.value = value
        }
    }
}
