/*
 * Holds the team attendance screen's calendar and attendance list and drives the reload for each
 * month. The screen changes the month or year through changeMonth and changeYear, which update
 * calendarState and call populateCalendar. That method rebuilds the day strip in calendarAdapter
 * and, outside the current-month case, starts an AttendanceCallback through
 * authSettings.refreshAccessToken. The callback later fills attendanceItems and attendanceAdapter
 * on this same instance, so calendarState, selectedMonth and the calendar field are shared across
 * these calls.
 */
package app.team.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.team.AttendanceAdapter
import app.team.CalendarAdapter
import app.util.DateHelper
import com.obladex.hcmv3.team.data.repositories.TeamRepository
import java.text.DateFormatSymbols
import java.util.Calendar

class TeamAttendanceViewModel(
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: TeamRepository, authDataHandler: AppPreferences
) : ViewModel() {
    val calendarAdapter = CalendarAdapter(context)
    val attendanceAdapter = AttendanceAdapter(context)
    val attendanceItems = ArrayList<ApproverItem>()
    val calendarState = CalendarState()
    val monthNames = ArrayList<String?>()
    val dayNames = ArrayList<String>()
    /**
     * Index into monthNames and a Calendar.MONTH value, which counts from 0 for January to 11 for
     * December; changeMonth keeps it in that range.
     */
    var selectedMonth: Int = 1
    val calendar = Calendar.getInstance(java.util.Locale.ENGLISH)

    var message: String? = null
    var listener: ProfileActionCallback? = null

    // The names TeamAttendanceActivity reads these members by.
    val titleModel get() = calendarState
    val dateAdapter get() = calendarAdapter
    val monthList get() = monthNames
    val apiExecutor get() = authSettings
    var callback by ::listener
    var mMonth by ::selectedMonth
    var dateEntry: String
        get() = message.orEmpty()
        set(value) { message = value }

    /** Loading starts with the screen's dialog; the screen's result callbacks close it. */
    fun setLoading(loading: Boolean) {
        if (loading) listener?.refresh()
    }

    fun populateCalendar(isCurrentMonth: Boolean) {
        dayNames.clear()

        val year: Int = calendarState.year.toInt()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = selectedMonth
        calendar[Calendar.DAY_OF_MONTH] = 1

        val dfs: DateFormatSymbols = DateFormatSymbols(java.util.Locale.ENGLISH)
        var dayName: Int


        // Walks one day at a time until the month rolls over, adding the short weekday, indexed by
        // DAY_OF_WEEK 1 to 7, and the day number on two lines; a 30-day month gives 30 entries.
        while (selectedMonth == calendar[Calendar.MONTH]) {
            dayName = calendar[Calendar.DAY_OF_WEEK]
            dayNames.add(
                """
            ${dfs.getShortWeekdays()[dayName]}
            ${calendar[Calendar.DAY_OF_MONTH]}
            """.trimIndent()
            )
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // For the current month the strip highlights today, so the 15th gives position 14, and no
        // fetch is started on this path.
        if (isCurrentMonth) {
            val currentDate: Calendar = Calendar.getInstance()
            val selectedPosition = currentDate[Calendar.DAY_OF_MONTH] - 1
            calendarAdapter.dates = dayNames
            calendarAdapter.context = this.context
            calendarAdapter.selectedPosition = selectedPosition
            calendarAdapter.notifyDataSetChanged()
        } else {
            // After the loop calendar sits on day 1 of the following month: back to the selected
            // month's day 1, so this is always 0, and the fetch date below is that same day.
            calendar.add(Calendar.MONTH, -1)
            val selectedPosition = calendar[Calendar.DAY_OF_MONTH] - 1
            calendarAdapter.dates = dayNames
            calendarAdapter.context = this.context
            calendarAdapter.selectedPosition = selectedPosition
            calendarAdapter.notifyDataSetChanged()
            val `val`: String = DateHelper.getMonthDayYearFormat().format(calendar.time)
            val callback: AttendanceCallback = AttendanceCallback(this, `val`)
            authSettings.refreshAccessToken(callback)
        }
    }

    fun changeMonth(type: String) {
        if (type == "-") {
            // At 0 or 11 the month stays put but the calendar is still rebuilt and reloaded; any
            // type other than - or + only reloads.
            if (selectedMonth > 0) --selectedMonth
            calendarState.monthName = monthNames[selectedMonth]
            calendarState.notifyPropertyChanged(229)
        } else if (type == "+") {
            if (selectedMonth < 11) ++selectedMonth
            calendarState.monthName = monthNames[selectedMonth]
            calendarState.notifyPropertyChanged(229)
        }
        populateCalendar(false)
    }

    fun changeYear(type: String) {
        var year: Int = calendarState.year.toInt()
        // Any type other than - moves one year forward.
        if (type == "-") {
            calendarState.year = (--year).toString() + ""
            calendarState.notifyPropertyChanged(568)
        } else {
            calendarState.year = (++year).toString() + ""
            calendarState.notifyPropertyChanged(568)
        }
        populateCalendar(false)
    }
}
