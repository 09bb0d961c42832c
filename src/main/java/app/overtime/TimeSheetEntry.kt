package app.overtime

import java.io.Serializable

/**
 * One day of the monthly timesheet as /timelogs/history gives it: type 2 is the row with
 * locations. Serializable, as it travels to the time change screen in the "TimeSheetObject" extra.
 */
class TimeSheetEntry(
    val type: Int,
    val shiftName: String,
    val date: String,
    val inTime: String,
    val inLocation: String,
    val outDate: String,
    val outTime: String,
    val outLocation: String,
    val inDate2: String,
    val inTime2: String,
    val secondInLocation: String,
    val outDate2: String,
    val outTime2: String,
    val secondOutLocation: String,
    val isNightShift: Boolean,
    val colorCodes: String,
    val isLeave: Boolean,
    val isShortLeave: Boolean,
    val leaveTypeName: String,
    val isHourly: Boolean,
    val fullDay: Boolean,
    val firstHalf: Boolean,
    val secondHalf: Boolean
) : Serializable
