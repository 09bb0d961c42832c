/*
 * Builds GoalDetailViewModel with five dependencies passed in at construction, so a
 * ViewModelProvider can create a view model whose constructor takes arguments.
 */
package app.feedback

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.util.FormatSelector
import goalsummary.repository.GoalSummaryRepository

@Suppress("UNCHECKED_CAST")
internal class GoalDetailViewModelFactory(
    private val dateFormatAdapter: FormatSelector,
    private val repository: GoalSummaryRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and a new GoalDetailViewModel is always returned. The arguments are
     * passed in the constructor's order, with the format selector first.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GoalDetailViewModel(
            dateFormatAdapter, repository, context, authSettings, authDataHandler
        ) as T
    }
}
