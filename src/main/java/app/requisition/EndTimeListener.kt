/*
 * Handles the end-time picker by storing the chosen time on the editor twice: as AM/PM text for
 * display and as a Date. It then rebuilds both the start and end date-times and passes them to the
 * editor's hours calculation.
 */
package app.requisition

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.util.DateHelper
import java.util.Date

class EndTimeListener(private val editor: PriorOTRequestDetailViewModel) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        val oneDate = DateHelper.getHourMinuteFormat().parse(DateHelper.formatTime(hour, minute)) as Date
        val formatter = editor.dateFormatAdapter.clockFormatter!!
        editor.detailState.endTime = formatter.toAmPm(DateHelper.formatTime(hour, minute))
        editor.detailState.notifyChange(121/*endTime*/)
        editor.endTime.time = oneDate

        val dateFormatter = editor.dateFormatAdapter.dateFormatter!!
        // The stored times are AM/PM text, so each goes back through toTwentyFourHour before it is
        // joined with its date and parsed.
        val startTime = dateFormatter.dateTimeFormat
            .parse("${editor.detailState.startDate} ${formatter.toTwentyFourHour(editor.detailState.startTime)}")
        val endTime = dateFormatter.dateTimeFormat
            .parse("${editor.detailState.endDate} ${formatter.toTwentyFourHour(editor.detailState.endTime)}")
        editor.calculateHours(startTime!!, endTime!!)
    }
}
