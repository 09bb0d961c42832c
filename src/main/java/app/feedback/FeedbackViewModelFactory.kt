/*
 * Builds FeedbackViewModel with the four dependencies given at construction, so a
 * ViewModelProvider can create it with arguments.
 */
package app.feedback

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import goalsummary.repository.GoalSummaryRepository

@Suppress("UNCHECKED_CAST")
internal class FeedbackViewModelFactory(
    private val repository: GoalSummaryRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted: the result is always a new FeedbackViewModel cast to T, so this
     * factory serves only that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FeedbackViewModel(
            repository, context, authSettings, authDataHandler
        ) as T
    }
}
