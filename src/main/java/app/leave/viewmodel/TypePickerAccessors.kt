package app.leave.viewmodel

import app.prefs.AppPreferences

// The getters, Java style, that the cancel-leave list's callback calls on its view model, and the
// type colours it names as labels (the colours the old list gave each leave type).

fun TypePickerViewModel.getSelectedTypeId() = selectedTypeId
fun TypePickerViewModel.getSelectedTab() = selectedTab
fun TypePickerViewModel.getLeaveTypes() = leaveTypes
fun TypePickerViewModel.getAuthDataHandler() = authDataHandler

fun AppPreferences.annualLeaveLabel() = customColor10
fun AppPreferences.casualLeaveLabel() = customColor14
fun AppPreferences.medicalLeaveLabel() = customColor13
fun AppPreferences.maternityLeaveLabel() = customColor12
fun AppPreferences.lieuLeaveLabel() = customColor15

// A cancellable leave row as the list's callback builds it: request id, leave entry code and base
// type, the three values the cancel request takes.
val LeaveTypeItem.count get() = nOfHours
val LeaveTypeItem.priority get() = code
val LeaveTypeItem.extraLabel get() = attachmentUrl!!
