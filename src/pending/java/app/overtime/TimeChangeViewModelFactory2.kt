package app.overtime

import android.content.Context
import androidx.lifecycle.T_2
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
) : T_2() {

    /**
     * The cast is unchecked. A TimeChangeViewModel is returned whatever modelClass asks for, so
     * asking for another class fails with ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> a(modelClass: Class<T>): T {
        return TimeChangeViewModel(
            dateFormatAdapter,
            context,
            repository,
            authSettings,
            authDataHandler
        ) as T
    }

}
