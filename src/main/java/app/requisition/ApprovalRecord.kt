package app.requisition

import java.io.Serializable

/**
 * Implements Serializable so instances can be written with Java serialization.
 */
class ApprovalRecord : Serializable {
    var label: String? = null
    var value: String? = null
    var sortOrder: Int = 0
}
