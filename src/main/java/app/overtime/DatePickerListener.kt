/*
 * Turns a date picked in a dialog into the view model's calendar time and displayed date string.
 * It then stores a converted form of that string in userId and starts a token refresh that is
 * handed a CurrentShiftLoader.
 */
package app.overtime

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DatePickerListener(private val viewModel: ShiftChangeViewModel) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months run from 0 to 11, so a picked month of 4 is written as 5 before being
        // parsed with "dd/MM/yyyy".
        val date =
            SimpleDateFormat("dd/MM/yyyy", Locale.US).parse("$dayOfMonth/${(month + 1)}/$year") as Date
        val calendar = viewModel.calendar
        calendar.time = date
        val dateFormat = viewModel.dateFormatAdapter.dateFormatter!!.getDateFormat()
        viewModel.state.date = dateFormat.format(calendar.time)
        viewModel.state.notifyPropertyChanged(107)

        val selectedDate =
            viewModel.dateFormatAdapter.dateFormatter!!.convertUkToUs(viewModel.state.date)!!
        viewModel.userId = selectedDate
        viewModel.authSettings.refreshAccessToken(CurrentShiftLoader(viewModel))
    }
}
