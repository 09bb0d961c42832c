/*
 * Supplies a ViewModelProvider factory that ignores the requested class and always builds a
 * ReimbursementRequestDetailViewModel from the given context, session manager and repository.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.thingstodo.repository.ThingsToDoRepository

class ReimbursementRequestDetailFactory(
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: ThingsToDoRepository,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReimbursementRequestDetailViewModel(context, authSettings, repository) as T
    }

}
