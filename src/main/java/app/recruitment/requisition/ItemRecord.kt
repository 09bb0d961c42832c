/*
 * Serializable mutable record holding an integer id, defaulting to 0, and a nullable label.
 */
package app.recruitment.requisition

import java.io.Serializable

class ItemRecord : Serializable {
    var id: Int = 0
    var label: String? = null
}
