/*
 * Holds the shared state of the goal summary screen: the callback reads the repository, context
 * and session from it and writes parsed goals, adapter data and UI state back.
 */
package app.feedback

import android.content.Context
import androidx.lifecycle.ViewModel
import app.adapters.GoalSummaryAdapter
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import goalsummary.repository.GoalSummaryRepository

class GoalSummaryViewModel(
    val repository: GoalSummaryRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    authDataHandler: AppPreferences
) : ViewModel() {
    var listener: ProfileActionCallback? = null
    val goalAdapter = GoalSummaryAdapter(context)
    val goals=ArrayList<GoalTarget>()
    val summaryState = GoalSummaryUiState()
    var statusFlag : String = "false"
}
