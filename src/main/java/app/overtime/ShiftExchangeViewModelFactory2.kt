/*
 * Builds a ShiftExchangeViewModel from the date format selector, context, repository, session
 * manager and preferences it is given.
 */
package app.overtime

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.util.FormatSelector
import attendance.timesheet.requests.TimeSheetRepository

class ShiftExchangeViewModelFactory2(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val repository: TimeSheetRepository,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and the cast to T is unchecked. Callers must ask for
     * ShiftExchangeViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShiftExchangeViewModel(
            dateFormatAdapter, context, repository, authSettings, authDataHandler
        ) as T
    }
}
