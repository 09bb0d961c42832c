/*
 * Supplies a ViewModelProvider factory that, whatever class is requested, builds a
 * PriorOTRequestDetailViewModel from the four injected dependencies.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.thingstodo.repository.ThingsToDoRepository
import app.util.FormatSelector

class ApprovalDetailFactory(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: ThingsToDoRepository,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and the same four values go to every new instance.
        return PriorOTRequestDetailViewModel(dateFormatAdapter, context, authSettings, repository) as T
    }

}
