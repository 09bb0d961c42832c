/*
 * Holds the state that FetchFeedbacksCallback and SaveFeedbackCallback share. It carries the
 * repository, the two goal profiles chosen between by ownerType, the body to save, and the
 * feedback list with the adapter that displays it. The callbacks refill the list and report
 * results back through view.
 */
package app.feedback

import com.google.gson.JsonObject
import android.content.Context
import androidx.lifecycle.ViewModel
import app.adapters.FeedbackTimelineAdapter
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import goalsummary.repository.GoalSummaryRepository
import java.util.ArrayList

class FeedbackViewModel(
    val repository: GoalSummaryRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    authDataHandler: AppPreferences,
) : ViewModel() {

    var view: ProfileActionCallback? = null
    var dialogHandler:  PairCallback? = null
    var selfProfile: GoalTarget? = null
    var teamProfile: ReplyGoalTarget? = null
    /**
     * Request body that SaveFeedbackCallback sends; it must be set before that callback succeeds,
     * or the !! there throws.
     */
    var goalItem: JsonObject? = null
    val progressState: FeedbackDialogState = FeedbackDialogState()
    /**
     * Refilled in place by FetchFeedbacksCallback and handed to feedbackAdapter, so the adapter
     * and this list show the same entries.
     */
    val feedbacks: ArrayList<CommentTarget> = ArrayList()
    val feedbackAdapter = FeedbackTimelineAdapter(context)
    /**
     * "SELF" selects selfProfile's goal id when fetching; any other value, including the empty
     * default, selects teamProfile's.
     */
    var ownerType:String = ""
}
