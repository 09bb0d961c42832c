/*
 * Builds a ShortLeaveViewModel from the five dependencies it holds. create ignores modelClass and
 * casts the result to T, so a request for an unrelated ViewModel class throws ClassCastException
 * where the result is used.
 */
package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.util.FormatSelector
import leave.repository.ApplyLeaveRepository

class LeaveViewModelFactory(
    private val dateFormatAdapter: FormatSelector,
    private val repository: ApplyLeaveRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences,
) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShortLeaveViewModel(dateFormatAdapter, repository, context, authSettings, authDataHandler) as T
    }

}
