/*
 * Builds the directory view model from the repository, context, session manager and preferences
 * the factory holds, so a ViewModelProvider can supply those dependencies.
 */
package directory.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.directory.repository.DirectoryRepository
import app.prefs.AppPreferences

/**
 * Factory for creating DirectoryViewModel instances.
 */
class DirectoryViewModelFactory(
    private val repository: DirectoryRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: Class<T>): T {
        // The requested class is not consulted; each call builds a new DirectoryViewModel and
        // casts it to T.
        return DirectoryViewModel(repository, context, authSettings, authDataHandler) as T
    }
}
