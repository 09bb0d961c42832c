package app.feedback

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.util.FormatSelector
import goalsummary.repository.GoalSummaryRepository

/**
 * The goal detail screen's factory: takes the same bindings as GoalDetailViewModelFactory and
 * builds the SharedStateViewModel that the screen and its tabs share.
 */
@Suppress("UNCHECKED_CAST")
class SharedStateViewModelFactory(
    private val dateFormatAdapter: FormatSelector,
    private val repository: GoalSummaryRepository,
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SharedStateViewModel() as T
}
