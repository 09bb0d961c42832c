/*
 * Supplies AccountViewModel instances to ViewModelProvider; the context, repository, session
 * manager and preferences are kept as properties, and create uses none of them.
 */
package app.recruitment.requisition

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.recruitment.repository.RecruitmentRepository

class AccountViewModelFactory(
    val context: Context,
    val repository: RecruitmentRepository,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a new AccountViewModel for any modelClass; the unchecked cast holds only when T
        // is AccountViewModel or a supertype.
        return AccountViewModel() as T
    }
}
