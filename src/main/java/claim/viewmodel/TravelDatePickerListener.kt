/*
 * Handles a date picked for TravelRequestChangeViewModel's fromCalendar. It writes the formatted
 * date into formState, moves toCalendar up when toCalendar is earlier or still shows the
 * placeholder, and recomputes totalAmount for per-diem costs.
 */
package claim.viewmodel

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateParser
import java.util.Date

class TravelDatePickerListener(private val viewModel: TravelRequestChangeViewModel) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based, hence month + 1: day 5 with month index 2 becomes
        // "5/3/<year>".
        val date = DateParser.parse(
            "$day/${month + 1}/$year",
            "null cannot be cast to non-null type java.util.Date"
        )
        viewModel.fromCalendar.time = date

        val s = viewModel.fromCalendar
        val dateilkstart = viewModel.dateFormatAdapter.dateFormatter!!.getDateFormat().format(s.time)
        val formState = viewModel.formState
        formState.endDate = dateilkstart
        val currentDate: Date = s.time

        // This runs after fromCalendar is updated, so a to-date that falls before the new
        // from-date is pulled up to it.
        if (currentDate.after(viewModel.toCalendar.time)) {
            viewModel.toCalendar.time = date
            formState.startDate = viewModel.dateFormatAdapter.dateFormatter!!.getDateFormat()
                .format(viewModel.toCalendar.time)
        }

        val startDate = formState.startDate
        if (startDate == viewModel.dateFormatAdapter.dateFormatter!!.getPlaceholder()) {
            viewModel.toCalendar.time = date
            formState.startDate = viewModel.dateFormatAdapter.dateFormatter!!.getDateFormat()
                .format(viewModel.toCalendar.time)
        }
        if (viewModel.costType == "perdiem") {
            val toMillis = viewModel.toCalendar.timeInMillis
            val fromMillis = viewModel.fromCalendar.timeInMillis
            // Adding each calendar's zone offset keeps a daylight-saving shift from dropping a
            // day. The division then truncates to whole days.
            val diff: Long = (toMillis + viewModel.toCalendar.timeZone.getOffset(toMillis)) -
                (fromMillis + viewModel.fromCalendar.timeZone.getOffset(fromMillis))
            val days = (diff / (24 * 60 * 60 * 1000)).toInt()
            // Both end days count: from the 1st to the 3rd gives days 2, so a rate of "50" yields
            // "150.0". perDiemRate must hold a number here.
            val amount = formState.perDiemRate!!.toDouble() * (days + 1)
            formState.totalAmount = amount.toString()
        }
    }
}
