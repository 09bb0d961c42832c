/*
 * Holds the state that LeaveCalendarCallback reads and refills on each fetch: the request filters,
 * the view and adapter it updates, and the leave list.
 */
package app.leave.viewmodel

import adapters.RequestListAdapter
import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository

class LeaveCalendarListViewModel(
     val repository: ApplyLeaveRepository,
     val context: Context,
    val authSettings: AuthSessionManager,
     authDataHandler: AppPreferences
) : ViewModel() {


    /**
     * Both must hold numeric strings before a fetch. The callback adds one to month, so "0" is
     * sent as 1.
     */
    var year: String? = null
    var month: String? = null
    val activeOnly = true
    val searchText = ""

    var view: ProfileActionCallback? = null
    var adapter: RequestListAdapter? = null

    val leaveList = ArrayList<CalenderLeaveModel>()
    val loadingState=ProgressState()
}
