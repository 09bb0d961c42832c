package app.leave.viewmodel

import app.prefs.AppPreferences

// The getters, Java style, that the cancel-leave list's callback calls on its view model.

fun TypePickerViewModel.getSelectedTypeId() = selectedTypeId
fun TypePickerViewModel.getSelectedTab() = selectedTab
fun TypePickerViewModel.getLeaveTypes() = leaveTypes
fun TypePickerViewModel.getAuthDataHandler() = authDataHandler

