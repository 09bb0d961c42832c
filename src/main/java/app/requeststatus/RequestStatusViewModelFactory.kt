/*
 * Builds RequestStatusViewModel from the dependencies given to it, so the lifecycle provider can
 * create a view model that takes constructor arguments. create ignores modelClass and casts the
 * result to T unchecked.
 */
package app.requeststatus

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.util.FormatSelector
import requeststatus.repository.RequestStatusRepository

class RequestStatusViewModelFactory(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val repository: RequestStatusRepository,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
): ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RequestStatusViewModel(
            dateFormatAdapter,
            context,
            repository,
            authSettings,
            authDataHandler
        ) as T
    }
}
