package app.leave.callbacks

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.leave.ui.activity.LeaveSummeryActivity
import com.obladex.hcmv3.leave.ui.activity.TeamLeaveSummaryListDetailActivity

/** The names LeaveSummeryPageListener reads the summary screen's tabs and colours by. */
val LeaveSummeryActivity.firstTabView get() = tabTitleMy
val LeaveSummeryActivity.secondTabView get() = tabTitleTeam
/** The faded primary colour the screen gives the unselected tab's background. */
val LeaveSummeryActivity.accentColor get() = primaryColor
fun LeaveSummeryActivity.getThemeColors(): AuthDataHandler = authDataHandler
fun AuthDataHandler.getInactiveColor(): String = unselectedTextColor()
fun TeamLeaveSummaryListDetailActivity.getThemeColors(): AuthDataHandler = authDataHandler
