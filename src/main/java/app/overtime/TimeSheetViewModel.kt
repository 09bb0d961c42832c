/*
 * Keeps the state shared by a timesheet screen and TimeSheetFetchCallback. That covers list
 * adapters built from the context, the timeSheetItems list the callback refills in place, an
 * optional callback that receives results, the selected year and month, and a flag state.
 */
package app.overtime

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import app.adapter2.MonthAdapter
import app.adapter2.StringSelectAdapter
import app.adapter2.TimeSheetAdapter
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.util.DateHelper
import attendance.timesheet.requests.TimeSheetRepository

class TimeSheetViewModel(
    @SuppressLint("StaticFieldLeak")
    val context: Context,
    val repository: TimeSheetRepository,
    val authSettings: AuthSessionManager,
    authDataHandler: AppPreferences
) : ViewModel() {

    val attendanceStore = StringSelectAdapter(context)
    val shiftStore = MonthAdapter(context)
    val timeSheetStore = TimeSheetAdapter(context)
    val timeSheetItems = arrayListOf<TimeSheetEntry>()

    //view actions
    var callback: ProfileActionCallback? = null
    var selectedYear = 0
    var selectedMonth = 0

    //UI state
    val uiState = FlagState()

    /**
     * As i runs from 0 to 2, the loop gives currentYear-2, currentYear-1 and currentYear, oldest
     * first. The !! throws if DateHelper returns null.
     */
    fun getRecentYears(): ArrayList<String> {
        val yearsList = arrayListOf<String>()
        val currentYear = DateHelper.getCurrentYear()!!
        for (i in 0..2) {
            yearsList.add("${currentYear - (2 - i)}")
        }
        return yearsList
    }
}
