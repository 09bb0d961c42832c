/*
 * Holds the shared state for cancelling leave: the repository, context, session and preferences,
 * an optional view callback, the two spinner adapters and the list of leave-type filters.
 * LeaveTypeLoadCallback fills leaveTypes from the repository and pushes them into spinnerBinder.
 * It also resets selectedLeaveType and loadingState. getYearOptions is independent and only builds
 * a label list.
 */
package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import adapters.StringAdapter
import adapters.TypeAdapter
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository
import app.util.DateHelper

class CancelLeaveViewModel(
    val repository: ApplyLeaveRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {
    var view: ProfileActionCallback? = null
    var pageIndex = 0
    val loadingState : LeaveFilterState = LeaveFilterState()
    val spinnerAdapter =  StringAdapter(context)
    val spinnerBinder =
        TypeAdapter( context)

   val leaveTypes : ArrayList<LeaveFilter> = ArrayList()

    /**
     * Builds five ascending year labels centred on the current year. For example, if the year is
     * Y, then count is Y+2. Index 0 gives diff 4 and year Y-2, and index 4 gives diff 0 and year
     * Y+2, so the result is Y-2 through Y+2. The !! throws if DateHelper returns null.
     */
    fun getYearOptions(): ArrayList<String> {
        val years = ArrayList<String>()
        var count = DateHelper.getCurrentYear()!! + 2
        var index = 0
        val total = 5
        while (index < total) {
            val diff = total - index - 1
            val year = count - diff
            years.add("" + year)
            index++
        }
      return  years
    }

    var selectedLeaveType : Int = 1


}
