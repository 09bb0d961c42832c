package app.requisition

import java.io.Serializable

class TransferGroup : Serializable {
    @JvmField
    var title: String? = null

    @JvmField
    var items: ArrayList<ApprovalRecord>? = null
}
