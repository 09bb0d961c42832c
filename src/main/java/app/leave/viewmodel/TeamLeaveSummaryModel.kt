package app.leave.viewmodel

import java.io.Serializable

/**
 * One team member's leave from the team leave summary (TeamLeaveSummaryFragment fills it from the
 * summary entries). adapters.TeamLeaveSummaryAdapter and adapters.TeamLeaveCalendarAdapter show it under their own
 * names: hourly rows ([isDetail]) show the hourly dates and times, the others the entry dates and day count.
 */
class TeamLeaveSummaryModel : Serializable {
    var employeeCode: Int = 0
    var displayName: String = ""
    var imagePath: String = ""
    var leaveTypeName: String = ""
    var leaveDetailLeaveDate: String = ""
    var leaveEntryStartDate: String = ""
    var leaveEntryEndDate: String = ""
    var leaveEntryNoOfDays: Double = 0.0
    var leaveDetailsNoOfDays: Double = 0.0
    var leaveEntryIsHourly: Boolean = false
    var leaveEntryFromTime: String = ""
    var leaveEntryToTime: String = ""
    var leaveEntryHourString: String = ""
    var leaveEntryHourlyFromDate: String = ""
    var leaveEntryHourlyToDate: String = ""

    val isDetail get() = leaveEntryIsHourly
    val detailText get() = leaveEntryHourString
    val count get() = leaveEntryNoOfDays
    val title get() = displayName
    val subtitle get() = leaveTypeName
    val employeeId get() = imagePath
    val badgeDate get() = leaveEntryStartDate
    val subtitleDate get() = leaveEntryEndDate
    val badgeDetailDate get() = leaveEntryHourlyFromDate
    val subtitleDetailDate get() = leaveEntryHourlyToDate
    val startTime get() = leaveEntryFromTime
    val endTime get() = leaveEntryToTime
}
