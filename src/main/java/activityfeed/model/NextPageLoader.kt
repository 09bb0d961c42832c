/*
 * Loads one page of activity feed items once a state check succeeds, using nextDate as the page
 * cursor. The response JSON is parsed into ActivityFeedItem objects, which are appended to the
 * view model's feed list, or replace it when clearList is set. The whole list is then pushed to
 * feedStore, and the next cursor is kept in viewModel.token. A short page with a cursor chains
 * another appending NextPageLoader through refreshAccessToken. Paging therefore repeats until the
 * list has more than 8 items or no cursor is left.
 */
package activityfeed.model

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * nextDate is read with !! when loading starts, so it must be non-null by then.
 */
class NextPageLoader(
    private val viewModel: ActivityFeedViewModel,
    private val nextDate: String?,
    private val clearList: Boolean
): StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
    override fun onStateFailure() {
        viewModel.feedView?.setFlag(viewModel.context.getString(R.string.general_error_message), true)
    }
    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response: DefultObjectResponse =
                    viewModel.repository.getActivityFeedItemsList(nextDate!!)
                val root = JSONObject(response.data.toString())

                // isNull is true for both an absent key and a JSON null, and either case leaves
                // token null, which ends paging.
                viewModel.token =
                    if (!root.isNull("nextActivityDate"))
                        root.getString("nextActivityDate")
                    else
                        null

                val data: JSONArray = root.getJSONArray("activities")
                val feedItems = viewModel.getFeedItems()
                if(clearList)
                    feedItems.clear()
                for (i in 0 until data.length()) {
                    val feedItemObj: JSONObject = data.getJSONObject(i)
                    val viewType = if (feedItemObj.getString("activityType") == "birthday") 2 else 1
                    val birthDaysFeedItems: MutableList<ActivityFeedBirthdayItem> = mutableListOf()

                    if(viewType == 2) {
                        val data2 : JSONArray = feedItemObj.getJSONArray("birthdays")
                        for (j in 0 until data2.length()) {
                            val feedItemObj2 = data2.getJSONObject(j)
                            // Each entry of a birthday group gets the current list size as its id,
                            // the index its parent will take. With 3 items already listed, every
                            // entry in the next group gets id 3, and j gives its place in the
                            // group.
                            val id = feedItems.size
                            // read for validation only, the value is not kept
                            feedItemObj.getBoolean("isDeletable")
                            // Name, content, likes and comments come from the birthday entry.
                            // Date, type, visibility and the first image path come from the parent
                            // activity.
                            val feedItem2 = ActivityFeedBirthdayItem(
                                id,
                                j,
                                feedItemObj2.getInt("activityId"),
                                feedItemObj2.getString("name"),
                                feedItemObj.getString("userImagePath"),
                                feedItemObj2.getString("contentHtml"),
                                feedItemObj2.getJSONObject("contentJson"),
                                feedItemObj2.getString("userImagePath"),
                                feedItemObj.getString("activityDate"),
                                feedItemObj.getString("activityType"),
                                feedItemObj.getString("visibility"),
                                feedItemObj2.getJSONArray("comments").length(),
                                feedItemObj2.getJSONArray("likes").length(),
                                feedItemObj2.getJSONArray("comments"),
                                feedItemObj2.getJSONArray("likes"),
                                feedItemObj2.getBoolean("isLiked")
                            )
                            birthDaysFeedItems.add(feedItem2)
                        }
                    }
                    // getItemIds() is read at i % 5, so page item 7 takes entry 2. The last
                    // argument is a blank ActivityFeedBirthdayItem with zero ids.
                    val feedItem = ActivityFeedItem(
                        viewType,
                        feedItemObj.getInt("activityId"),
                        feedItemObj.getString("name"),
                        feedItemObj.getString("userImagePath"),
                        feedItemObj.getString("pictureURL"),
                        feedItemObj.getString("contentHtml"),
                        feedItemObj.getString("contentJson"),
                        feedItemObj.getString("activityDate"),
                        feedItemObj.getString("activityType"),
                        feedItemObj.getBoolean("isDeletable"),
                        feedItemObj.getString("visibility"),
                        feedItemObj.getJSONArray("comments").length(),
                        feedItemObj.getJSONArray("likes").length(),
                        feedItemObj.getJSONArray("comments"),
                        feedItemObj.getJSONArray("likes"),
                        feedItemObj.getBoolean("isLiked"),
                        birthDaysFeedItems,
                        viewModel.getItemIds().get(i % 5),
                        ActivityFeedBirthdayItem(
                            0,
                            0,
                            0,
                            "",
                            "",
                            "",
                            JSONObject(),
                            "",
                            "",
                            "",
                            "",
                            0,
                            0,
                            JSONArray(),
                            JSONArray(),
                            false
                        )
                    )
                    feedItems.add(feedItem)
                }
                viewModel.feedStore.updateItems(viewModel.context, feedItems)
                viewModel.firstLoad = false

                // With 0 items and no cursor, the feed is flagged empty through pendingState.liked
                // and emit(315). With, for example, 5 items and a cursor, another page is
                // requested and firstLoad is set back to true.
                if((feedItems.size == 0) && (viewModel.token == null)) {
                    viewModel.pendingState.liked = true
                    // notify observers of the changed state
                    viewModel.pendingState.emit(315)
                } else if((feedItems.size <= 8) && (viewModel.token != null)) {
                    val nextPageLoader = NextPageLoader(
                        viewModel,
                        viewModel.token,
                        false
                    )
                    viewModel.authSettings.refreshAccessToken(nextPageLoader)
                    viewModel.firstLoad = true
                }
            } catch (ex: DataReadException) {
                // A read error is treated as an empty feed: the list is cleared and stored, and
                // the same empty signal is emitted.
                viewModel.getFeedItems().clear()
                viewModel.feedStore.updateItems(viewModel.context, viewModel.getFeedItems())
                viewModel.pendingState.liked = true
                viewModel.pendingState.emit(315)
            } catch (ex: ResponseException) {
                viewModel.feedView?.setFlag("", false)
            } catch (ex: ContentException) {
                // Only a content error passes its own message to setFlag with true.
                viewModel.feedView?.setFlag(ex.message.toString(), true)
            } catch (ex: DataWriteException) {
                viewModel.feedView?.setFlag("", false)
            }
        }
    }
}
