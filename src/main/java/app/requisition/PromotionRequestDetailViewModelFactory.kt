/*
 * Builds PromotionRequestDetailViewModel from the four dependencies this factory holds.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.thingstodo.repository.ThingsToDoRepository
import app.util.FormatSelector

class PromotionRequestDetailViewModelFactory(
    private val dateFormatAdapter: FormatSelector,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val repository: ThingsToDoRepository): ViewModelProvider.Factory{

    /**
     * modelClass is never read, so every request returns a PromotionRequestDetailViewModel, and
     * the unchecked cast to T fails only where a caller uses the result as another type.
     */
    private fun <T : ViewModel> create(modelClass: Class<T>,
                                       repository: ThingsToDoRepository,
                                       context: Context,
                                       dateFormatAdapter: FormatSelector,
                                       authSettings: AuthSessionManager): T {
      return PromotionRequestDetailViewModel(dateFormatAdapter,context, authSettings, repository) as T
    }

    /**
     * Forwards the stored fields to the private overload, whose longer parameter list keeps the
     * two create functions distinct.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return create(modelClass, repository,context,dateFormatAdapter,authSettings)
    }
}
