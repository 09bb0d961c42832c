package activityfeed.model

import java.io.Serializable

/**
 * Both fields stay null until set.
 */
class ActivityFilter: Serializable {
    var filterType: String? = null
    var filterValue: String? = null
    /** The comment's post (activityId) and id: a tap on the comment likes it. */
    var feedId = 0
    var commentId = 0
}
