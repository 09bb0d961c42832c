/*
 * Creates ScanDashboardViewModel instances from the injected repository, context, session manager
 * and preferences.
 */
package app.attendance

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.repository.AttendanceRepository

class ScanDashboardViewModelFactory constructor(val repository: AttendanceRepository, private val context: Context, val authSettings: AuthSessionManager, private val authDataHandler: AppPreferences) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, so every request yields a ScanDashboardViewModel cast
        // unchecked to T.
        return ScanDashboardViewModel(repository, context, authSettings, authDataHandler) as T
    }

}
