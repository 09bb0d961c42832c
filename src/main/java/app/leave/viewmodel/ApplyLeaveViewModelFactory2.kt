/*
 * Supplies ViewModelProvider with a CancelLeaveWorkflowViewModel built from the five held
 * dependencies. create ignores modelClass and casts the new instance to T, so the result is only
 * usable when the requested class is CancelLeaveWorkflowViewModel or one of its supertypes.
 */
package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.util.FormatSelector
import leave.repository.ApplyLeaveRepository

class ApplyLeaveViewModelFactory2(
    private val dateFormatAdapter: FormatSelector,
    private val repository: ApplyLeaveRepository, private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences,
) : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return (CancelLeaveWorkflowViewModel(
            dateFormatAdapter,
            repository,
            context,
            authSettings,
            authDataHandler
        ) as T)
    }
}
