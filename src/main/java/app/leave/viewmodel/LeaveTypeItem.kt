/*
 * An immutable record of one leave entry, with every field a read-only constructor value. It is
 * Serializable, so it can be carried in an Intent or Bundle. requestId, leaveEntryCode and
 * coveringPersonCode are non-null Ints, and isHourly and isHourlyMidnight are non-null Booleans.
 * leaveTypeCode and noOfHours are kept as Strings. TypePickerViewModel keeps a list of these.
 */
package app.leave.viewmodel

import java.io.Serializable

class LeaveTypeItem(val leaveTypeName: String?, val noOfDays: String?, val startDate: String?, val endDate: String?, val remarks: String?, val startDateSession: String?, val endDateSession: String?, val requestId: Int, val coveringPersonName: String?, val leaveEntryCode: Int, val recordType: String?, val color: String?,val leaveTypeCode:String?,val leaveYear:String?,val leaveReasonName:String?,val attachedDocument: String?, val startDateString: String?, val endDateString: String?, val systemLeaveTypeCode: String?, val leaveReasonCode: String?, val fromTime: String?, val toTime: String?, val isHourly: Boolean, val noOfHours: String?, val hourString: String?, val hourlyFromDate: String?, val hourlyToDate: String?, val coveringPersonCode: Int, val isHourlyMidnight: Boolean, val sessions: String?, val baseType: String?): Serializable {



}
