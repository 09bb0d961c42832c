/*
 * Holds the shared mutable state that the feedback callbacks read and write, along with the
 * repository, context, storage and auth helpers they call. It has no methods of its own, so the
 * callbacks work together only through these fields. For example, appraiserId is set from the
 * appraisal groups and then passed to getTeamMembers.
 */
package app.feedback

import android.content.Context
import androidx.lifecycle.ViewModel
import app.adapters.EmployeeListAdapter
import app.adapters.LocalStorage
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import goalsummary.repository.GoalSummaryRepository

/**
 * ViewModel for managing the data and logic related to team goal summaries.
 */
class TeamGoalSummaryViewModel(
    val repository: GoalSummaryRepository,
    val context: Context,
    authSettings: AuthSessionManager,
    authDataHandler: AppPreferences
) : ViewModel() {
    /**
     * The listener is nullable, so callbacks can run with no screen attached; each call site uses
     * ?. and skips the call when it is unset.
     */
    var listener: ProfileActionCallback?=null
    var appraiserId: Int = 0
    val storage: LocalStorage = LocalStorage(context)
    val pendingItems = ArrayList<ReplyGoalTarget>()
    val appraisalGroups = ArrayList<FeedbackGroup>()
    val goalSummary = GoalSummaryUiState()
    val teamMembers = ArrayList<ImageInfo>()
    val goalRepository = EmployeeListAdapter(context)
    val authSettings: AuthSessionManager = authSettings
    val authDataHandler: AppPreferences = authDataHandler
    /**
     * This field holds the literal string "null", not a Kotlin null, until a team member is
     * selected.
     */
    var selectedEmployeeId = "null"
    var flag = "false"
    var appraiserType: String = "APP"
    /**
     * The default of -1 means no explicit choice, so TeamMembersCallback falls back to the first
     * member.
     */
    var selectedIndex = -1

}
