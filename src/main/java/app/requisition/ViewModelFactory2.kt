/*
 * Supplies the view model for this screen. create ignores the requested modelClass and always
 * builds a ThingsToDoApprovalViewModel from the four injected dependencies, casting it to T
 * unchecked.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.prefs.AppPreferences
import app.auth2.AuthSessionManager
import app.thingstodo.repository.ThingsToDoRepository

class ViewModelFactory2(
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences,
    private val repository: ThingsToDoRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ThingsToDoApprovalViewModel(context, authSettings, authDataHandler, repository) as T
    }
}
