/*
 * Builds an OverTimeRequestViewModel from the context, repository, session manager and preferences
 * it is given.
 */
package app.overtime

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import attendance.timesheet.requests.TimeSheetRepository

class PostOverTimeViewModelFactory(
    val context: Context,
    val repository: TimeSheetRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences

) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not checked, and the result is cast unchecked to T. Callers must ask for
     * OverTimeRequestViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OverTimeRequestViewModel(
            context, repository, authSettings, authDataHandler
        ) as T
    }
}
