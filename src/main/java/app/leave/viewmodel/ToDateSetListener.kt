package app.leave.viewmodel

import app.util.DateHelper
import calendar.DateTimePickerDialog
import java.util.Calendar

/**
 * Sets the end of an hourly range and keeps it from ending before its start.
 */
class ToDateSetListener(private val viewModel: LeaveRequestViewModel) :
    DateTimePickerDialog.OnDateTimeSetListener {
    override fun onDateTimeSet(selectedDate: Calendar, hour: Int, minute: Int) {
        viewModel.pendingText2 = DateHelper.getDayMonthYearFormat().format(selectedDate!!.time)
        viewModel.formState.setEndTime(
            viewModel.dateFormatAdapter.clockFormatter!!
            .toAmPm(
                DateHelper.formatTime(hour, minute)
            )
        )
        viewModel.toTime = DateHelper.formatTime(hour, minute)
        viewModel.hourlyToDate = viewModel.pendingText2

        // Both times are parsed with the hour-minute format, so only the time of day is compared.
        val firstTime = DateHelper.getHourMinuteFormat().parse(viewModel.fromTime)
        val secondTime =
            DateHelper.getHourMinuteFormat().parse(viewModel.toTime)


        // An end date before the start date, or an end time before the start time on the same day, falls back to the start
        val endBeforeStart = !viewModel.hourlyFromDate.isNullOrEmpty() && DateHelper.getDayMonthYearFormat()
            .parse(viewModel.hourlyToDate)!!.before(DateHelper.getDayMonthYearFormat().parse(viewModel.hourlyFromDate))
        if (viewModel.hourlyFromDate == viewModel.hourlyToDate || endBeforeStart) {
            // For example, from 2 pm to 9 am on one date moves the end back to 2 pm.
            if (firstTime!!.after(secondTime) || endBeforeStart) {
                viewModel.hourlyToDate = viewModel.pendingText
                viewModel.formState
                    .setEndTime(
                        viewModel.dateFormatAdapter.clockFormatter!!
                        .toAmPm(viewModel.fromTime)
                    )
                viewModel.toTime = viewModel.fromTime
            }
        }
        viewModel.refreshBalances()
    }
}
