/*
 * Builds ShiftExchangeWorkflowViewModel from the five dependencies it keeps, creating a new
 * instance on each create call.
 */
package app.overtime

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import attendance.timesheet.requests.TimeSheetRepository
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.util.FormatSelector

class ShiftExchangeViewModelFactory(
    private val dateFormatAdapter: FormatSelector,
    private val context: Context,
    private val repository: TimeSheetRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and the cast to T is unchecked, so any requested type receives a
     * ShiftExchangeWorkflowViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShiftExchangeWorkflowViewModel(dateFormatAdapter, context, repository, authSettings, authDataHandler) as T
    }
}
