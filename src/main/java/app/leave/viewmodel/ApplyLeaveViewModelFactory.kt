/*
 * Supplies a view model to ViewModelProvider, handing it the repository, context, session manager
 * and preferences it was constructed with.
 */
package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository

class ApplyLeaveViewModelFactory(
    private val repository: ApplyLeaveRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) :
    ViewModelProvider.Factory {
    /**
     * Ignores modelClass: every call builds a new CancelLeaveViewModel and casts it, unchecked, to
     * T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CancelLeaveViewModel(repository, context, authSettings, authDataHandler) as T
    }
}
