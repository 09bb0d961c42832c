/*
 * Handles the start-time pick of an attendance request: the picked time becomes both the start and
 * the end time, written as AM/PM text with change notices and stored in currentCalendar. The
 * duration is then recomputed.
 */
package app.overtime

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.util.DateHelper

class TimeRangeListener(private val attendanceRequestHandler: AttendanceRequestViewModel) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Parsing the formatted text turns the picked hour and minute into the Date kept in
        // currentCalendar.
        val timeStamp = DateHelper.getHourMinuteFormat().parse(DateHelper.formatTime(hourOfDay, minute))
        attendanceRequestHandler.currentCalendar.time = timeStamp
        val startTimeStamp = DateHelper.formatTime(hourOfDay, minute)
        attendanceRequestHandler.bindingState.startTime =
            attendanceRequestHandler.dateFormatAdapter.clockFormatter!!.toAmPm(startTimeStamp)
        attendanceRequestHandler.bindingState.notifyPropertyChanged(257)
        val endTimeStamp = DateHelper.formatTime(hourOfDay, minute)
        attendanceRequestHandler.bindingState.endTime =
            attendanceRequestHandler.dateFormatAdapter.clockFormatter!!.toAmPm(endTimeStamp)
        attendanceRequestHandler.bindingState.notifyPropertyChanged(258)
        // The picked time text is used directly rather than read back from the bound AM/PM fields,
        // so when the start and end dates are equal updateDuration receives two equal instants.
        val startDateTime = attendanceRequestHandler.dateFormatAdapter.dateFormatter!!.getDateTimeFormat().parse(attendanceRequestHandler.bindingState.startDate + " " + DateHelper.formatTime(hourOfDay, minute))
        val endDateTime = attendanceRequestHandler.dateFormatAdapter.dateFormatter!!.getDateTimeFormat().parse(attendanceRequestHandler.bindingState.endDate + " " + DateHelper.formatTime(hourOfDay, minute))
        attendanceRequestHandler.updateDuration(startDateTime, endDateTime)
    }
}
