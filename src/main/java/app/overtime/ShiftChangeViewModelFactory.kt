/*
 * Builds a ShiftChangeWorkflowViewModel from the five dependencies the factory holds.
 */
package app.overtime

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.util.FormatSelector
import attendance.timesheet.requests.TimeSheetRepository

class ShiftChangeViewModelFactory(
    private val dateFormatAdapter: FormatSelector,
    private val context: Context,
    private val repository: TimeSheetRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and the cast to T is unchecked at runtime. A request for any class
     * that ShiftChangeWorkflowViewModel does not satisfy therefore fails with ClassCastException
     * where the result is used, not inside create.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShiftChangeWorkflowViewModel(
            dateFormatAdapter,
            context,
            repository,
            authSettings,
            authDataHandler
        ) as T
    }
}
