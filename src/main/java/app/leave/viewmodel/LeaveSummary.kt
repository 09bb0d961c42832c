/*
 * Serializable snapshot of a leave request's type, day counts, balance and total.
 */
package app.leave.viewmodel

import java.io.Serializable

class LeaveSummary(
    val halfDay: Boolean,
    approver: String, val leaveType: String, submitDate: String,
    val days: Double, val balance: Double, val total: Double, val count: Int
) : Serializable
