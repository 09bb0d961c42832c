/*
 * Handles a time pick for the time-change form: the hour and minute go into newOutCalendar and, as
 * AM/PM text, into the form's startTime, followed by a change notice.
 */
package app.overtime

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.util.DateHelper
import java.util.Date

class EndTimeListener2(private val timeChangeRequestHandler: TimeChangeViewModel) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // The Date comes from formatting the picked time and parsing it back with DateHelper's
        // hour-minute format.
        val timeStamp: Date = DateHelper.getHourMinuteFormat().parse(DateHelper.formatTime(hourOfDay, minute))
        timeChangeRequestHandler.newOutCalendar.time = timeStamp
        val endTimeStamp = DateHelper.formatTime(hourOfDay, minute)
        timeChangeRequestHandler.form.startTime =
            timeChangeRequestHandler.dateFormatAdapter.clockFormatter!!.toAmPm(endTimeStamp)
        timeChangeRequestHandler.form.notifyPropertyChanged(171)
    }
}
