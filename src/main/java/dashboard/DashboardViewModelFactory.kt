/*
 * Creates DashboardViewModel instances for ViewModelProvider, giving each one the factory's
 * repository, context, session manager and preferences.
 */
package dashboard

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.dashboard.DashboardRepository
import app.prefs.AppPreferences

@Suppress("UNCHECKED_CAST")
class DashboardViewModelFactory (private val repository: DashboardRepository, private val context: Context, private val authSettings: AuthSessionManager, private val authDataHandler: AppPreferences) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request yields a DashboardViewModel.
        return DashboardViewModel(repository, context, authSettings, authDataHandler) as T
    }
}
