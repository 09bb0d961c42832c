/*
 * A serializable pair of a shift code, 0 by default, and a nullable shift name.
 */
package app.overtime

import java.io.Serializable

class ShiftSummary2 : Serializable{
    var shiftCode = 0
    var shiftName: String? = null
}
