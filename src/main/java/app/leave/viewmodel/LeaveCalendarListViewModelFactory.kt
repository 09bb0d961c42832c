package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository

/**
 * A factory class for creating an instance of [LeaveCalendarListViewModel].
 * @param repository An instance of [ApplyLeaveRepository] to be passed to the view model.
 * @param context An instance of [Context] to be passed to the view model.
 * @param authSettings An instance of [AuthSessionManager] to be passed to the view model.
 * @param authDataHandler An instance of [AppPreferences] to be passed to the view model.
 * @return An instance of [T], where [T] is a subclass of [ViewModel], with the provided dependencies.
 */
class LeaveCalendarListViewModelFactory constructor(
    private val repository: ApplyLeaveRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences

) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never checked, so this factory always builds a LeaveCalendarListViewModel. A
     * request for another type fails only where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked because T is erased at runtime.
        @Suppress("UNCHECKED_CAST")
        return LeaveCalendarListViewModel(
            this.repository,
            this.context,
            this.authSettings,this.authDataHandler
        ) as T
    }
}
