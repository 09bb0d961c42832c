/*
 * Builds ResetPasswordViewModel instances for ViewModelProvider, passing on the repository,
 * context and preferences it was given.
 */
package auth.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.prefs.AppPreferences
import com.obladex.hcmv3.auth.data.repositories.AuthRepository

class ResetPasswordViewModelFactory(private val repository: AuthRepository,
                                    private val context: Context,
                                    private val authDataHandler: AppPreferences) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored and the cast is unchecked, so this factory suits only requests for
     * ResetPasswordViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ResetPasswordViewModel(repository, context, authDataHandler) as T
    }
}
