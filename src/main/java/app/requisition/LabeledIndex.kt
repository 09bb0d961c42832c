/*
 * Serializable holder pairing an integer index, starting at 0, with an optional label.
 */
package app.requisition

import java.io.Serializable

class LabeledIndex : Serializable {
    var index = 0
    var label: String? = null
}
