/*
 * Serializable day entry keyed by string, with a value and day flags.
 */
package app.leave.viewmodel

import java.io.Serializable

class LeaveDayItem(
    val key: String,
    val value: Double,
    var fullDay: Boolean
) : Serializable {

    var selected: Boolean = false

}
