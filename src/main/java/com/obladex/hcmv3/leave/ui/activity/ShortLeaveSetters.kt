package com.obladex.hcmv3.leave.ui.activity

import app.leave.viewmodel.LeaveTimeFormState
import app.util.DateFormatter
import app.util.DateHelper

/** The setter names ApplyShortLeaveActivity calls the short-leave form state's properties by (each refreshes the whole form). */
fun LeaveTimeFormState.setDateText(value: String?) { date = value; notifyChange() }
fun LeaveTimeFormState.setFromTimeText(value: String?) { fromTime = value; notifyChange() }
fun LeaveTimeFormState.setToTimeText(value: String?) { toTime = value; notifyChange() }
fun LeaveTimeFormState.setDurationText(value: String?) { duration = value; hourString = value; notifyChange() }
fun LeaveTimeFormState.setSubmitText(value: String?) { submitText = value }
fun LeaveTimeFormState.setLoading(value: Boolean?) { loading = value }

/** Today as dd/MM/yyyy and a formatter's today text, under the property names the form reads. */
val DateHelper.Companion.todayDayMonthYear: String? get() = getTodayDayMonthYear()
val DateFormatter.todayText: String get() = getTodayText()
