/*
 * Builds ApproverViewModel with its four dependencies, since the default factory can only call a
 * no-argument constructor.
 */
package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository

class ApproverViewModelFactory(
    private val repository: ApplyLeaveRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences

) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so an ApproverViewModel is returned whatever modelClass is asked
        // for.
        return ApproverViewModel(repository, context, authSettings, authDataHandler) as T
    }
}
