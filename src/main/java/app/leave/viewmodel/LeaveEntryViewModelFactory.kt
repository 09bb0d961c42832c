package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository

/**
 * A ViewModelProvider factory for creating instances of LeaveCalenderViewModel.
 *
 * The [create] function is overridden from the super class and is called when a new ViewModel instance
 * needs to be created. It always passes the repository, context, auth settings and auth data handler
 * to the constructor of LeaveCalenderViewModel and returns the new instance.
 *
 * @param repository The [ApplyLeaveRepository] that is passed to the ViewModel.
 * @param context The context that is passed to the ViewModel.
 * @param authSettings The auth manager that is passed to the ViewModel.
 * @param authDataHandler The auth data handler that is passed to the ViewModel.
 */
class LeaveEntryViewModelFactory constructor(
    private val repository: ApplyLeaveRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences

) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never consulted, so every request gets a LeaveCalenderViewModel whatever class
     * was asked for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // T is erased at runtime, so this cast is unchecked and cannot fail here. A caller
        // expecting another type fails with ClassCastException where it uses the result.
        @Suppress("UNCHECKED_CAST")
        return LeaveCalenderViewModel(
            this.repository,
            this.authSettings,
            this.context,this.authDataHandler
        ) as T
    }
}
