/*
 * Supplies ViewModelProvider with a ClaimDashboardViewModel built from the four dependencies the
 * factory keeps, passed in constructor order.
 */
package claim.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import scan.repository.ScanRepository

class ClaimDashboardViewModelFactory(
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val repository: ScanRepository,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never checked, so every call returns a new ClaimDashboardViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ClaimDashboardViewModel(
            context,
            authSettings,
            repository,
            authDataHandler,
        ) as T
    }
}
