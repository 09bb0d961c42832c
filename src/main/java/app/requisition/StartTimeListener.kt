/*
 * Handles the start-time picker by setting both the start and end times to the chosen value. It
 * then recomputes hours from the start and end dates at that same clock time.
 */
package app.requisition

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.util.DateHelper
import java.util.Date

class StartTimeListener(private val editor: PriorOTRequestDetailViewModel) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        val oneDate = DateHelper.getHourMinuteFormat().parse(DateHelper.formatTime(hour, minute)) as Date
        editor.endDate.time = oneDate
        val formatter = editor.dateFormatAdapter.clockFormatter!!
        editor.detailState.startTime = formatter.toAmPm(DateHelper.formatTime(hour, minute))
        editor.detailState.notifyChange(120/*startTime*/)
        // The end time is reset to match the new start, so the span passed on covers only the
        // whole days between startDate and endDate.
        editor.detailState.endTime = formatter.toAmPm(DateHelper.formatTime(hour, minute))
        editor.detailState.notifyChange(121/*endTime*/)

        val dateFormatter = editor.dateFormatAdapter.dateFormatter!!
        // Unlike the end-time listener, this joins the raw picker text with each date directly,
        // with no AM/PM round trip.
        val startTime = dateFormatter.dateTimeFormat
            .parse("${editor.detailState.startDate} ${DateHelper.formatTime(hour, minute)}")
        val endTime = dateFormatter.dateTimeFormat
            .parse("${editor.detailState.endDate} ${DateHelper.formatTime(hour, minute)}")
        editor.calculateHours(startTime!!, endTime!!)
    }
}
