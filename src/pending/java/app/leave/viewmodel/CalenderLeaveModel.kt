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
    val title get() = employeeName
    val subtitle get() = dateLabel
    val showDetail get() = isShortLeave
    val detailText get() = shortLeaveDuration
    val count get() = dayCount
    val photoId get() = employeeId
    val startDate get() = shortLeaveFromDate
    val endDate get() = shortLeaveToDate
}
