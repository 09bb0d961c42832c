package app.leave.viewmodel

import app.callbacks.ProfileActionCallback

// Names SubmitRequestCallback uses for ApplyLeaveWorkFlowViewModel's members.
val ApplyLeaveWorkFlowViewModel.statusView get() = actionCallback
val ApplyLeaveWorkFlowViewModel.viewState get() = formState
var ApplyLeaveFormState.isHourly: Boolean
    get() = hourly == true
    set(v) { hourly = v }
fun ProfileActionCallback.showErrorMessage(e: Exception, isErrorOrLoading: Boolean) = setFlag(e.message.toString(), isErrorOrLoading)
fun com.obladex.hcmv3.common.data.AuthDataHandler.getUserCode(): Int = getEmployeeCode()
fun com.obladex.hcmv3.common.data.AuthDataHandler.getUserName(): String = getEmployeeName()
// FetchRecordsCallback passes coveringPersonCode in the dayCount slot.
val LeaveTypeItem.sortOrder get() = dayCount
