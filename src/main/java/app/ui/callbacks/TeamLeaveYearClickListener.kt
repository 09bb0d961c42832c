package app.ui.callbacks

import adapters.SelectableListAdapter
import app.leave.viewmodel.LeaveTypesCallback
import com.obladex.hcmv3.leave.ui.activity.TeamLeaveSummaryListDetailActivity
import com.obladex.hcmv3.leave.ui.activity.empId

/**
 * The team member's leave screen's year list listener, written from its one caller (it is in no file): a picked
 * year becomes the screen's year (kept in selectedMonth, as the screen seeds it) and the member's allocations
 * for it are fetched again, as the screen's first load does.
 */
class TeamLeaveYearClickListener(private val activity: TeamLeaveSummaryListDetailActivity) : SelectableListAdapter.OnItemClickListener {
    override fun onItemClick(item: String?) {
        item ?: return
        val viewModel = activity.viewModel
        viewModel.selectedMonth = item.toInt()
        viewModel.authSettings.execute(LeaveTypesCallback(viewModel, item.toInt(), viewModel.holder!!.empId))
    }
}
