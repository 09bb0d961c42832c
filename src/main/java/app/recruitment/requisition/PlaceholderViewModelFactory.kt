/*
 * Supplies view models to a ViewModelProvider, but it always returns an empty
 * PlaceholderViewModel.
 */
package app.recruitment.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.recruitment.repository.RecruitmentRepository

class PlaceholderViewModelFactory(
    private val context: Context,
    private val repository: RecruitmentRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Both modelClass and the four constructor values are unused, and each call builds a fresh
     * PlaceholderViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PlaceholderViewModel() as T

    }
}
