/*
 * Supplies ViewModelProvider with MideRiaViewModel instances built from the repository, context,
 * session manager and preferences passed in here.
 */
package app.payslip

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import mideria.repository.MideRiaRepository

class MideRiaViewModelFactory(
    private val repository: MideRiaRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and each call builds a new MideRiaViewModel.
        return MideRiaViewModel(repository, context, authSettings, authDataHandler) as T
    }
}
