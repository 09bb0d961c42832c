/*
 * Gives ViewModelProvider a way to build a LeaveRequestDetailViewModel from a date formatter, a
 * context, the auth session and the repository that this factory holds.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.thingstodo.repository.ThingsToDoRepository
import app.util.FormatSelector

class LeaveRequestDetailViewModelFactory(private val dateFormatAdapter: FormatSelector,
                                         private val context: Context,
                                         private val authSettings: AuthSessionManager,
                                         private val repository: ThingsToDoRepository
): ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {

        // modelClass is never read. The result is always a LeaveRequestDetailViewModel cast to T,
        // so the factory only serves requests for that class.
        return LeaveRequestDetailViewModel(dateFormatAdapter, context, authSettings, repository) as T
    }
}
