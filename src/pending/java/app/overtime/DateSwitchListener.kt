package app.overtime

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.lifecycle.ViewModel
import app.util.DateParser
import claim.viewmodel.ReimbursementRequestViewModel

/**
 * A switchCase of 0 needs an AttendanceRequestViewModel target and any other value a
 * ReimbursementRequestViewModel. A mismatched target throws ClassCastException at the cast.
 */
class DateSwitchListener(val target: ViewModel, val switchCase: Int) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        var dateStamp = DateParser.parse(
            "$dayOfMonth/${monthOfYear + 1}/$year",
            "null cannot be cast to non-null type java.util.Date"
        )
        when (switchCase) {
            0 -> {
                val handler: AttendanceRequestViewModel = target as AttendanceRequestViewModel
                handler.startCalendar.time = dateStamp


                val dateFmt =
                    handler.dateFormatAdapter.dateFormatter!!.getDateFormat()
                handler.bindingState.startDate =
                    dateFmt.format(handler.startCalendar.time)
                handler.bindingState.notifyPropertyChanged(165)

                // Choosing a start date also moves the end date to the same day.
                handler.endCalendar.time = dateStamp

                handler.bindingState.endDate =
                    handler.dateFormatAdapter.dateFormatter!!.getDateFormat().format(handler.endCalendar.time)
                handler.bindingState.notifyPropertyChanged(510)


                // Stored times are in AM/PM form, so they are turned back to 24-hour form before
                // being joined with the date for dateTimeFormat.
                val startDateTime =
                    handler.dateFormatAdapter.dateFormatter!!.getDateTimeFormat().parse(
                        handler.bindingState.startDate + " " + handler.dateFormatAdapter.clockFormatter!!.toTwentyFourHour(
                            handler.bindingState.startTime
                        )
                    )
                val endDateTime =
                    handler.dateFormatAdapter.dateFormatter!!.getDateTimeFormat().parse(
                        handler.bindingState.endDate + " " + handler.dateFormatAdapter.clockFormatter!!.toTwentyFourHour(
                            handler.bindingState.endTime
                        )
                    )
                handler.updateDuration(startDateTime, endDateTime)
            }

            else -> {
                val handler: ReimbursementRequestViewModel = target as ReimbursementRequestViewModel
                handler.receiptCalendar.time = dateStamp
                // The formatted receipt date goes into formState.justification, and no change
                // notification is sent here.
                handler.formState.justification =
                    handler.dateFormatAdapter.dateFormatter!!.getDateFormat().format(handler.receiptCalendar.time)
            }
        }


    }
}
