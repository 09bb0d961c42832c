/*
 * Copies a date picked in a DatePickerDialog into the view model's calendar and its formatted text
 * on the form model.
 */
package app.recruitment.requisition

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateParser
import app.date.DateStringBuilder

class RequisitionDatePickerListener(val fragment: RecruitmentRequisitionViewModel
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months start at zero, so month 0 is built as month 1 in the slash-separated
        // string.
        val date = DateParser.parse(DateStringBuilder.build(dayOfMonth, month+1, year, "/", "/"))
        fragment.calendar.time = date

        //update form model text
        val newDateString = fragment.dateFormatAdapter.formatter!!.getDateFormat()
            .format(fragment.calendar.time)
        fragment.formModel.pattern = newDateString
        // This notification lets bound views show the new pattern.
        fragment.formModel.notifyPropertyChanged(BR.pattern)
    }
}
