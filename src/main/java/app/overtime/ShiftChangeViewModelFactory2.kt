/*
 * Builds ShiftChangeViewModel instances for ViewModelProvider, passing the five held dependencies
 * straight into its constructor.
 */
package app.overtime

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.util.FormatSelector
import attendance.timesheet.requests.TimeSheetRepository

class ShiftChangeViewModelFactory2(
    private val dateFormatAdapter: FormatSelector,
    private val context: Context,
    private val repository: TimeSheetRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so each call yields a ShiftChangeViewModel; the unchecked cast defers
     * any type mismatch to where the result is used.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShiftChangeViewModel(
            dateFormatAdapter,context,repository,authSettings,authDataHandler
        ) as T
    }
}
