/*
 * Turns a DatePickerDialog pick into the reimbursement form's due date. It builds a day/month/year
 * string, parses it with DateParser, stores the result in dueCalendar and writes the formatted
 * text into the form state.
 */
package app.overtime

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.lifecycle.ViewModel
import app.util.DateParser
import claim.viewmodel.ReimbursementRequestViewModel

/** Sets a ReimbursementRequestViewModel's due date to the picked day. */
class DueDateSetListener(val target: ViewModel) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {



        // DatePicker months are zero-based, hence the +1. dayOfMonth 9 with monthOfYear 0 gives
        // "9/1/" followed by the year.
        var dateStamp = DateParser.parse(
            "$dayOfMonth/${monthOfYear + 1}/$year",
            "null cannot be cast to non-null type java.util.Date"
        )

                // target must be a ReimbursementRequestViewModel; any other ViewModel throws
                // ClassCastException here.
                val handler: ReimbursementRequestViewModel = target as ReimbursementRequestViewModel
                handler.dueCalendar.time = dateStamp
                // The formatted due date goes into formState.currency, and id 42 is notified.
                handler.formState.currency =
                    handler.dateFormatAdapter.dateFormatter!!.getDateFormat().format(handler.dueCalendar.time)
                handler.formState.notifyPropertyChanged(42)


    }
}
