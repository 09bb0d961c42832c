/*
 * Builds TravelRequestDetailViewModel from the context, session manager and repository it holds,
 * for use with ViewModelProvider.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.thingstodo.repository.ThingsToDoRepository

class TravelRequestDetailViewModelFactory(
    val context: Context, val authSettings: AuthSessionManager,
    val repository: ThingsToDoRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored; the unchecked cast assumes the caller asked for
     * TravelRequestDetailViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TravelRequestDetailViewModel(context, authSettings, repository) as T
    }
}
