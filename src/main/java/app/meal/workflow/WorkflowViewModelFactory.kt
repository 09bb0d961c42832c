/*
 * Builds the meal request workflow view model from the date format selector, context, repository,
 * session manager and preferences it holds.
 */
package app.meal.workflow

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.meal.repository.MealRepository
import app.prefs.AppPreferences
import app.util.FormatSelector

class WorkflowViewModelFactory(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val repository: MealRepository,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested class is not consulted: each call returns a new MealRequestWorkflowViewModel
     * cast unchecked to T, with the arguments in the order the factory stores them.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MealRequestWorkflowViewModel(
            dateFormatAdapter,
            context,
            repository,
            authSettings,
            authDataHandler
        ) as T
    }
}
