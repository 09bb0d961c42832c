/*
 * Builds MealRequestViewModel for ViewModelProvider, passing on the context, repository, session
 * manager and preferences given here.
 */
package app.meal.workflow

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.meal.repository.MealRepository
import app.prefs.AppPreferences

class MealRequestViewModelFactory(
    val context: Context,
    private val repository: MealRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    /** modelClass is ignored: a MealRequestViewModel is always returned. */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked at runtime because of erasure.
        return MealRequestViewModel(context, repository, authSettings, authDataHandler) as T
    }
}
