/*
 * Carries one employee's leave entry as plain mutable properties with no logic; being
 * Serializable, it can go through Java serialization, which also needs each attachment in the list
 * to be serializable.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Dates and times are kept as unparsed strings, so nothing here checks their format.
 */
class TeamLeaveSummaryCalenderModel(
    var empCode: Int,
    var empName: String,
    var imagePath: String,
    var leaveTypeName: String,
    var leaveReasonName: String,
    var leaveDate: String,
    var startDate: String,
    var endDate: String,
    var systemLeaveTypeCode: String,
    var noOfDays: Double,
    var coveringPerson: String,
    var StartDateString: Boolean,
    var attachment: ArrayList<LeaveSummaryDocumentModel>,
    var leaveEntryCode: Int,
    var hourlyEnable: Boolean,
    var fromTime: String,
    var toTime: String,
    var hoursString: String,
    var hourlyFromDate: String,
    var hourlyToDate: String
) : Serializable
