/*
 * Wraps a DateTimePickerDialog and serves as its result listener. Callers configure it through the
 * chained setters and then call showDialog. They receive the picked moment through
 * ICustomDateTimeListener.onSet, already split into year, month names, weekday names, 24- and
 * 12-hour clock, minute, second and an AM/PM marker.
 */
package com.obladex.hcmv3.leave.utils.views

import android.app.Dialog
import android.content.Context
import calendar.DateTimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The hourly leave's date-and-time picker: calendar.DateTimePickerDialog, reporting the picked moment
 * split into the parts the apply-leave view model reads.
 */
class CustomDateTimePicker(context: Context, private val listener: ICustomDateTimeListener) :
    DateTimePickerDialog.OnDateTimeSetListener {

    interface ICustomDateTimeListener {
        fun onSet(dialog: Dialog?, calendarSelected: Calendar?, dateSelected: Date?, year: Int, monthFullName: String?,
            monthShortName: String?, monthNumber: Int, day: Int, weekDayFullName: String?, weekDayShortName: String?, hour24: Int,
            hour12: Int, min: Int, sec: Int, AM_PM: String?)
        fun onCancel()
    }

    private val picker = DateTimePickerDialog(context, this)

    fun set24HourFormat(is24Hour: Boolean): CustomDateTimePicker { picker.is24Hour = is24Hour; return this }

    /**
     * The calendar is cloned so that later changes to the caller's Calendar do not move the
     * picker's date.
     */
    fun setDate(calendar: Calendar): CustomDateTimePicker { picker.selectedDate = calendar.clone() as Calendar; return this }

    fun showDialog() = picker.show()

    override fun onDateTimeSet(date: Calendar, hour: Int, minute: Int) {
        fun text(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault()).format(date.time)
        // Maps 0 and 12 to 12: hour 0 gives 12 AM, hour 12 gives 12 PM and hour 13 gives 1 PM.
        val hour12 = if (hour % 12 == 0) 12 else hour % 12
        // The dialog argument is always null, and the month is Calendar's zero-based value, so
        // January is 0. The names use the device's default locale. Hour and minute come from the
        // dialog's arguments, while the second comes from the date.
        listener.onSet(null, date, date.time, date[Calendar.YEAR], text("MMMM"), text("MMM"), date[Calendar.MONTH],
            date[Calendar.DAY_OF_MONTH], text("EEEE"), text("EEE"), hour, hour12, minute, date[Calendar.SECOND],
            if (hour < 12) "AM" else "PM")
    }
}
