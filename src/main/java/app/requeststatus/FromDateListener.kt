/*
 * Handles a date chosen in a picker by storing it as the owner's to date, updating the calendar,
 * the label's toDate text and the owner's toDate string. When the from date is not strictly
 * earlier, it is pulled forward to match. Afterwards currentIndex is reset to 0 and a session
 * check starts with a RequestStatusModulesState for the owner.
 */
package app.requeststatus

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateHelper
import app.util.DateParser

class FromDateListener(
    private val owner: RequestStatusViewModel
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // Picker months are zero-based
        val dateText = "$dayOfMonth/${month + 1}/$year"
        val date = DateParser.parse(dateText, "null cannot be cast to non-null type java.util.Date")
        val toCalendar = owner.toCalendar
        toCalendar.time = date
        val statusLabel = owner.statusLabel
        statusLabel.toDate = owner.dateFormatAdapter.formatProvider!!.dateFormat().format(toCalendar.time)
        statusLabel.notifyPropertyChanged(509)
        owner.toDate = DateHelper.dayMonthYearToMonthDayYear(dateText)!!
        val fromCalendar = owner.fromCalendar
        // Move the from date along when it would no longer come before the to date
        if (!toCalendar.time.after(fromCalendar.time)) {
            // Equal dates also take this branch, because after is a strict comparison.
            fromCalendar.time = date
            statusLabel.fromDate = owner.dateFormatAdapter.formatProvider!!.dateFormat().format(fromCalendar.time)
            statusLabel.notifyPropertyChanged(164)
            owner.fromDate = DateHelper.dayMonthYearToMonthDayYear(dateText)!!
        }
        owner.currentIndex = 0
        owner.authSettings.checkSession(RequestStatusModulesState(owner))
    }
}
