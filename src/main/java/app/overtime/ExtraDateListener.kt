/*
 * Handles a date pick for the time-change form: the day is stored in oldInCalendar, formatted with
 * the adapter's date format, written to the form's startDate and announced to bound views.
 */
package app.overtime

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateParser
import java.util.Date

class ExtraDateListener(private val timeChangeRequestHandler: TimeChangeViewModel) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The picker month is zero-based: monthOfYear 0 with dayOfMonth 1 yields "1/1/" plus the
        // year.
        val dateStamp: Date =
            DateParser.parse(
                "$dayOfMonth/${monthOfYear + 1}/$year",
                "null cannot be cast to non-null type java.util.Date"
            )
        timeChangeRequestHandler.oldInCalendar.time = dateStamp
        val startTimeStamp =
            timeChangeRequestHandler.dateFormatAdapter.dateFormatter!!.getDateFormat().format(
                timeChangeRequestHandler.oldInCalendar.time
            )
        timeChangeRequestHandler.form.startDate = startTimeStamp
        timeChangeRequestHandler.form.notifyPropertyChanged(169)
    }
}
