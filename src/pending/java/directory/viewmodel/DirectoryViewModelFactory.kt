package directory.viewmodel

import android.content.Context
import androidx.lifecycle.P_2
import androidx.lifecycle.T_2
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
) : T_2() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : P_2> a(key: Class<T>): T {
        return DirectoryViewModel(repository, context, authSettings, authDataHandler) as T
    }
}
