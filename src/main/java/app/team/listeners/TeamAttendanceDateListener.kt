/*
 * Turns a tapped calendar cell into a date and starts the attendance request for that date. The
 * year and month come from the view model and the cell position gives the day. The date is
 * formatted into viewModel.message, which is then passed to an AttendanceCallback run through
 * authSettings.
 */
package app.team.listeners

import app.team.CalendarAdapter
import app.team.ui.AttendanceCallback
import app.util.DateHelper
import com.obladex.hcmv3.team.ui.activity.TeamAttendanceActivity

class TeamAttendanceDateListener(
    private val activity: TeamAttendanceActivity
) : CalendarAdapter.OnDateSelectedListener {
    
    override fun onDateSelected(position: Int, dayText: String) {
        if (dayText != null) {
            val calendar = activity.calendar
            calendar.set(java.util.Calendar.YEAR, activity.viewModel.calendarState.year.toInt())
            val selectedMonth = activity.viewModel.selectedMonth
            calendar.set(java.util.Calendar.MONTH, selectedMonth)
            // Positions are zero-based, so position 4 sets day 5. Calendar.MONTH is also
            // zero-based, so selectedMonth must count January as 0.
            calendar.set(java.util.Calendar.DAY_OF_MONTH, position + 1)
            
            activity.viewModel.message = 
                DateHelper.getMonthDayYearFormat().format(calendar.time)
            
            activity.viewModel.authSettings.execute(
                AttendanceCallback(
                    activity.viewModel, 
                    activity.viewModel.message!!
                )
            )
        }
    }
}
