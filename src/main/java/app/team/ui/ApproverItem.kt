package app.team.ui

/**
 * One team member's attendance row as AttendanceCallback reads it from the team attendance list
 * (first and second punch times and addresses, and the leave flags) and AttendanceAdapter shows it.
 */
data class ApproverItem(
    val employeeName: String,
    val imageUrl: String,
    val employeeNumber: String,
    val punchInTime: String,
    val punchOutTime: String,
    val punchInLocation: String,
    val punchOutLocation: String,
    val inDeviceType: String,
    val outDeviceType: String,
    val secondPunchInTime: String,
    val secondPunchOutTime: String,
    val secondPunchInLocation: String,
    val secondPunchOutLocation: String,
    val hasCorrection: Boolean,
    val leaveTypeName: String,
    val isApproved: Boolean,
    val isRejected: Boolean,
    val isPending: Boolean,
    val isMoreInfoRequested: Boolean
)
