/*
 * Serializable label and code pair; a dialog pick copies code into workflowId and label into the
 * footer.
 */
package app.overtime

import java.io.Serializable

class ShiftSummary : Serializable {
    var label: String? = null
    var code: Int = 0
}
