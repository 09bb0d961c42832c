/*
 * Handles the end-date pick of an attendance request: the chosen day goes into the view model's
 * end calendar and the bound end-date text, then both date-times are rebuilt from the bound text
 * and passed to updateDuration. The target must be an AttendanceRequestViewModel with its
 * formatters set.
 */
package app.overtime

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.lifecycle.ViewModel
import app.util.DateParser

/** The overtime request's end date picker (switchCase 0): target is an AttendanceRequestViewModel. */
class DateRangeListener(val target: ViewModel, val switchCase: Int) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {



        // DatePicker months start at zero, so dayOfMonth 5 with monthOfYear 2 becomes "5/3/" plus
        // the year.
        var dateStamp = DateParser.parse(
            "$dayOfMonth/${monthOfYear + 1}/$year",
            "null cannot be cast to non-null type java.util.Date"
        )

                // A target of any other type throws ClassCastException here.
                val handler: AttendanceRequestViewModel = target as AttendanceRequestViewModel
                handler.endCalendar.time = dateStamp


                handler.bindingState.endDate =
                    handler.dateFormatAdapter.dateFormatter!!.getDateFormat().format(handler.endCalendar.time)
                handler.bindingState.notifyPropertyChanged(510)


                // Both instants are parsed from bound text, so the start date and both times must
                // already hold values the date-time format accepts.
                val startDateTime =
                    handler.dateFormatAdapter.dateFormatter!!.getDateTimeFormat().parse(
                        handler.bindingState.startDate + " " + handler.dateFormatAdapter.clockFormatter!!.toTwentyFourHour(
                            handler.bindingState.startTime
                        )
                    )
                val endDateTime =
                    handler.dateFormatAdapter.dateFormatter!!.getDateTimeFormat().parse(
                        handler.bindingState.endDate + " " + handler.dateFormatAdapter.clockFormatter!!.toTwentyFourHour(
                            handler.bindingState.endTime
                        )
                    )
                handler.updateDuration(startDateTime, endDateTime)


    }
}
