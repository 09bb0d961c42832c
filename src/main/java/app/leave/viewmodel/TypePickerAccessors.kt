package app.leave.viewmodel

import app.prefs.AppPreferences

// The getters, Java style, that the cancel-leave list's callback calls on its view model.

fun TypePickerViewModel.getSelectedTypeId() = selectedTypeId
fun TypePickerViewModel.getSelectedTab() = selectedTab
fun TypePickerViewModel.getLeaveTypes() = leaveTypes
fun TypePickerViewModel.getAuthDataHandler() = authDataHandler


// A cancellable leave row as the list's callback builds it: request id, leave entry code and base
// type, the three values the cancel request takes.
val LeaveTypeItem.count get() = nOfHours
val LeaveTypeItem.priority get() = code
val LeaveTypeItem.extraLabel get() = attachmentUrl!!
