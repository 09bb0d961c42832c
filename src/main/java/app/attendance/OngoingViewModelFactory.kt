/*
 * Builds an OngoingViewModel from the injected dependencies.
 */
package app.attendance

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.repository.AttendanceRepository

class OngoingViewModelFactory constructor(val repository: AttendanceRepository, val context: Context, val authSettings: AuthSessionManager, private val authDataHandler: AppPreferences) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted; because of the unchecked cast, the caller receives an
        // OngoingViewModel whatever class it asked for.
        return OngoingViewModel(repository, context, authSettings, authDataHandler) as T
    }

}
