/*
 * Passes a tapped team goal to TeamGoalSummaryFragment's host, together with the view model's
 * appraiser id, appraiser type and selected index. A null goal or a missing host is ignored.
 */
package app.performance

import app.adapters.TeamGoalAdapter
import app.feedback.ReplyGoalTarget

class TeamGoalSelectionListener(private val fragment: TeamGoalSummaryFragment) : TeamGoalAdapter.OnTeamGoalClickListener {
    override fun onGoalClick(goalTarget: ReplyGoalTarget?) {
        goalTarget?.let {
            fragment.listener?.let {
                val viewModel = fragment.viewModel
                it.onMemberChosen(goalTarget, viewModel.appraiserId, viewModel.appraiserType, viewModel.selectedIndex)
            }
        }
    }

}
