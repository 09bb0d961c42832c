/*
 * Builds an ApprovalViewModel from the stored context, repository and session manager, whatever
 * class is requested. Because of the unchecked cast, asking for any other view model type fails
 * with ClassCastException where the result is used.
 */
package app.requeststatus

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import requeststatus.repository.RequestStatusRepository

class ApprovalViewModelFactory(
    private val context: Context,
    private val repository: RequestStatusRepository,
    private val authSettings: AuthSessionManager
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ApprovalViewModel(context, repository, authSettings) as T
    }
}
