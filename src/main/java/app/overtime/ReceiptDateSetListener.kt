/*
 * Stores a DatePickerDialog pick as a reimbursement request's receipt date and shows it formatted
 * in the form state.
 */
package app.overtime

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.lifecycle.ViewModel
import app.util.DateParser
import claim.viewmodel.ReimbursementRequestViewModel

/** Sets a ReimbursementRequestViewModel's receipt date to the picked day. */
class ReceiptDateSetListener(val target: ViewModel) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        // Months arrive zero-based, so March comes as 2 and is written as 3 in the day/month/year
        // text.
        var dateStamp = DateParser.parse(
            "$dayOfMonth/${monthOfYear + 1}/$year",
            "null cannot be cast to non-null type java.util.Date"
        )
                val handler: ReimbursementRequestViewModel = target as ReimbursementRequestViewModel
                handler.receiptCalendar.time = dateStamp
                // Formatted from the receiptCalendar just set; dateFormatter must already be
                // non-null.
                handler.formState.justification =
                    handler.dateFormatAdapter.dateFormatter!!.getDateFormat().format(handler.receiptCalendar.time)


    }
}
