/*
 * Holds the state of the hourly leave-time change screen. ModifyLeaveTimeCallback reads its
 * repository, context, session manager and listener, and writes result and mealBreakMinutes from
 * the server response.
 */
package app.leave.viewmodel

import adapters.DatePeriodAdapter
import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ValueCallback
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository
import app.util.FormatSelector

/**
 * dateFormatAdapter is a plain constructor parameter, not a property, so it is not kept after
 * construction.
 */
class ModifyLeaveTimeViewModel (dateFormatAdapter: FormatSelector,
                                val repository: ApplyLeaveRepository, val context: Context,
                                val authSettings: AuthSessionManager,
                                val authDataHandler: AppPreferences): ViewModel(){

    var listener: ProfileActionCallback? =null
    var messageListener: ValueCallback? =null
    var result        = 0
    var status        = 0
    var mealBreakMinutes = 0.0
    var startTime        = ""
    var endTime          = ""
    val timeHelper       = DatePeriodAdapter(context)
    var timeEntries      = ArrayList<HourlyLeaveDay?>()
    var selectedIndex   = 1
}
