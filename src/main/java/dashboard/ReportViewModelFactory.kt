/*
 * Factory that builds a ReportViewModel from the four dependencies it was constructed with.
 */
package dashboard

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.dashboard.DashboardRepository
import app.prefs.AppPreferences

class ReportViewModelFactory(
    private val repository: DashboardRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so a request for any class still yields a ReportViewModel,
        // cast unchecked to T.
        return ReportViewModel(repository, context, authSettings, authDataHandler) as T
    }
}
