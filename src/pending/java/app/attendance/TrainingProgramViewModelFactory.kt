package app.attendance

import android.content.Context
import androidx.lifecycle.T_2
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences

class TrainingProgramViewModelFactory(
    private val repository: AttendanceRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : T_2() {

    /**
     * modelClass is not checked; the unchecked cast holds only when TrainingProgramViewModel is
     * requested.
     */
    override fun <T : ViewModel> a(modelClass: Class<T>): T = TrainingProgramViewModel(
        repository, context, authSettings, authDataHandler
    ) as T
}
