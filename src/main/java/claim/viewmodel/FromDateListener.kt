/*
 * Turns a date picked in a DatePickerDialog into display text: the picker's zero-based month is
 * shifted by one, the parsed date is stored in startCalendar, then formatted with the date
 * formatter and pushed to formState.startDateText with a binding notification.
 */
package claim.viewmodel

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateParser
import com.obladex.hcmv3.BR

class FromDateListener(val screen: ReimbursementRequestViewModel) : DatePickerDialog.OnDateSetListener{
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val currentUtilDate = DateParser.parse("$dayOfMonth/${month+1}/$year")
        val cal = screen.startCalendar
        cal.time = currentUtilDate
        val selectedDate = screen.dateFormatAdapter.dateFormatter!!.getDateFormat().format(cal.time)
        with(screen.formState) { startDateText = selectedDate; notifyPropertyChanged(BR.startDateText) }
    }
}
