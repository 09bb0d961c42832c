package activityfeed.model

import org.json.JSONArray
import org.json.JSONObject

/**
 * One birthday of a birthday row: parentPosition is the row's index in the feed, childPosition its
 * own index in the row.
 */
class ActivityFeedBirthdayItem(
    var parentPosition: Int,
    val childPosition: Int,
    val feedId: Int,
    val name: String,
    val imagePath: String,
    val description: String,
    val textObject: JSONObject,
    val userId: String,
    val date: String,
    val tag: String,
    val visibility: String,
    var commentCount: Int,
    var reactionCount: Int,
    val comments: JSONArray,
    val likes: JSONArray,
    var isReacted: Boolean
) {
    var selected = false
    val position get() = parentPosition
    val id get() = userId
    val requestCount get() = reactionCount
    val birthdayCount get() = commentCount
}
