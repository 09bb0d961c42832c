/*
 * Builds a view model for ViewModelProvider from the five dependencies passed to the factory.
 */
package claim.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.util.FormatSelector
import scan.repository.ScanRepository

class WorkFlowViewModelFactory(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: ScanRepository,
    val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This ignores modelClass and always builds ReimbursementFormViewModel. The unchecked cast
        // throws at the caller if a different class was requested.
        return ReimbursementFormViewModel(dateFormatAdapter, context,authSettings,repository,authDataHandler) as T

    }
}
