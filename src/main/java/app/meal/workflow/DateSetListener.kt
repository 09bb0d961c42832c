/*
 * Handles a date picked in the date dialog: it parses it, stores it in the owner's calendar,
 * reformats it with the owner's date formatter and writes it to the bound form.
 */
package app.meal.workflow

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateHelper
import app.util.DateParser

class DateSetListener( private val owner: MealRequestFormViewModel) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months start at 0, hence the +1, so day 5 with month index 2 becomes "5/3/"
        // followed by the year.
        val date = "$day/${month + 1}/$year"
        val dateD = DateParser.parse(date,"null cannot be cast to non-null type java.util.Date")
        owner.calendar.time = dateD
        val formattedDate = owner.dateFormatAdapter.dateFormatter!!.getDateFormat().format(owner.calendar.time)
        owner.form.date = formattedDate
        owner.form.notifyPropertyChanged(BR.date)
        DateHelper.dayMonthYearToMonthDayYear(date)!!
    }
}
