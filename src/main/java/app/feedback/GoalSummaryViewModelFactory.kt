/*
 * Builds the goal summary view model from dependencies passed in at construction, which a
 * no-argument factory could not supply.
 */
package app.feedback

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import goalsummary.repository.GoalSummaryRepository

class GoalSummaryViewModelFactory(private val repository: GoalSummaryRepository,
                                  private val context: Context,
                                  private val authSettings: AuthSessionManager,
                                  private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and returns a GoalSummaryViewModel; the unchecked cast is not checked
        // here, so asking for another class fails only where the result is used.
        return GoalSummaryViewModel(repository,context,authSettings,authDataHandler) as T
    }
}
