/*
 * Gives ViewModelProvider a LeaveRequestViewModel built from the formatter, repository, context,
 * auth session and preferences passed in here.
 */
package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.util.FormatSelector
import leave.repository.ApplyLeaveRepository

class ApplyLeaveViewModelFactory3(
    private val dateFormatAdapter: FormatSelector,
    private val repository: ApplyLeaveRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never checked: every request gets a new LeaveRequestViewModel cast to T, so
     * use this factory only for that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LeaveRequestViewModel(
                dateFormatAdapter,
            repository,
            context,
            authSettings,
            authDataHandler) as T
    }
}
