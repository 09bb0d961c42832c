package activityfeed.model

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import app.activityfeed.ActivityFeedAdapter
import app.adapter2.MessageHelper
import app.activityfeed.FeedFilterAdapter
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.google.gson.JsonObject
import com.obladex.hcmv3.activityfeed.data.repositories.ActivityFeedRepository
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.utils.getCurrentDateWithTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * State of the activity feed screen. The loaders in this package (NextPageLoader,
 * MobileCoreRightLoader, AddNewItemsCallback, DeleteItemsCallback, AddLikeCallback) fill it and
 * report to feedView; selectedItem is the new post's body; token is the next page's date, null when there is none.
 */
class ActivityFeedViewModel(
    val repository: ActivityFeedRepository,
    @JvmField val context: Context,
    val commonDataHandler: CommonDataHandler,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {
    val _authSettingsManager get() = authSettings
    var feedView: ProfileActionCallback? = null
    var commentView: PairCallback? = null
    val pendingState = FeedState()
    @JvmField var token: String? = null
    @JvmField var firstLoad = true
    @JvmField var cursor: String? = null
    var selectedItem: JsonObject? = null
    @JvmField val feedItems = ArrayList<ActivityFeedItem?>()
    @JvmField val itemIds = ArrayList<String>()
    @JvmField val commentItems = ArrayList<ActivityFilterEntry>()
    @JvmField val feedStore = ActivityFeedAdapter(context)
    @JvmField val filterStore = FeedFilterAdapter(context)
    fun getContext() = context
    fun getToken() = token
    fun setToken(token: String?) { this.token = token }
    fun setFirstLoad(firstLoad: Boolean) { this.firstLoad = firstLoad }
    fun setCursor(cursor: String?) { this.cursor = cursor }
    fun getFeedItems() = feedItems
    fun getItemIds() = itemIds
    fun getCommentItems() = commentItems
    fun getFeedStore() = feedStore
    fun getFilterStore() = filterStore

    /** A comment on a post (isFeed) or on one birthday (position, childPosition) of a birthday row. */
    fun addComment(isFeed: Boolean, feedId: Int, comment: String, position: Int, childPosition: Int) {
        val body = JsonObject()
        body.addProperty("activityId", feedId)
        body.addProperty("message", comment)
        body.addProperty("visibility", "pub")
        send("AddCommentsToItems") { repository.addCommentsToItems(body) }
    }

    /** A like of one comment (commentId) of the post feedId, reported as "AddLikeToComments". */
    fun likeComment(feedId: Int, commentId: Int) {
        val body = JsonObject()
        body.addProperty("activityId", feedId)
        body.addProperty("commentId", commentId)
        send("AddLikeToComments") { repository.addLikeToCommentItems(body) }
    }

    /** The action button: posts pendingState.message as a post of the picked type (cursor) through AddNewItemsCallback. */
    fun onAddNewClick(view: View) {
        val text = pendingState.message?.trim() ?: ""
        if (text == "") {
            commentView?.onPair("e", context.getString(R.string.activity_feed_enter_text))
            return
        }
        val body = JsonObject()
        body.addProperty("activityType", cursor)
        body.addProperty("objectText", text)
        body.addProperty("visibility", "pub")
        body.addProperty("isNotify", true)
        body.addProperty("notifyStatus", "P")
        body.addProperty("createdOn", getCurrentDateWithTime())
        selectedItem = body
        authSettings.refreshAccessToken(AddNewItemsCallback(this))
    }

    /** Sends one request once the token is fresh and reports the server's message to feedView under [api]. */
    private fun send(api: String, request: suspend () -> DefultObjectResponse) {
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSuccess() {
                feedView?.refresh()
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val response = request()
                        feedView?.updateItems(mapOf("api" to api, "message" to JSONObject(response.data.toString()).getString("message")))
                    } catch (e: DataReadException) { feedView?.let { MessageHelper.showErrorMessage(e, it, true) }
                    } catch (e: ResponseException) { feedView?.setFlag("", false)
                    } catch (e: ContentException) { feedView?.setFlag("", false)
                    } catch (e: DataWriteException) { feedView?.setFlag("", false) }
                }
            }
            override fun onStateFailure() { feedView?.setFlag(context.getString(R.string.text_failed), true) }
            override fun onStateSignout() { authSettings.logout() }
        })
    }
}
