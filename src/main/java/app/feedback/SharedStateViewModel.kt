/*
 * A plain holder for a goal profile, a reply profile, an owner type and a count.
 */
package app.feedback

import androidx.lifecycle.ViewModel

class SharedStateViewModel: ViewModel() {
    var profile: GoalTarget? = null
    var teamProfile: ReplyGoalTarget? = null
    var ownerType: String? = null
    var count:Int = 0
}
