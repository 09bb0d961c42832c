/*
 * Receives the date chosen in a date picker and stores it in the requisition view model's
 * calendar. It then writes the date to the form model in the display format.
 */
package app.recruitment.requisition

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DatePickerListener(
    val owner: RecruitmentRequisitionViewModel
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months count from zero, so month index 2 with day 5 builds "5/3/" followed by
        // the year, which the parser below accepts.
        val formattedDate =
            "$dayOfMonth/" +
                    "${month + 1}/" +
                    "$year"

        val date: Date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            .parse(formattedDate) as Date

        owner.calendar.time = date

        // The adapter's dateFormatter must already be set, or the !! throws here.
        owner.formModel.pattern =
            owner.dateFormatAdapter.dateFormatter!!.displayFormat().format(owner.calendar.time)
        // Announced as the form's load announces the same field, so the form shows the picked date.
        owner.formModel.notifyPropertyChanged(76)
    }
}
