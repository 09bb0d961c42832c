package listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.obladex.hcmv3.performance.ui.activity.GoalsSummeryActivity

/**
 * A goal's progress changed in GoalsDetailsActivity: "1010" (own goal) rebuilds the tabs on my goals,
 * "1013" (a team member's goal) rebuilds them on the team page with the member last chosen.
 */
class GoalsResultCallback(private val activity: GoalsSummeryActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (result.data?.getStringExtra("result")) {
            "1010" -> activity.setupTabs(false)
            "1013" -> activity.setupTabs(true)
        }
    }
}
