/*
 * Reacts to a year string picked from a list: parses it with toInt, stores it as the selected
 * year, resets the retry count and reloads the summary.
 */
package app.leave.summary

import adapters.StringListAdapter
import app.leave.viewmodel.LeaveSummaryCallbacks

class LeaveTypeSelectionHandler constructor(val fragment: LeaveSummaryFragment) :
    StringListAdapter.OnStringSelectedListener {

    override fun onItemSelected(value: String) {
        if (value != null) {
            fragment.viewModel.selectedYear = value.toInt()
            fragment.viewModel.retryCount = 0
            fragment.viewModel.authSettings.load(LeaveSummaryCallbacks(fragment.viewModel))
        }
    }

}
