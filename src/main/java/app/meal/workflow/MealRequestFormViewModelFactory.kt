/*
 * Builds the meal request form view model by passing on the date format selector, context,
 * repository, session manager and preferences it holds.
 */
package app.meal.workflow

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.meal.repository.MealRepository
import app.prefs.AppPreferences
import app.util.FormatSelector

class MealRequestFormViewModelFactory(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val repository: MealRepository,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Any requested class gets a new MealRequestFormViewModel, cast unchecked to T, and the
     * constructor arguments go through in the same order as the factory's fields.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MealRequestFormViewModel(
            dateFormatAdapter,
            context,
            repository,
            authSettings,
            authDataHandler
        ) as T
    }
}
