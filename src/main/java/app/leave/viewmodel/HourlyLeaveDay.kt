package app.leave.viewmodel

import java.io.Serializable

/**
 * One day of an hourly leave: its date, the shift's start and end (ISO date-times), its length and
 * whether the shift crosses midnight. A row of ModifyLeaveTimeActivity.
 */
class HourlyLeaveDay(
    var date: String,
    var startTime: String,
    var endTime: String,
    var minutes: Double,
    var midnight: Boolean
) : Serializable
