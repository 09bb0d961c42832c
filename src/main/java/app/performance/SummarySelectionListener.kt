/*
 * Forwards a tapped goal from GoalSummaryAdapter to MyGoalSummaryFragment's host, ignoring a null
 * goal or a missing host.
 */
package app.performance

import app.adapters.GoalSummaryAdapter
import app.feedback.GoalTarget

class SummarySelectionListener(private val fragment: MyGoalSummaryFragment) : GoalSummaryAdapter.OnGoalClickListener {
    override fun onGoalClick(goalTarget: GoalTarget?) {
        goalTarget?.let {
            fragment.listener?.onItemSelected(it)
        }
    }

}
