/*
 * Serializable pairing of an integer count with an optional label.
 */
package app.leave.viewmodel

import java.io.Serializable

class LeaveDetail : Serializable {
    var count: Int = 0

    var label: String? = null
}
