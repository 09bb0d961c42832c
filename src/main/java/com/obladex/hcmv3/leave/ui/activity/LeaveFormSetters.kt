package com.obladex.hcmv3.leave.ui.activity

import android.graphics.drawable.StateListDrawable
import app.leave.viewmodel.LeaveFormBinding

/** The setter names ApplyLeaveActivity calls the form state's properties by. */
fun LeaveFormBinding.setLeaveTypeName(value: String?) { leaveTypeName = value }
fun LeaveFormBinding.setDateRange(value: String?) { dateRange = value }
fun LeaveFormBinding.setReason(value: String?) { reason = value }
fun LeaveFormBinding.setHalfDay(value: Boolean?) { halfDay = value }
fun LeaveFormBinding.setFullDay(value: Boolean?) { isFullDay = value }
fun LeaveFormBinding.setBackgroundDrawable(value: StateListDrawable?) { backgroundDrawable = value }
fun LeaveFormBinding.setSelectedDrawable(value: StateListDrawable?) { selectedDrawable = value }
fun LeaveFormBinding.setDurationLabel(value: String?) { durationLabel = value }
fun LeaveFormBinding.setToDateDisplay(value: String?) { toDateDisplay = value }
fun LeaveFormBinding.setFromDateDisplay(value: String?) { fromDateDisplay = value }
fun LeaveFormBinding.setDateText(value: String?) { dateText = value }
fun LeaveFormBinding.setRefreshing(value: Boolean?) { isRefreshing = value }
fun LeaveFormBinding.setDetailedView(value: Boolean?) { isDetailedView = value }

/** The view model's date formatters, under the name the activity reads them by. */
val app.leave.viewmodel.LeaveRequestViewModel.formatters: app.util.FormatSelector get() = dateFormatAdapter

/** The main-thread handler the activity posts the first leave-type load to. */
val app.leave.viewmodel.LeaveRequestViewModel.requestHandler: android.os.Handler get() = android.os.Handler(android.os.Looper.getMainLooper())

/** Loads the leave types of a year, as stepping the year on the form does. */
fun app.leave.viewmodel.LeaveRequestViewModel.fetchLastIndent(year: String) {
    authSettings.refreshAccessToken(app.leave.viewmodel.LeaveTypeLoader(this, year.toInt()))
}

/** Whether an hourly leave runs past midnight, under the name the activity sets it by. */
var app.leave.viewmodel.LeaveRequestViewModel.hourlyMidnight: Boolean
    get() = isHourlyMidnight
    set(value) { isHourlyMidnight = value }

/** The form's two other labels the activity starts: the toggle label (as the reset sets it with the detail label) and the status label. */
fun LeaveFormBinding.setSelectionHint(value: String?) { fromDateText = value }
fun LeaveFormBinding.setHistoryLabel(value: String?) { endDate = value; notifyPropertyChanged(166) }

/** The lieu days' selected-count circle (the binding's lieuSelectedCountText), as the off days' one is fourthLabel. */
val app.databinding2.ScreenBinding.summaryLayout: android.widget.TextView get() = firstValueText
