/*
 * Serializable pair of an index, default 0, and a nullable value.
 */
package app.overtime

import java.io.Serializable

class SelectionResult : Serializable {
    var index: Int = 0
    var value: String? = null
}
