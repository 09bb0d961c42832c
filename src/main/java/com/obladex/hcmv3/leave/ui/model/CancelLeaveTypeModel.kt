/*
 * Holds a leave type's codes and name with used and allocated amounts as Doubles, keeping
 * fractions; nothing checks that used stays within allocated.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable

class CancelLeaveTypeModel(
    leaveTypeCode: Int,
    leaveTypeName: String,
    systemLeaveTypeCode: String,
    used: Double,
    allocated: Double
) : Serializable {
    var leaveTypeCode: Int = leaveTypeCode
    var leaveTypeName: String = leaveTypeName
    var systemLeaveTypeCode: String = systemLeaveTypeCode
    var used: Double = used
    var allocated: Double = allocated
}
