/*
 * Serializable holder for one filter's type and value, both nullable and unset by default.
 */
package activityfeed.model

import java.io.Serializable

class ActivityFilterEntry : Serializable {
    var filterType: String? = null
    var filterValue: String? = null
}
