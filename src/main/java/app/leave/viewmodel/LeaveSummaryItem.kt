package app.leave.viewmodel

import java.io.Serializable

/**
 * One leave of the summary list (FetchLeaveSummaryCallback builds it, adapters.SummaryAdapter shows it):
 * [special] rows are hourly leaves shown with [startDate]/[endDate] and [startTime]/[endTime]; the others
 * show [date] to [toDate]. [flagged] is the first-half flag of a half-day leave.
 */
class LeaveSummaryItem(
    val label: String, val reason: String, val date: String, val toDate: String, val code: String,
    val amount: Double, val text: String, val flagged: Boolean, val attachments: MutableList<LeaveAttachment>,
    val status: String, val special: Boolean, val startTime: String, val endTime: String, val hours: String,
    val startDate: String, val endDate: String
) : Serializable
