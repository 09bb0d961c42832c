/*
 * Serializable holder for one leave type's codes, names, and used and allocated amounts.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable

class TeamLeaveAllocationChartModel(
    var systemLeaveTypeCode:String,
    var leaveTypeName:String,
    var shortLeaveTypeName:String,
    var used:Double,
    var allocated:Double,
    var leaveTypeCode:Int

):
    Serializable{

}
