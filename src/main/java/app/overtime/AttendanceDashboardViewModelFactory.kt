/*
 * Builds AttendanceDashboardViewModel from the four dependencies it keeps, creating a new instance
 * on each create call.
 */
package app.overtime

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import attendance.timesheet.requests.TimeSheetRepository
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences

class AttendanceDashboardViewModelFactory(
    private val context: Context,
    private val repository: TimeSheetRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences

) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and the cast to T is unchecked. A caller asking for another ViewModel
     * type still gets this class, and the mismatch only shows where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AttendanceDashboardViewModel(
            context, repository, authSettings, authDataHandler
        ) as T
    }
}
