/*
 * Holds team leave summary state that LeaveTypesCallback reads and fills: the repository, session
 * and preference handles, the optional listener it notifies, and the leaveTypes list it refills.
 */
package app.leave.viewmodel

import adapters.SelectableListAdapter
import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository
import app.util.DateHelper

class TeamLeaveSummaryListDetailViewModel(
    val repository: ApplyLeaveRepository,
    context: Context,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {

    val context = context
    val leaveDatabase = SelectableListAdapter(context)
    var selectedMonth: Int? = null

    var index = 0
    var holder: TeamLeaveSummaryCalenderModel? = null
    var listener: ProfileActionCallback? = null

    val leaveTypes = ArrayList<LeaveBalance>()

    // The current year and the two years before it, oldest first
    fun getRecentYears(): ArrayList<String> {
        val u = DateHelper.getCurrentYear()!!

        val years = ArrayList<String>()

        for (i in 0..2) {
            var n = 2 - i

            // If getCurrentYear returns 100, n runs 2, 1, 0, so the list is "98", "99", "100".
            years.add("${u - n}")
        }
        return years
    }
}
