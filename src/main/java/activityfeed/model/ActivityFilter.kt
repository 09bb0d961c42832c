package activityfeed.model

import java.io.Serializable

/**
 * Both fields stay null until set.
 */
class ActivityFilter: Serializable {
    var filterType: String? = null
    var filterValue: String? = null
}
