/*
 * Holds one leave request's details as mutable properties, each copied unchanged from the
 * constructor parameter of the same name. Dates, times, day and hour counts and most codes are
 * kept as strings, so any parsing or formatting is left to callers. Being Serializable, it can be
 * written with Java serialization, and every property is a String, Int or Boolean, all
 * serializable.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable

/**
 * All thirty parameters are positional with no defaults, so every caller must pass them in this
 * exact order, and swapping two adjacent String arguments still compiles.
 */
class CancelLeaveModel(
    leaveTypeName: String,
    days: String,
    fromDate: String,
    toDate: String,
    reason: String,
    StartDateString: String,
    EndDateString: String,
    requestID: Int,
    coveringPerson: String,
    leaveEntryCode: String,
    requestStates: String,
    colorCode: String,
    leaveTypeCode: String,
    leaveYear: String,
    leaveReasonName: String,
    attachment: String,
    StartDateStringMonth: String,
    EndDateStringMonth: String,
    systemLeaveTypeCode: String,
    leaveReasonCode: String,
    fromTime: String,
    toTime: String,
    isHourly: Boolean,
    noOfHours: String,
    hoursString: String,
    hourlyFromDate: String,
    hourlyToDate: String,
    coveringPersonCode: Int,
    isHourlyMidnight: Boolean,
    session: String
) :
    Serializable {
    var leaveTypeName: String = leaveTypeName
    var days: String = days
    var fromDate: String = fromDate
    var toDate: String = toDate
    var reason: String = reason
    var StartDateString: String = StartDateString
    var EndDateString: String = EndDateString
    var requestID: Int = requestID
    var coveringPerson: String = coveringPerson
    var leaveEntryCode: String = leaveEntryCode
    var requestStates: String = requestStates
    var colorCode: String = colorCode
    var leaveTypeCode: String = leaveTypeCode
    var leaveYear: String = leaveYear
    var leaveReasonName: String = leaveReasonName
    var attachment: String = attachment
    var StartDateStringMonth: String = StartDateStringMonth
    var EndDateStringMonth: String = EndDateStringMonth
    var systemLeaveTypeCode: String = systemLeaveTypeCode
    var leaveReasonCode: String = leaveReasonCode
    var fromTime: String = fromTime
    var toTime: String = toTime
    var isHourly: Boolean = isHourly
    var noOfHours: String = noOfHours
    var hoursString: String = hoursString
    var hourlyFromDate: String = hourlyFromDate
    var hourlyToDate: String = hourlyToDate
    /**
     * Kept as an Int beside the String coveringPerson; the two are set independently and nothing
     * here keeps them consistent.
     */
    var coveringPersonCode: Int = coveringPersonCode
    var isHourlyMidnight: Boolean = isHourlyMidnight
    var session: String = session
}
