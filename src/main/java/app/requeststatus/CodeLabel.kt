/*
 * Serializable holder of an integer code, defaulting to 0, and an optional label.
 */
package app.requeststatus

import java.io.Serializable

class CodeLabel : Serializable {
    var code: Int = 0
    var label: String? = null
}
