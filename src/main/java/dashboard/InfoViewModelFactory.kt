/*
 * Creates InfoViewModel instances for ViewModelProvider, passing along the factory's repository,
 * context and session manager.
 */
package dashboard

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.dashboard.DashboardRepository

@Suppress("UNCHECKED_CAST")
class InfoViewModelFactory (private val repository: DashboardRepository, private val context: Context, private val authSettings: AuthSessionManager) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request yields an InfoViewModel.
        return InfoViewModel(repository, context, authSettings) as T
    }
}
