/*
 * Handles a month pick by storing it one-based on the fragment's view model and queueing a leave
 * summary task for the selected year and that month.
 */
package app.leave.summary

import adapters.MonthListAdapter

import app.leave.viewmodel.TeamLeaveSummaryTask

class MonthSelectListener(val fragment: TeamLeaveSummaryFragment) : MonthListAdapter.MonthSelectionListener {
    override fun onMonthSelected(month: Int, detail: String) {

        detail?.also {
            // Position 0 is stored as month 1.
            fragment.viewModel.selectedMonth = month + 1

            fragment.viewModel.run {
                taskRunner.submit(TeamLeaveSummaryTask(this, this.selectedYear, this.selectedMonth))
            }
        }

    }

}
