/*
 * Supplies ReimbursementSummaryViewModel instances to ViewModelProvider, built from the stored
 * context, session manager, repository and preferences. create ignores modelClass and casts
 * unchecked, so it must only be asked for that view model type.
 */
package claim.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import scan.repository.ScanRepository

class ReimbursementViewModelFactory(
        private val context: Context, private val authSettings: AuthSessionManager,
        private val repository: ScanRepository,
        private val authDataHandler: AppPreferences
) :
        ViewModelProvider.NewInstanceFactory() {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return ReimbursementSummaryViewModel(context, authSettings, repository, authDataHandler) as T
  }
}
