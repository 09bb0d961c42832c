package app.leave.summary

import app.leave.viewmodel.LeaveYearViewModel
import app.leave.viewmodel.TeamLeaveSummaryModel
import app.prefs.AuthDataHandler

/** The names the leave summaries read the theme, the leave year and the view model's runner by. */
fun AuthDataHandler.getYear(): Int = leaveYear
fun AuthDataHandler.getTabTextColor(): String = tabTextColor()
fun AuthDataHandler.getTabSelectedTextColor(): String = selectedTabTextColor()
fun AuthDataHandler.getSelectedTextColor(): String = selectedTextColor()
fun AuthDataHandler.getUnselectedTextColor(): String = unselectedTextColor()
val LeaveYearViewModel.taskRunner get() = authSettings
/** A summary row's day and its days of leave on that day, as the team calendar reads them. */
val TeamLeaveSummaryModel.date get() = leaveDetailLeaveDate
val TeamLeaveSummaryModel.amount get() = leaveDetailsNoOfDays
