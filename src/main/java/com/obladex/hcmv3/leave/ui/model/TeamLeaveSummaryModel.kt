/*
 * Holds one team member's leave entry as plain mutable properties, all set by the single
 * constructor, which takes the values in the same order the properties are declared. The class
 * implements Serializable, so instances can be passed through Java serialization.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable
import java.util.ArrayList

class TeamLeaveSummaryModel:Serializable {

    var leaveTypeName: String
    var leaveReasonName: String
    var startDate: String
    var endDate: String
    var systemLeaveTypeCode: String
    /**
     * Declared as Double, so a fractional day count such as 0.5 can be held.
     */
    var noOfDays: Double
    var coveringPerson: String
    var StartDateString: Boolean
    /**
     * Only the list reference is stored, so later changes to the caller's list show up here;
     * serializing this model fails unless the list's elements are serializable too.
     */
    var attachment: ArrayList<TeamLeaveSummaryDocumentModel>
    var leaveEntryCode: Int
    var status: String
    var hourlyEnable: Boolean
    var fromTime: String
    var toTime: String
    var hoursString:String
    var hourlyFromDate:String
    var hourlyToDate:String

    /**
     * There are no defaults and every parameter is non-null, so each of the seventeen values must
     * be supplied at construction.
     */
    constructor(
        leaveTypeName: String,
        leaveReasonName: String,
        startDate: String,
        endDate: String,
        systemLeaveTypeCode: String,
        noOfDays: Double,
        coveringPerson: String,
        StartDateString: Boolean,
        attachment: ArrayList<TeamLeaveSummaryDocumentModel>,
        leaveEntryCode: Int,
        status: String,
        hourlyEnable: Boolean,
        fromTime: String,
        toTime: String,
        hoursString:String,
        hourlyFromDate:String,
        hourlyToDate:String
    ) {
        this.leaveTypeName = leaveTypeName
        this.leaveReasonName = leaveReasonName
        this.startDate = startDate
        this.endDate = endDate
        this.systemLeaveTypeCode = systemLeaveTypeCode
        this.noOfDays = noOfDays
        this.coveringPerson = coveringPerson
        this.StartDateString = StartDateString
        this.attachment=attachment
        this.leaveEntryCode = leaveEntryCode
        this.status = status
        this.hourlyEnable = hourlyEnable
        this.fromTime = fromTime
        this.toTime = toTime
        this.hoursString=hoursString
        this.hourlyFromDate=hourlyFromDate
        this.hourlyToDate=hourlyToDate
    }
}
