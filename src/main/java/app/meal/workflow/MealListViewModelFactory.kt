/*
 * Builds the meal list view model from the four dependencies that the factory keeps.
 */
package app.meal.workflow

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.meal.repository.MealRepository
import app.prefs.AppPreferences

class MealListViewModelFactory(
    val context: Context,
    private val repository: MealRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never checked: each call builds a new MealListViewModel from the stored
     * context, repository, session manager and preferences, then casts it unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MealListViewModel(
            context,
            repository,
            authSettings,
            authDataHandler
        ) as T
    }
}
