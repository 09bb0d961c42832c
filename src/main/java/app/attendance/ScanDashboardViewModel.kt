/*
 * State for the scan dashboard: the repository and session used by ScanDashboardAttendCallback,
 * the view, the selected batch, and an observable attended flag for data binding.
 */
package app.attendance

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.repository.AttendanceRepository

class ScanDashboardViewModel(val repository: AttendanceRepository, val context: Context, val authSettings: AuthSessionManager, val authDataHandler: AppPreferences) : ViewModel() {
    var view: ProfileActionCallback? = null
    var batch: ProgramData? = null
    val attendedState= AttendanceObservable()

}
