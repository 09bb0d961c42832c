/*
 * Does the same conversion as FromDateListener, but stores the picked date in screen.fromCalendar
 * and puts the formatted text in formState.email, raising BR.email so the bound view refreshes.
 */
package claim.viewmodel

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateParser
import com.obladex.hcmv3.BR

class ToDateListener(val screen: ReimbursementRequestViewModel) : DatePickerDialog.OnDateSetListener{
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val currentUtilDate = DateParser.parse("$dayOfMonth/${month+1}/$year")
        val cal = screen.fromCalendar
        cal.time= currentUtilDate
        val selectedDate =  screen.dateFormatAdapter.dateFormatter!!.getDateFormat().format(cal.time)
        with(screen.formState) { email = selectedDate; notifyPropertyChanged(BR.email) }
    }
}
