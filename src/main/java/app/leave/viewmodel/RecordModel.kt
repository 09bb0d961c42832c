package app.leave.viewmodel

import java.io.Serializable

/**
 * One leave of a team member's summary, as TeamLeaveCallback builds it and RecordListAdapter shows
 * it: an hourly leave (isDetail) shows its hour string, hourly dates and times.
 */
class RecordModel(
    val title: String,
    val subtitle: String,
    val fromDate: String,
    val toDate: String,
    type: String,
    val count: Double,
    coveringPerson: String,
    attachments: ArrayList<LeaveAttachment>,
    status: String,
    val isDetail: Boolean,
    val startTime: String,
    val endTime: String,
    val detailText: String,
    val detailFromDate: String,
    val detailToDate: String
) : Serializable
