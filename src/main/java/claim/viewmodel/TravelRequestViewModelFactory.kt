/*
 * Supplies ViewModelProvider with a ScanClaimViewModel built from the factory's five dependencies,
 * passed in constructor order.
 */
package claim.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import com.obladex.hcmv3.common.data.CommonDataHandler
import scan.repository.ScanRepository

class TravelRequestViewModelFactory(
    private val context: Context,
    private val commonDataHandler: CommonDataHandler,
    private val authSettings: AuthSessionManager,
    private val repository: ScanRepository,
    private val authDataHandler: AppPreferences,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never checked, so every call returns a new ScanClaimViewModel cast to T,
     * whatever class was requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ScanClaimViewModel(
            context,
            commonDataHandler,
            authSettings,
            repository,
            authDataHandler,
        ) as T
    }
}
