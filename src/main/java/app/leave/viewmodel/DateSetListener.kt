/*
 * Handles a picked start date and time by collapsing the hourly range to that single moment. Start
 * and end times, both hourly dates and the day calendar all take the picked values, and balances
 * are recomputed only after every field is set.
 */
package app.leave.viewmodel

import app.util.DateHelper
import calendar.DateTimePickerDialog
import java.util.Calendar

class DateSetListener(private val viewModel: LeaveRequestViewModel) :
    DateTimePickerDialog.OnDateTimeSetListener {
    override fun onDateTimeSet(selectedDate: Calendar, hour: Int, minute: Int) {
        val soonestSelectable = DateHelper.getDayMonthYearFormat().format(selectedDate!!.time)
        // ToDateSetListener also falls back to pendingText when an end is picked before this
        // start, so it must hold the start date.
        viewModel.pendingText = soonestSelectable
        viewModel.formState.setStartTime(
            viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(DateHelper.formatTime(hour, minute))
        )
        viewModel.formState.setEndTime(
            viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(DateHelper.formatTime(hour, minute))
        )
        viewModel.dayCalendar.time = selectedDate.time
        viewModel.fromTime = DateHelper.formatTime(hour, minute)
        viewModel.toTime = DateHelper.formatTime(hour, minute)
        viewModel.hourlyFromDate = viewModel.pendingText
        viewModel.hourlyToDate = viewModel.pendingText
        viewModel.refreshBalances()
    }
}
