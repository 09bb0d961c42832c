/*
 * Builds TimeChangeViewModel for a ViewModelProvider, passing it the formats, context, repository,
 * session manager and preferences this factory was given.
 */
package app.overtime

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.util.FormatSelector
import attendance.timesheet.requests.TimeSheetRepository

class TimeChangeViewModelFactory2(
    private val dateFormatAdapter: FormatSelector,
    private val context: Context,
    private val repository: TimeSheetRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored: a TimeChangeViewModel is built for any class requested and cast
     * unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TimeChangeViewModel(
            dateFormatAdapter,
            context,
            repository,
            authSettings,
            authDataHandler
        ) as T
    }

}
