package app.leave.callbacks

import android.graphics.drawable.StateListDrawable
import app.callbacks.ProfileActionCallback
import app.leave.viewmodel.LeaveType
import app.leave.viewmodel.LeaveFormBinding
import app.leave.viewmodel.LeaveReasonItem
import app.leave.viewmodel.LeaveRequestViewModel
import app.util.CustomDropDownAdapter

/*
 * The names the apply-leave pickers (ApplyLeaveDetailListener, ApplyLeaveDaysListener,
 * ApplyLeaveSumListener) use for the view model, its form state and the leave-type rows, mapped
 * to the members LeaveTypeLoader fills for the default type the same way.
 */

// The picked leave type
val LeaveType.leaveTypeId: Int get() = leaveTypeCode
val LeaveType.remarks: String get() = systemLeaveTypeCode
val LeaveType.draft: Boolean get() = hasClinicHospitalSetup
val LeaveType.totalAmount: Double get() = allocated
val LeaveType.usedAmount: Double get() = used
val LeaveType.pendingAmount: Double get() = pendingLeaveCount
val LeaveType.endDateTime: String get() = lastLeaveDateTime

// The view model
var LeaveRequestViewModel.actualLeaveTypeCode: Int
    get() = selectedLeaveTypeCode
    set(value) { selectedLeaveTypeCode = value }
var LeaveRequestViewModel.actualRemark: String
    get() = remarksText
    set(value) { remarksText = value }
val LeaveRequestViewModel.refreshable: ProfileActionCallback? get() = progressView
val LeaveRequestViewModel.hospitalNames: ArrayList<LeaveReasonItem> get() = hospitals
val LeaveRequestViewModel.mediPaths: ArrayList<String> get() = attachmentPaths
val LeaveRequestViewModel.mediPathAdapter: CustomDropDownAdapter get() = attachmentPathAdapter
var LeaveRequestViewModel.actualClinicHospitalId: Int
    get() = clinicHospitalId
    set(value) { clinicHospitalId = value }
var LeaveRequestViewModel.actualClinicHospitalName: String
    get() = clinicHospitalName
    set(value) { clinicHospitalName = value }
var LeaveRequestViewModel.timeTotal: Double
    get() = noOfHours
    set(value) { noOfHours = value }
var LeaveRequestViewModel.hoursTotal: String
    get() = hourString
    set(value) { hourString = value }
val LeaveRequestViewModel.empBody: LeaveFormBinding? get() = formState
