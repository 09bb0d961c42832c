/*
 * Builds ProgramDetailsViewModel from the repository, context, session manager and preferences it
 * was given. create returns that class whatever modelClass is asked for, so the factory suits only
 * that view model.
 */
package app.attendance

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.repository.AttendanceRepository

class ProgramDetailsViewModelFactory(val repository: AttendanceRepository, val context: Context, val authSettings: AuthSessionManager, val authDataHandler:AppPreferences) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProgramDetailsViewModel(repository,context, authSettings, authDataHandler) as T
    }
}
