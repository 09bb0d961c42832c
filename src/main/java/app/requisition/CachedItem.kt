/*
 * Serializable holder pairing an integer position, zero by default, with an optional label.
 */
package app.requisition

import java.io.Serializable

class CachedItem : Serializable {

    var position: Int = 0

    var label: String? = null
}
