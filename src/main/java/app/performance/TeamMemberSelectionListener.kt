/*
 * Records a tapped team member's name text and list position in the view model, then refreshes the
 * token with TeamGoalSummaryCallback.
 */
package app.performance

import app.adapters.EmployeeListAdapter
import app.feedback.ImageInfo
import app.feedback.TeamGoalSummaryCallback

class TeamMemberSelectionListener(private val fragment: TeamGoalSummaryFragment) : EmployeeListAdapter.OnEmployeeClickListener {
    override fun onEmployeeClick(info: ImageInfo, position: Int) {
        info?.let {
            val viewModel = fragment.viewModel
            viewModel.selectedEmployeeId = info.name.toString()
            // This selectedIndex is what TeamGoalSelectionListener later reports and what
            // updateItems scrolls to.
            viewModel.selectedIndex = position
            val callback = TeamGoalSummaryCallback(viewModel)
            viewModel.authSettings.refreshAccessToken(callback)
        }
    }

}
