/*
 * Builds a LeaveSummaryViewModel from the four injected dependencies. modelClass is ignored and
 * the result is cast to T unchecked, so the factory must only be asked for LeaveSummaryViewModel.
 */
package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository

class LeaveSummaryViewModelFactory(private val repository: ApplyLeaveRepository, private val context: Context, private val authSettings: AuthSessionManager, private val authDataHandler: AppPreferences): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return LeaveSummaryViewModel(repository,context,authSettings,authDataHandler) as T
    }

}
