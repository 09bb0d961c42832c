/*
 * Builds ApplyShortLeaveViewModel for a ViewModelProvider from the four dependencies it captures.
 * create ignores modelClass and always returns an ApplyShortLeaveViewModel cast to T. It only
 * suits requests for that class: asking for another type fails with a ClassCastException where the
 * result is used.
 */
package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.util.FormatSelector
import leave.repository.ApplyLeaveRepository

/** ApplyShortLeaveViewModelFactory @property repository A ApplyLeaveRepository @property context A Context @property authSettings A AuthSessionManager */
class ApplyShortLeaveViewModelFactory (private val dateFormatAdapter: FormatSelector, private val repository: ApplyLeaveRepository, private val context: Context, private val authSettings: AuthSessionManager) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ApplyShortLeaveViewModel(
            dateFormatAdapter,
            repository,
            context,
            authSettings
        ) as T
    }
}
