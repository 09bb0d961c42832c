/*
 * Serializable holder pairing a nullable date with a numeric amount.
 */
package app.leave.viewmodel

import java.io.Serializable
import java.util.Date

class DateAmount : Serializable {
    var date: Date? = null
    var amount: Double = 0.0
}
