/*
 * Holds one leave entry's details, including attached documents and separate hourly times and
 * dates, as a Serializable record.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of this object also writes the attachment list, so it succeeds only if every
 * LeaveSummaryDocumentModel element is itself Serializable.
 */
class MyLeaveSummaryModel(
        var leaveTypeName: String,
        var leaveReasonName: String,
        var startDate: String,
        var endDate: String,
        var systemLeaveTypeCode: String,
        var noOfDays: Double,
        var coveringPerson: String,
        var StartDateString: Boolean,
        var attachment: ArrayList<LeaveSummaryDocumentModel>,
        var leaveEntryCode: Int,  //leave code
        var status: String,
        var hourlyEnable: Boolean,
        var fromTime: String,
        var toTime: String,
        var hoursString: String,
        var hourlyFromDate: String,
        var hourlyToDate: String) : Serializable {
}
