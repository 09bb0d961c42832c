/*
 * Handles the end-time pick of an attendance request: the AM/PM text goes into the bound end time
 * and the parsed time into selectedCalendar. The duration is then recomputed from the bound start
 * and end text.
 */
package app.overtime

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.util.DateHelper

class ExtraTimeRangeListener(private val attendanceRequestHandler: AttendanceRequestViewModel) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val timeStamp = DateHelper.getHourMinuteFormat().parse(DateHelper.formatTime(hourOfDay, minute))
        val endTimeStamp = DateHelper.formatTime(hourOfDay, minute)
        // This must be written before the end date-time is parsed below, because that parse reads
        // the field back and converts it to 24-hour text.
        attendanceRequestHandler.bindingState.endTime =
            attendanceRequestHandler.dateFormatAdapter.clockFormatter!!.toAmPm(endTimeStamp)
        attendanceRequestHandler.bindingState.notifyPropertyChanged(258)
        attendanceRequestHandler.selectedCalendar.time = timeStamp
        val startDateTime = attendanceRequestHandler.dateFormatAdapter.dateFormatter!!.getDateTimeFormat().parse(attendanceRequestHandler.bindingState.startDate + " " + attendanceRequestHandler.dateFormatAdapter.clockFormatter!!.toTwentyFourHour(attendanceRequestHandler.bindingState.startTime))
        val endDateTime = attendanceRequestHandler.dateFormatAdapter.dateFormatter!!.getDateTimeFormat().parse(attendanceRequestHandler.bindingState.endDate + " " + attendanceRequestHandler.dateFormatAdapter.clockFormatter!!.toTwentyFourHour(attendanceRequestHandler.bindingState.endTime))
        // The start values come unchanged from earlier picks, and only the end time differs.
        attendanceRequestHandler.updateDuration(startDateTime, endDateTime)
    }
}
