/*
 * Builds ReimbursementDocsViewModel instances from the dependencies it holds, for use with
 * ViewModelProvider.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.thingstodo.repository.ThingsToDoRepository
import app.util.FormatSelector

class ReimbursementDocsViewModelFactory (val dateFormatAdapter: FormatSelector,
                                         val context: Context,
                                         val authSettings: AuthSessionManager,
                                         val authDataHandler: AppPreferences,
                                         val repository: ThingsToDoRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored and the result is cast unchecked to T, so this factory must only be
     * asked for ReimbursementDocsViewModel; any other class fails where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReimbursementDocsViewModel(dateFormatAdapter, context,
            authSettings, authDataHandler, repository) as T
    }
}
