/*
 * Builds a ShiftChangeRequestDetailViewModel from the four dependencies this factory holds,
 * whatever class is requested.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.thingstodo.repository.ThingsToDoRepository
import app.util.FormatSelector

class ShiftChangeRequestDetailViewModelFactory(private val dateFormatAdapter: FormatSelector,
                                               private val context: Context,
                                               private val authSettings: AuthSessionManager,
                                               private val repository: ThingsToDoRepository): ViewModelProvider.Factory {
    /**
     * modelClass is never read; the result is cast unchecked to T, so asking for another ViewModel
     * type fails only where the caller uses the result.
     */
    private fun <T : ViewModel> create(modelClass: Class<T>,
                                       repository: ThingsToDoRepository,
                                       authSettings: AuthSessionManager,
                                       context: Context,
                                       dateFormatAdapter: FormatSelector): T {
        return ShiftChangeRequestDetailViewModel(dateFormatAdapter,context,authSettings,repository) as T
    }

    /**
     * Passes repository, authSettings, context and dateFormatAdapter in the helper's order, and
     * the helper reorders them to match the view model's constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return create(modelClass, repository,authSettings,context,dateFormatAdapter)
    }
}
