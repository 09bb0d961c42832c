/*
 * Serializable value for one leave date: its type, duration, date, and half-day and paid flags.
 */
package app.requisition

import java.io.Serializable

class LeaveDateParams(val leaveTypeId: Int, val durationDays: Int, val leaveDate: String, val isHalfDay: Boolean, val isPaid: Boolean) : Serializable
