/*
 * Handles a date picked in the time change form's dialog. It builds a slash-separated
 * day/month/year string from the picker values and parses it into a Date. It then moves the
 * owner's oldIn2Calendar to that date and writes the result, formatted by the owner's date
 * formatter, into the form's second start date. The owner must be a TimeChangeViewModel, and its
 * dateFormatAdapter must hold a non-null dateFormatter, because the cast and the !! throw
 * otherwise.
 */
package app.leave.viewmodel

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.lifecycle.ViewModel
import app.overtime.TimeChangeViewModel
import app.util.DateParser
import formatting.DateStringBuilder
import java.util.Calendar
import java.util.Date

/** The time change form's date picker (mode 1): owner is a TimeChangeViewModel. */
class DateRangeSelectionListener(val owner: ViewModel, val mode: Int) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {


                // DatePicker months count from zero, so month index 2 becomes 3 in the built
                // string.
                val dateReceived =
                    DateStringBuilder.build(dayOfMonth, month + 1, year, "/", "/")
                val ownerr = owner as TimeChangeViewModel
                val newTrDate: Date = DateParser.parse(dateReceived, "null cannot be cast to non-null type java.util.Date")
                val oldCal: Calendar = ownerr.oldIn2Calendar
                oldCal.setTime(newTrDate)

                val adapter = ownerr.dateFormatAdapter

                val dateFormatter = adapter.dateFormatter!!
                // The label is formatted from oldCal after the setTime call, not from the parsed
                // string, so it follows the calendar's state.
                val daterange = dateFormatter.getDateFormat().format(oldCal.getTime())

                ownerr.form.setSecondStartDate(daterange)

    }
}
