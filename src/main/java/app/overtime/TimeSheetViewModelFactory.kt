/*
 * Supplies TimeSheetViewModel instances to a ViewModelProvider, passing along its four constructor
 * arguments.
 */
package app.overtime

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import attendance.timesheet.requests.TimeSheetRepository

class TimeSheetViewModelFactory(
    private val context: Context,
    private val repository: TimeSheetRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and the cast is unchecked, so this factory only fits requests for
     * TimeSheetViewModel or one of its supertypes.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TimeSheetViewModel(context, repository, authSettings, authDataHandler) as T
    }
}
