/*
 * Handles a time pick for the time-change form: the parsed hour and minute go into
 * newOut2Calendar, and the AM/PM form of the same time is written to the form's secondStartTime
 * before a change notice.
 */
package app.overtime

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.util.DateHelper
import java.util.Date

class StartTimeListener2 (private val timeChangeRequestHandler: TimeChangeViewModel) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val timeStamp: Date = DateHelper.getHourMinuteFormat().parse(DateHelper.formatTime(hourOfDay, minute))
        timeChangeRequestHandler.newOut2Calendar.time = timeStamp
        val startTimeStamp = DateHelper.formatTime(hourOfDay, minute)
        timeChangeRequestHandler.form.secondStartTime =
            timeChangeRequestHandler.dateFormatAdapter.clockFormatter!!.toAmPm(startTimeStamp)
        timeChangeRequestHandler.form.notifyPropertyChanged(390)
    }
}
