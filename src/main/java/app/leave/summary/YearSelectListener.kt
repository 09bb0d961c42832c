/*
 * Handles a year pick by parsing the clicked label into the view model's selectedYear and queueing
 * a summary task for that year and the selected month.
 */
package app.leave.summary

import adapters.SimpleSelectableListAdapter

import app.leave.viewmodel.TeamLeaveSummaryTask

class YearSelectListener(private val fragment: TeamLeaveSummaryFragment) : SimpleSelectableListAdapter.OnSimpleItemClickListener {
    override fun onItemClick(detail: String?) {
        detail?.let {
            // toInt throws if the label is not a plain integer.
            fragment.viewModel.selectedYear = detail.toInt()
            val vModel = fragment.viewModel
            vModel.taskRunner.submit(TeamLeaveSummaryTask(vModel, vModel.selectedYear, vModel.selectedMonth))
        }
    }
}
