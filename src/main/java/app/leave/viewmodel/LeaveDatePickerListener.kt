/*
 * Applies a start date picked in the leave form's dialog to a LeaveRequestViewModel. It stores the
 * date string and moves the start and hourly start calendars to that date. It refreshes the bound
 * form's labels and resets the hourly from, to and duration values to zero. It then reconciles the
 * end date against the new start and finally calls submitDraft(true, false), so the draft sees
 * every update. The owner's endDate must already be non-null and parseable by
 * DateHelper.getDayMonthYearFormat(), and the adapter's date and clock formatters must be
 * non-null.
 */
package app.leave.viewmodel

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.lifecycle.ViewModel
import app.util.AppClockFormatter
import app.util.AppDateFormatter
import app.util.DateHelper
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import app.util.DateParser
import formatting.DateStringBuilder
import java.util.Calendar
import java.util.Date

/** The leave form's start date picker (mode 0): owner is a LeaveRequestViewModel. */
class LeaveDatePickerListener(val owner: ViewModel, val mode: Int): DatePickerDialog.OnDateSetListener {
    override fun onDateSet( view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                val ownerr = this.owner as LeaveRequestViewModel

                // DatePicker months are zero-based
                var startDate = DateStringBuilder.build(dayOfMonth, month + 1, year, "/", "/")
                ownerr.startDate = startDate
                val newTrDate: Date = DateParser.parse(startDate, "null cannot be cast to non-null type java.util.Date")

                // totalHours receives the month abbreviation, a space and the day text from
                // DateHelper's formats; the same string later becomes both the leave type name
                // label and the date range label.
                ownerr.totalHours = StringBuilder().append(DateHelper.getMonthAbbrevFormat().format(newTrDate)).append(" ").append(DateHelper.getDayFormat().format(newTrDate)).toString()
                val startCal: Calendar = ownerr.startCalendar
                startCal.setTime(newTrDate)
                val hrstartCal: Calendar = ownerr.hourlyStartCalendar
                hrstartCal.setTime(newTrDate)
                val daterange = ownerr.totalHours
                val formState: LeaveFormBinding = ownerr.formState
                formState.setLeaveTypeName(daterange)
                val dateFormatAdapter = ownerr.dateFormatAdapter
                val dateFormatter: AppDateFormatter = dateFormatAdapter.dateFormatter!!
                formState.dateText = dateFormatter.getDateFormat().format(startCal.getTime())
                formState.notifyPropertyChanged(182)
                ownerr.pendingLabel = ownerr.startDate
                // Picking a new start date discards any earlier chosen hours, and the AM/PM texts
                // below are derived from these reset values.
                ownerr.fromTime = "00:00"
                ownerr.toTime = "00:00"
                ownerr.noOfHours = 0.0
                ownerr.hourString = "00:00"
                val clockFormatter: AppClockFormatter = dateFormatAdapter.clockFormatter!!
                formState.setStartTime(clockFormatter.toAmPm(ownerr.fromTime))
                formState.setEndTime(clockFormatter.toAmPm(ownerr.toTime))
                formState.setDurationTime(ownerr.hourString)
                formState.setDurationLabel("")
                formState.setApproved(false)
                // The end date is parsed on every pick, so a null endDate throws here before any
                // end-date handling.
                val endDateValue = DateHelper.getDayMonthYearFormat().parse(ownerr.endDate!!) as Date
                val endCal: Calendar = ownerr.endCalendar
                // With start on the 3rd and end on the 5th the first branch runs and half-day
                // stays on. With start on the 7th and end on the 5th the end is pulled back to the
                // 7th. On the same day only the half-day flags are cleared.
                if (newTrDate.compareTo(endDateValue) < 0) {
                    formState.setIsHalfDay(true)
                } else if (newTrDate.compareTo(endDateValue) > 0) {
                    // The end date takes the same string as the start, so both parse to the same
                    // day, and endCal is moved with it.
                    ownerr.endDate = startDate
                    endCal.setTime(newTrDate)
                    formState.setDateRange(daterange)
                    formState.setIsHalfDay(false)
                    formState.setFromDateText(ownerr.context.resources
                        .getString(R.string.from_date))
                    ownerr.submitting = false
                    ownerr.halfDayEnd = false
                } else {
                    formState.setIsHalfDay(false)
                    formState.setFromDateText(ownerr.context.resources
                        .getString(R.string.from_date))
                    ownerr.submitting = false
                    ownerr.halfDayEnd = false
                }
                // "MAT" entries that are not hourly end on the start date
                if (ownerr.remarksText.contains("MAT") && !ownerr.isHourly) {
                    // This runs after the comparison, so for non-hourly entries whose remarks
                    // contain "MAT" (case-sensitive) it overrides a start-before-end result by
                    // forcing end = start and turning half-day off.
                    ownerr.endDate = startDate
                    endCal.setTime(newTrDate)
                    formState.setDateRange(daterange)
                    formState.setIsHalfDay(false)
                    formState.setFromDateText(ownerr.context.resources
                        .getString(R.string.from_date))
                    ownerr.submitting = false
                    ownerr.halfDayEnd = false
                }
                // Called last so the draft sees the updated dates, cleared times and flags.
                ownerr.submitDraft(true, false)
    }
}
