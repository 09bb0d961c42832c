package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository

/**
 * A ViewModelProvider factory for creating instances of ApplyLeaveWorkFlowViewModel.
 *
 * The [create] function is overridden from the super class and is called when a new ViewModel instance
 * needs to be created. It always passes the repository, context, auth settings and auth data handler
 * to the constructor of ApplyLeaveWorkFlowViewModel and returns the new instance.
 *
 * @param repository The [ApplyLeaveRepository] that is passed to the ViewModel.
 * @param context The context that is passed to the ViewModel.
 * @param authSettings The auth manager that is passed to the ViewModel.
 * @param authDataHandler The auth data handler that is passed to the ViewModel.
 */
class ApplyLeaveWorkFlowViewModelFactory constructor(
    private val repository: ApplyLeaveRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences

) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Here the suppression covers the whole function. T is erased, so the cast itself cannot fail
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request returns an ApplyLeaveWorkFlowViewModel.
        return ApplyLeaveWorkFlowViewModel(
            this.repository,
            this.context,
            this.authSettings, this.authDataHandler
        ) as T
    }
}
