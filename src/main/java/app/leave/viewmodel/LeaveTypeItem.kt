package app.leave.viewmodel

import java.io.Serializable

/**
 * Every field is a String, Int or Boolean, so it serializes as is. A field of a non-serializable
 * type would throw NotSerializableException when written.
 */
class LeaveTypeItem(val name: String?, val details: String?, val type: String?, val status: String?, val reason: String?, val leaveFromDate: String?, val leaveToDate: String?, val nOfHours: Int, val hourString: String?, val code: Int, val image: String?, val symbol: String?,val systemCode:String?,val leaveId:String?,val employeeName:String?,val title: String?, val icon: String?, val approverName: String?, val comments: String?, val appliedDate: String?, val startTime: String?, val endTime: String?, val leaveTypeUnlimited: Boolean, val shortLeaveTypeName: String?, val leaveTook: String?, val remainingDayCount: String?, val createdOnDate: String?, val dayCount: Int, val isCancelable: Boolean, val updatedOnDate: String?, val attachmentUrl: String?): Serializable {



}
