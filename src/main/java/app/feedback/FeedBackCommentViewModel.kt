/*
 * Holds the dependencies and mutable screen data that FetchCommentsListener and
 * SaveCommentListener read and write directly: the target and goal id, the JSON to save, and the
 * parsed comments with their adapter.
 */
package app.feedback

import com.google.gson.JsonObject
import android.content.Context
import androidx.lifecycle.ViewModel
import app.adapters.FeedbackAdapter
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import goalsummary.repository.GoalSummaryRepository

class FeedBackCommentViewModel(
    val repository: GoalSummaryRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {

    var view: ProfileActionCallback? = null
    var navigator: PairCallback? = null

    /**
     * Read with !! when comments are fetched, so it must be set first.
     */
    var target: CommentTarget? = null

    var goalId: Int = 0

    /**
     * Read with !! when saving, so it must be set before a save.
     */
    var commentInput: JsonObject? = null

    val comments: ArrayList<TripleString> = ArrayList()

    val commentStorage: FeedbackAdapter =  FeedbackAdapter( context )
    /**
     * Returns the same adapter instance as commentStorage.
     */
    val adapter get() = commentStorage

    var lastQuery: String = ""

    val state: FeedbackCommentState = FeedbackCommentState()

}
