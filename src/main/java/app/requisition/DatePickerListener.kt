/*
 * Handles a date picked in the dialog. It stores the date in the owner's calendar, formats it with
 * the user's chosen date format and pushes it into the bound approval form.
 */
package app.requisition

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateParser
import java.util.Date

class DatePickerListener(private val owner: RecruitmentRequisitionDViewModel) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePickerDialog gives a zero-based month, so January arrives as 0 and is parsed as
        // month 1.
        owner.calendar.time =
            DateParser.parse("$dayOfMonth/${monthOfYear + 1}/$year") as Date
        val formattedTo = owner.dateFormatAdapter.dateFormatter!!.getDateFormat()
            .format(owner.calendar.time)
        owner.approvalForm.date = formattedTo
        owner.approvalForm.notifyPropertyChanged(290)
    }
}
