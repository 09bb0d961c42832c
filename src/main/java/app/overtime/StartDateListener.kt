/*
 * Handles a date pick for the time-change form: the day is stored in oldOut2Calendar, and its text
 * from the adapter's date format is handed to the form's setSecondEndDate.
 */
package app.overtime

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateParser
import java.util.Date

class StartDateListener(private val timeChangeRequestHandler: TimeChangeViewModel) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Picker months start at zero, so one is added before DateParser reads the
        // "day/month/year" text.
        val dateStamp: Date =
            DateParser.parse(
                "$dayOfMonth/${monthOfYear + 1}/$year",
                "null cannot be cast to non-null type java.util.Date"
            )
        timeChangeRequestHandler.oldOut2Calendar.time = dateStamp
        val startTimeStamp =  timeChangeRequestHandler.dateFormatAdapter.dateFormatter!!.getDateFormat().format(
                timeChangeRequestHandler.oldOut2Calendar.time
            )
        timeChangeRequestHandler.form.setSecondEndDate(startTimeStamp)
    }
}
