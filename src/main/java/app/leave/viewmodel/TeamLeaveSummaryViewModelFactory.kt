/*
 * Builds TeamLeaveSummaryListDetailViewModel for a ViewModelProvider, passing in the repository,
 * context, session manager and preferences the factory holds.
 */
package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository

class TeamLeaveSummaryViewModelFactory(
    val repository: ApplyLeaveRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call returns a new TeamLeaveSummaryListDetailViewModel, whatever modelClass asks
        // for, cast to T.
        return TeamLeaveSummaryListDetailViewModel(
            repository,
            context,
            authSettings,
            authDataHandler
        ) as T
    }

}
