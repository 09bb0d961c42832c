package app.leave.viewmodel

import java.io.Serializable

/**
 * One leave day of the team calendar, as LeaveCalendarCallback reads it from /leave/calendar entries
 * (displayName2, leaveTypeName, entry and detail day counts, entry dates, imagePath, detail date, start
 * session, hourly flag, times, hour string and hourly dates). adapters.RequestListAdapter and
 * adapters.HistoryAdapter show it under their own names.
 */
class CalenderLeaveModel(
    var employeeName: String, var leaveType: String, var dayCount: Double, var leaveCount: Double,
    var fromDate: String, var toDate: String, var employeeId: String, var leaveDate: String,
    var dateLabel: String, var isShortLeave: Boolean, var startTime: String, var endTime: String,
    var shortLeaveDuration: String, var shortLeaveFromDate: String, var shortLeaveToDate: String
) : Serializable {
    var employeeCode: Int = 0
    var leaveTypeCode: Int = 0

    /** The entry as the leave calendar screen reads it, by the server's field names. */
    constructor(
        employeeCode: Int, displayName2: String, leaveTypeName: String, leaveEntryNoOfDays: Double,
        leaveDetailsNoOfDays: Double, leaveEntryStartDate: String, leaveEntryEndDate: String, imagePath: String,
        leaveTypeCode: Int, leaveDetailLeaveDate: String, leaveEntryStartDateSession: String, leaveEntryIsHourly: Boolean,
        leaveEntryFromTime: String, leaveEntryToTime: String, leaveEntryHourString: String,
        leaveEntryHourlyFromDate: String, leaveEntryHourlyToDate: String
    ) : this(
        displayName2, leaveTypeName, leaveEntryNoOfDays, leaveDetailsNoOfDays, leaveEntryStartDate, leaveEntryEndDate,
        imagePath, leaveDetailLeaveDate, leaveEntryStartDateSession, leaveEntryIsHourly, leaveEntryFromTime,
        leaveEntryToTime, leaveEntryHourString, leaveEntryHourlyFromDate, leaveEntryHourlyToDate
    ) {
        this.employeeCode = employeeCode
        this.leaveTypeCode = leaveTypeCode
    }

    val title get() = employeeName
    val subtitle get() = dateLabel
    val showDetail get() = isShortLeave
    val detailText get() = shortLeaveDuration
    val count get() = dayCount
    val photoId get() = employeeId
    val startDate get() = shortLeaveFromDate
    val endDate get() = shortLeaveToDate
}
