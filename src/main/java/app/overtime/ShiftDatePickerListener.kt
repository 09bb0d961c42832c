/*
 * Handles a date pick on the shift exchange screen. It writes the display form into requestState,
 * keeps the converted form in the owner's date, then refreshes the token to load the current shift
 * and, if an employee is chosen, that employee's shift.
 */
package app.overtime

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.DateParser

class ShiftDatePickerListener(
    private val owner: ShiftExchangeViewModel
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        owner.apply {
            val instance = sc
            // DatePicker months are zero-based, hence month + 1; the string is day/month/year, so
            // January arrives as 0 and becomes 1.
            val normalizedDate = "$dayOfMonth/${month + 1}/$year"

            val parsedDate = DateParser.parse(normalizedDate)
            instance.time = parsedDate

            requestState.apply {
                date = dateFormatAdapter.dateFormatter!!.getDateFormat().format(instance.time)
                // The binding notification lets bound views show the newly formatted date.
                notifyPropertyChanged(BR.date)
            }

            // convertUkToUs reads requestState.date, so it must run after that field is set above.
            date = dateFormatAdapter.dateFormatter!!.convertUkToUs(requestState.date)!!
            val postRequest = true
            authSettings.refreshAccessToken(GetCurrentShiftCallback(this, postRequest))

            // Employee shift data is fetched only after a colleague pick has set empId to
            // something other than "0".
            if (empId != "0") {
                authSettings.refreshAccessToken(EmployeeShiftCallback(this, false))
            }
        }
    }
}
