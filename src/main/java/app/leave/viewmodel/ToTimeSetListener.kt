/*
 * Handles an end time picked for a short leave. It shows the time in AM/PM form and stores it in
 * the host's end calendar. It then rebuilds start and end from the form's date and the two shown
 * times for calculateDuration.
 */
package app.leave.viewmodel

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.util.formatTime
import app.util.hourMinuteFormat
import app.requisition.dateTimeFormat
import com.obladex.hcmv3.BR
import java.util.Date

class ToTimeSetListener(private val host: ApplyShortLeaveViewModel) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        val date = hourMinuteFormat.parse(formatTime(hour, minute)) as Date


       host. uiState.toTime = host.dateFormatAdapter.clockFormatter!!.toAmPm(formatTime(hour, minute))
        host.uiState.notifyPropertyChanged(BR.toTime)
        host.endCalendar.time = date

        val formatter = host.dateFormatAdapter.dateFormatter!!
        // Both times are read back from uiState and turned into 24-hour form, so the start is
        // whatever was last shown as the from time. The end uses the toTime set above, so that
        // assignment must come first.
        val startDate = formatter.dateTimeFormat.parse(host.uiState.date + " " + host.dateFormatAdapter.clockFormatter!!.toTwentyFourHour(host.uiState.fromTime))
        val endDate = formatter.dateTimeFormat.parse(host.uiState.date + " " + host.dateFormatAdapter.clockFormatter!!.toTwentyFourHour(host.uiState.toTime))

        host.calculateDuration(startDate!!, endDate!!)
    }
}
