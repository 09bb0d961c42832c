/*
 * Lets ViewModelProvider create a LeaveYearViewModel from the held repository, context, session
 * manager and preferences. create ignores modelClass and casts the result to T, so callers must
 * request LeaveYearViewModel.
 */
package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository

class LeaveYearViewModelFactory(private val repository: ApplyLeaveRepository, private val context: Context,
                                private val authSettings: AuthSessionManager,
                                private val authDataHandler: AppPreferences
) : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return (LeaveYearViewModel(repository, context, authSettings, authDataHandler ) as T)
    }
}
