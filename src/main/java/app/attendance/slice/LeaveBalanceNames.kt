package app.attendance.slice

import app.util.NumberHelper
import dashboard.LocationRecord

/** The leave balance the slice shows is kept in a dashboard LocationRecord (see LeaveTypesCallback). */
typealias LocationRecord = dashboard.LocationRecord

val LocationRecord.pending get() = latitude
val LocationRecord.availed get() = longitude
val LocationRecord.entitlement get() = radius
val LocationRecord.leaveTypeName get() = name

/** Remaining days as the slice prints them: up to two decimals, "." as the decimal point. */
fun NumberHelper.Companion.getNumberFormat() = getOptionalTwoDecimalFormat()
