/*
 * Holds the goal-detail state that UpdateProgressCallback reads and rolls back. It carries the
 * repository, the session, the two profiles and the data-binding progressModel. progress and
 * savedProgress hold the confirmed value and the value being sent.
 */
package app.feedback

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.util.FormatSelector
import goalsummary.repository.GoalSummaryRepository

class GoalDetailViewModel(
    val dateFormatAdapter : FormatSelector,
    val repository: GoalSummaryRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences,
) : ViewModel() {

    var view: ProfileActionCallback? = null
    var selfProfile: GoalTarget? = null
    var teamProfile: ReplyGoalTarget? = null
    /**
     * The value being submitted. UpdateProgressCallback copies it into progress after a 200 reply
     * and resets it to progress after a read or write error.
     */
    var savedProgress: Float = 0f
    /**
     * The last value the server accepted, used as the rollback target.
     */
    var progress: Float = 0f
    var unusedCount: Int = 0
    /** The appraiser's id from the page arguments (0 when absent), kept in unusedCount. */
    var appraiserId: Int
        get() = unusedCount
        set(value) { unusedCount = value }
    var ownerType:String = ""
    val progressModel: GoalProgress = GoalProgress()

}
