/*
 * Holds one leave type's used and allocated amounts, names and codes; Serializable.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable

class LeaveAllocationChartModel(var systemLeaveTypeCode: String, var leaveTypeName: String, var shortLeaveTypeName: String, var used: Double, var allocated: Double, var leaveTypeCode: Int) : Serializable
