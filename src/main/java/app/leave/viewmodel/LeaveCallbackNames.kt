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
// Names SelectedPersonCallback uses for the approver photo's address: the content provider and schema code, as the other approver pickers build it.
fun com.obladex.hcmv3.common.data.AuthDataHandler.getServerUrl() = getContentProvider()
fun com.obladex.hcmv3.common.data.AuthDataHandler.getPathSuffix() = getDBSchemaCode()
