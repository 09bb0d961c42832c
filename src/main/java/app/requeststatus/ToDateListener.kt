/*
 * Handles a date chosen in a picker by storing it as the owner's from date, updating the calendar,
 * the label's fromDate text and the owner's fromDate string, then resets currentIndex to 0. If
 * that date now lies after the to date, the to date is moved to it as well. Afterwards a session
 * check starts with a RequestStatusModulesState for the owner.
 */
package app.requeststatus

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateHelper
import app.util.DateParser

class ToDateListener(private val owner: RequestStatusViewModel) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // Picker months are zero-based
        val dateText = "$dayOfMonth/${month + 1}/$year"
        val date = DateParser.parse(dateText, "null cannot be cast to non-null type java.util.Date")
        val fromCalendar = owner.fromCalendar
        fromCalendar.time = date
        val statusLabel = owner.statusLabel
        statusLabel.fromDate = owner.dateFormatAdapter.formatProvider!!.dateFormat().format(fromCalendar.time)
        statusLabel.notifyPropertyChanged(164)
        owner.fromDate = DateHelper.dayMonthYearToMonthDayYear(dateText)!!
        owner.currentIndex = 0
        val toCalendar = owner.toCalendar
        // Move the to date along when the from date passes it
        if (fromCalendar.time.after(toCalendar.time)) {
            // Equal dates skip this branch because after is a strict comparison, so the to date
            // stays untouched.
            toCalendar.time = date
            statusLabel.toDate = owner.dateFormatAdapter.formatProvider!!.dateFormat().format(toCalendar.time)
            statusLabel.notifyPropertyChanged(509)
            owner.toDate = DateHelper.dayMonthYearToMonthDayYear(dateText)!!
        }
        owner.authSettings.checkSession(RequestStatusModulesState(owner))
    }
}
