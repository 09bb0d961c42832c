package app.leave.viewmodel

import java.io.Serializable

/**
 * Serializable leave balance for one leave code and year; name and description are accepted but
 * not stored.
 */
class LeaveBalance(val carryForward: Boolean, name: String, val leaveCode: String, description: String, val openingDays: Double, val remainingDays: Double, val takenDays: Double, val year: Int): Serializable {


}
