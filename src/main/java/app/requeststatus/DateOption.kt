/*
 * Same shape as CodeLabel: a serializable integer code, defaulting to 0, with an optional label.
 */
package app.requeststatus

import java.io.Serializable

class DateOption : Serializable {
    var code: Int = 0
    var label: String? = null
}
