/*
 * Supplies a ViewModel to ViewModelProvider, built from the repository, context, auth manager and
 * preferences passed in.
 */
package app.feedback

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import goalsummary.repository.GoalSummaryRepository

@Suppress("UNCHECKED_CAST")
class FeedbackDetailViewModelFactory(
    val repository: GoalSummaryRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always constructs a TeamGoalSummaryViewModel with the same four
     * dependencies, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TeamGoalSummaryViewModel(
            repository,
            context,
            authSettings,
            authDataHandler
        ) as T
    }
}
