/*
 * Lets a ViewModelProvider build AppDashboardViewModel with constructor arguments by keeping the
 * four dependencies and passing them through.
 */
package app.dashboard2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import myapps.repository.AppDashboardRepository

class AppDashboardViewModelFactory(
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val repository: AppDashboardRepository,
    private val authDataHandler: AppPreferences)
    : ViewModelProvider.NewInstanceFactory() {
    /**
     * Returns an AppDashboardViewModel whatever modelClass is, with an unchecked cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        AppDashboardViewModel(context, authSettings, repository, authDataHandler)
                as T
}
