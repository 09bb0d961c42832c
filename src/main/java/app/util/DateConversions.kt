package app.util

import java.util.Calendar
import java.util.Date

/** DateHelper.isoToDayMonthYear and a Calendar at this date, as the leave calendar's day grid reads them. */
fun String.isoToDayMonthYear(): String? = DateHelper.isoToDayMonthYear(this)
fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }
