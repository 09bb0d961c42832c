package activityfeed.model

import org.json.JSONArray

/**
 * One row of the activity feed as NextPageLoader builds it: type 1 a post, 2 a birthday row whose
 * birthdays are listed in [birthdays] and whose picked entry is [birthdaySelected].
 */
class ActivityFeedItem(
    val type: Int,
    val feedId: Int,
    val title: String,
    val userId: String,
    val imageUrl: String?,
    val description: String,
    val textObject: String,
    val date: String,
    val tag: String,
    val showReview: Boolean,
    val visibility: String,
    var commentCount: Int,
    var reactionCount: Int,
    val comments: JSONArray,
    val likes: JSONArray,
    var isReacted: Boolean,
    val birthdays: MutableList<ActivityFeedBirthdayItem>,
    val color: String,
    var birthdaySelected: ActivityFeedBirthdayItem
) {
    var showBirthdayReaction = false
    val subItems get() = birthdays
}
