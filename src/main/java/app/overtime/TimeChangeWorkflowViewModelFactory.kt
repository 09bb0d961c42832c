package app.overtime

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.util.FormatSelector
import attendance.timesheet.requests.TimeSheetRepository

class TimeChangeWorkflowViewModelFactory(
    private val dateFormatAdapter: FormatSelector,
    private val context: Context,
    private val repository: TimeSheetRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and TimeChangeWorkflowViewModel is always built, so requesting
     * any other type fails with ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TimeChangeWorkflowViewModel(
            dateFormatAdapter = dateFormatAdapter,
            context = context,
            repository = repository,
            authSettings = authSettings,
            authDataHandler = authDataHandler
        ) as T
    }
}
