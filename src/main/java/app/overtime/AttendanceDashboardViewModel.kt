/*
 * Holds the attendance dashboard's dependencies and the state its callbacks share. authDataHandler
 * is taken as a plain parameter and not kept as a property.
 */
package app.overtime

import android.content.Context
import androidx.lifecycle.ViewModel
import app.adapter2.AttendanceTypeAdapter
import attendance.timesheet.requests.TimeSheetRepository
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences

class AttendanceDashboardViewModel(
    val context: Context,
    val repository: TimeSheetRepository,
    val authSettings: AuthSessionManager,
    authDataHandler: AppPreferences
) : ViewModel() {

    var view: ProfileActionCallback? = null

    val pickerHelper = AttendanceTypeAdapter(context)
    /**
     * AttendanceDashboardCallback clears and refills this list, then passes it to pickerHelper.
     */
    val roleRights = arrayListOf<RoleRight>()
}
