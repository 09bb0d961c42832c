/*
 * Handles a start time picked for a short leave. It stores the time in the host's start calendar
 * and shows it in AM/PM form as both the from and to time. It then passes an equal start and end,
 * built from the form's date, to calculateDuration.
 */
package app.leave.viewmodel

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.util.formatTime
import app.util.hourMinuteFormat
import app.requisition.dateTimeFormat
import com.obladex.hcmv3.BR
import java.util.Date

class FromTimeSetListener(private val host: ApplyShortLeaveViewModel) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        val date = hourMinuteFormat.parse(formatTime(hour, minute)) as Date
        host.startCalendar.time = date

        host.uiState.fromTime = host.dateFormatAdapter.clockFormatter!!.toAmPm(formatTime(hour, minute))
        host.uiState.notifyPropertyChanged(BR.fromTime)

        // The end time is set to the same value as the new start time
        host.uiState.toTime = host.dateFormatAdapter.clockFormatter!!.toAmPm(formatTime(hour, minute))
        host.uiState.notifyPropertyChanged(BR.toTime)


        val formatter = host.dateFormatAdapter.dateFormatter!!
        // Both dates are parsed from the same date-and-time string, so calculateDuration gets a
        // zero-length span until ToTimeSetListener sets a later end.
        val startDate = formatter.dateTimeFormat.parse(host.uiState.date + " " + formatTime(hour, minute))
        val endDate = formatter.dateTimeFormat.parse(host.uiState.date + " " + formatTime(hour, minute))

        host.calculateDuration(startDate!!, endDate!!)
    }
}
