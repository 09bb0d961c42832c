/*
 * Builds the view model for the overtime screen from a context, a timesheet repository, a session
 * manager and preferences.
 */
package app.overtime

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import attendance.timesheet.requests.TimeSheetRepository

class TimeChangeViewModelFactory3(
    private val context: Context,
    private val repository: TimeSheetRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // modelClass is ignored: a PostOverTimeViewModel is always returned through an unchecked
        // cast, so a request for any other class gets an object of the wrong type.
        return PostOverTimeViewModel(context, repository,authSettings, authDataHandler) as U
    }
}
