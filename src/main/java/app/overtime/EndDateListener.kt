/*
 * Handles a date pick for the time-change form: the day is stored in oldOutCalendar, formatted
 * with the adapter's date format, written to the form's endDate and announced to bound views.
 */
package app.overtime

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateParser
import java.util.Date

class EndDateListener(private val timeChangeRequestHandler: TimeChangeViewModel) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The picker month is zero-based, hence the plus one when building the "day/month/year"
        // text.
        val dateStamp: Date =
            DateParser.parse(
                "$dayOfMonth/${monthOfYear + 1}/$year",
                "null cannot be cast to non-null type java.util.Date"
            )
        timeChangeRequestHandler.oldOutCalendar.time = dateStamp
        val endTimeStamp =
            timeChangeRequestHandler.dateFormatAdapter.dateFormatter!!.getDateFormat().format(
                timeChangeRequestHandler.oldOutCalendar.time
            )
        timeChangeRequestHandler.form.endDate = endTimeStamp
        timeChangeRequestHandler.form.notifyPropertyChanged(172)
    }
}
