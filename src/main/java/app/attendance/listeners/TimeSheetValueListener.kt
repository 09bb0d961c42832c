/*
 * Handles a year pick on the time sheet screen. It parses the chosen text as the year, stores it,
 * and fetches the time sheet for that year and the stored month after a token refresh.
 */
package app.attendance.listeners

import app.adapter2.StringSelectAdapter
import app.overtime.TimeSheetFetchCallback
import com.obladex.hcmv3.attendance.ui.activity.TimeSheetActivity

class TimeSheetValueListener(
    private val activity: TimeSheetActivity
) : StringSelectAdapter.OnItemSelectedListener {

    override fun onItemSelected(item: String) {
        // VALUE SELECTED LISTENER
        if (item != null) {
            val viewModel = activity.viewModel
            // toInt throws NumberFormatException for an empty or non-digit string, so the adapter
            // must offer only numeric year strings.
            val year = item.toInt()
            viewModel.selectedYear = year
            val month = viewModel.selectedMonth
            viewModel.authSettings.refreshAccessToken(
                TimeSheetFetchCallback(viewModel, year, month)
            )
        }
    }
}
