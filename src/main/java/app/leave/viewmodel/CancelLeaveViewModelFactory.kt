/*
 * Supplies a ViewModelProvider with a view model built from the repository, context, session
 * manager and preferences handed in here.
 */
package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository

class CancelLeaveViewModelFactory(
    private val repository: ApplyLeaveRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored. A TeamLeaveSummaryDetailListViewModel is always built and cast
        // unchecked to T, so the caller's requested type must accept it.
        return TeamLeaveSummaryDetailListViewModel(
            repository = repository,
            context= context,
            authSettings =  authSettings,
            authDataHandler = authDataHandler) as T
    }
}
