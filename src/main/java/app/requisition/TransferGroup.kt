/*
 * Pairs a title with a Serializable ArrayList of ApprovalRecord; invoke sets the title and copies
 * the given items into a new list.
 */
package app.requisition

import java.io.Serializable

class TransferGroup : Serializable {
    @JvmField
    var title: String? = null

    @JvmField
    var items: ArrayList<ApprovalRecord>? = null

    companion object {
        /** An attachment group named after its first document. */
        operator fun invoke(documentName: String?, items: List<ApprovalRecord>) = TransferGroup().also {
            it.title = documentName; it.items = ArrayList(items)
        }
    }
}
