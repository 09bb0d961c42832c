/*
 * Builds TrainingProgramViewModel instances for a ViewModelProvider by passing along the
 * repository, context, auth session and preferences given to this factory.
 */
package app.attendance

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.repository.AttendanceRepository

class TrainingProgramViewModelFactory(
    private val repository: AttendanceRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and the unchecked cast always yields a TrainingProgramViewModel, so
     * this factory must only be requested for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TrainingProgramViewModel(
        repository, context, authSettings, authDataHandler
    ) as T
}
