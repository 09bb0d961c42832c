/*
 * Handles the claim form's end-date pick: the picked day becomes the end calendar's time and the
 * form's to-date, the start is pulled to it when needed, and per diem claims get their amount
 * recomputed.
 */
package app.leave.viewmodel

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.lifecycle.ViewModel
import app.claim.ClaimViewModel
import app.util.DateParser
import formatting.DateStringBuilder
import java.util.Calendar
import java.util.Date

/** Sets a ClaimViewModel's end date to the picked day. */
class ClaimEndDateSetListener(val owner: ViewModel): DatePickerDialog.OnDateSetListener {
    override fun onDateSet( view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                val ownerr = this.owner as ClaimViewModel
                // DatePicker months start at 0, so month + 1 is passed; a March pick arrives as 2
                // and is built as month 3.
                val newTrDate: Date = DateParser.parse(
                    DateStringBuilder.build(dayOfMonth, month + 1, year, "/", "/"),
                    "null cannot be cast to non-null type java.util.Date"
                )
                val endCal: Calendar = ownerr.endCalendar
                endCal.setTime(newTrDate)
                val dateFormatAdapter = ownerr.dateFormatAdapter
                val toDate = dateFormatAdapter.dateFormatter!!.getDateFormat().format(endCal.getTime())
                val form = ownerr.form
                form.setToDate(toDate)
                val startCal: Calendar = ownerr.startCalendar
                val isAfterStart = endCal.getTime().after(startCal.getTime())
                val dateFormatter = dateFormatAdapter.dateFormatter
                // Equal times count as not after, so a pick on the start day also resets the
                // start.
                if (!isAfterStart) {
                    // The start date may not lie after the end date
                    startCal.setTime(newTrDate)
                    form.setFromDate(dateFormatter!!.getDateFormat().format(startCal.getTime()))
                }
                // A start still showing the formatter's placeholder is filled with the end date as
                // well.
                if (form.fromDate == dateFormatter!!.getPlaceholder()) {
                    startCal.setTime(newTrDate)
                    form.setFromDate(dateFormatter.getDateFormat().format(startCal.getTime()))
                }
                // rate!! throws when no rate is set; e.g. a start three days before the end gives
                // 3 + 1 = 4 days, and a rate of 50 gives "200.0".
                if (ownerr.claimType == "perdiem") {
                    // Daily rate times the number of days, both ends included
                    form.setAmount(
                        (form.rate!!.toDouble() * (Math.round((endCal.timeInMillis - startCal.timeInMillis) / 86400000.0).toInt() + 1)).toString()
                    )
                }
    }
}
