/*
 * Handles a month pick on the time sheet screen by storing a 1-based month on the view model. It
 * then refreshes the access token and fetches the time sheet for the stored year and that month.
 */
package app.attendance.listeners

import app.adapter2.MonthAdapter
import app.overtime.TimeSheetFetchCallback
import com.obladex.hcmv3.attendance.ui.activity.TimeSheetActivity

class TimeSheetItemChoiceListener(
    private val activity: TimeSheetActivity
) : MonthAdapter.MonthClickListener {

    override fun onMonthClick(position: Int, month: String) {
        // CHOICE ITEM CLICK LISTENER FOR MONTHS
        if (month != null) {
            val viewModel = activity.viewModel
            // Positions are 0-based, so position 0 becomes month 1 and position 11 becomes month
            // 12.
            val selectedMonth = position + 1
            viewModel.selectedMonth = selectedMonth
            val year = viewModel.selectedYear
            viewModel.authSettings.refreshAccessToken(
                TimeSheetFetchCallback(viewModel, year, selectedMonth)
            )
        }
    }
}
