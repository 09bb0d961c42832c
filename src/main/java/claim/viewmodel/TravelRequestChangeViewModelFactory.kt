/*
 * Creates the travel request change view model from the date format selector, context, auth
 * session, scan repository and preferences it was given.
 */
package claim.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.util.FormatSelector
import scan.repository.ScanRepository

class TravelRequestChangeViewModelFactory(
    private val dateFormatAdapter: FormatSelector,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val repository: ScanRepository,
    private val authDataHandler: AppPreferences

) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Builds a TravelRequestChangeViewModel whatever modelClass is asked for; the cast to T is
     * unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TravelRequestChangeViewModel(
            dateFormatAdapter,
            context, authSettings, repository, authDataHandler
        ) as T
    }
}
