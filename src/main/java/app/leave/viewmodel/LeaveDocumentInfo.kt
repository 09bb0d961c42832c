/*
 * Serializable pairing of an index, zero by default, with an optional label.
 */
package app.leave.viewmodel

import java.io.Serializable

class LeaveDocumentInfo : Serializable {
    var index = 0
    var label: String? = null
}
