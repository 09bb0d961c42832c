/*
 * Applies a date picked for a single-day leave to a LeaveRequestViewModel. The day becomes both
 * start and end, both time calendars move to it, and the form's two date labels are reformatted
 * and pushed to the binding. The half-day and pending flags are then cleared and the hour fields
 * return to zero before submitDraft runs. The owner must be a LeaveRequestViewModel whose date
 * format adapter already holds both formatters, or the cast or a !! throws.
 */
package app.leave.viewmodel

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.lifecycle.ViewModel
import com.obladex.hcmv3.BR
import app.util.DateParser
import formatting.DateStringBuilder
import java.util.Calendar
import java.util.Date

/** Sets a LeaveRequestViewModel's start and end to the picked day and resets its times. */
class LeaveSingleDaySetListener(val owner: ViewModel) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {


                // DatePicker months are zero-based, so a day picked in March arrives as 2 and is
                // passed on as 3.
                val dateReceived =
                    DateStringBuilder.build(dayOfMonth, month + 1, year, "/", "/")
                val ownerr = owner as LeaveRequestViewModel
                ownerr.startDate = dateReceived
                ownerr.endDate = dateReceived
                val newTrDate: Date = DateParser.parse(dateReceived, "null cannot be cast to non-null type java.util.Date")
                val startCal: Calendar = ownerr.startTimeCalendar
                // Both calendars take the picked day, so the start and end labels formatted below
                // show the same date.
                startCal.setTime(newTrDate)
                val endCal: Calendar = ownerr.endTimeCalendar

                endCal.setTime(newTrDate)
                val adapter = ownerr.dateFormatAdapter

                val dateFormatter = adapter.dateFormatter!!
                val daterange = dateFormatter.getDateFormat().format(startCal.getTime())
                val daterange2 = dateFormatter.getDateFormat().format(endCal.getTime())

                val formState: LeaveFormBinding = ownerr.formState
                formState.toDateDisplay = daterange
                formState.notifyPropertyChanged(17)

                formState.fromDateDisplay = daterange2
                formState.notifyPropertyChanged(18)


                ownerr.pendingTitle = dateReceived
                ownerr.pendingNote = dateReceived
                ownerr.halfDayStart = false
                ownerr.halfDayEnd = false
                ownerr.pendingFlag = false
                val clockFormatter = adapter.clockFormatter!!
                // Start and end times both go back to midnight, in line with the zero hours and
                // "00:00" hour string set next.
                formState.setStartTime(clockFormatter.toAmPm("00:00"))
                formState.setEndTime(clockFormatter.toAmPm("00:00"))

                ownerr.noOfHours = 0.0
                ownerr.hourString = "00:00"
                ownerr.isEditedHours = 0
                ownerr.hourlyLeaveCode = 0
                ownerr.submitDraft(true, true)





    }
}
