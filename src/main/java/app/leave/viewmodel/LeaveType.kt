package app.leave.viewmodel

import java.io.Serializable

/**
 * One leave type from /leave/types with its balance and the form options it turns on.
 */
class LeaveType(
    val leaveTypeName: String,
    val systemLeaveTypeCode: String,
    val leaveTypeCode: Int,
    val allocated: Double,
    val used: Double,
    val pendingLeaveCount: Double,
    val lastLeaveDateTime: String,
    val unlimited: Boolean,
    val needCovering: Boolean,
    val hasClinicHospitalSetup: Boolean
) : Serializable
