/*
 * Holds one leave type's names, codes, allocated and used amounts and last leave time as a
 * Serializable record.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable

class LeaveTypeModel(
        var leaveTypeName: String,
        var systemLeaveTypeCode: String,
        var leaveTypeCode: Int,
        var allocated: Double,
        var used: Double,
        var lastLeaveDateTime: String
) :
        Serializable {
}
