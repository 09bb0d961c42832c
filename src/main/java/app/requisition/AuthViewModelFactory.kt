/*
 * Supplies the constructor arguments that the lifecycle library cannot provide itself. create
 * ignores the requested modelClass and builds a PostOtRequestDetailViewModel from the four stored
 * dependencies, casting it unchecked to T, so callers must ask for that type.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.thingstodo.repository.ThingsToDoRepository

class AuthViewModelFactory(
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences,
    private val repository: ThingsToDoRepository
): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PostOtRequestDetailViewModel(context, authSettings,authDataHandler, repository) as T
    }
}
