/*
 * One listener serves every dashboard tile. onItemClick switches on the tapped item's id and hands
 * the activity to that feature's controller singleton, except for the profile, which opens by an
 * explicit Intent.
 */
package app.handlers2

import android.content.Intent
import app.ui.adapter2.DashboardMenuAdapter
import com.obladex.hcmv3.attendance.AttendanceController
import com.obladex.hcmv3.claim.ClaimController
import com.obladex.hcmv3.leave.LeaveController
import com.obladex.hcmv3.noticeboard.NoticeboardController
import com.obladex.hcmv3.payslip.PayslipController
import com.obladex.hcmv3.thingstodo.ThingsToDoController
import com.obladex.hcmv3.ui.activity.DashBoardActivity
import com.obladex.hcmv3.ui.activity.ProfileActivity
import com.obladex.hcmv3.worksheet.WorkSheetController
import dashboard.IndexedLabel
import time.TimeController

/** Dashboard tile taps: each menu id (DashboardViewModel's menu list) opens its feature's first screen. */
class DashboardMenuListener(private val activity: DashBoardActivity) : DashboardMenuAdapter.OnMenuClickListener {
    override fun onItemClick(item: IndexedLabel?) {
        // A null item or an unlisted id, such as 3 or 6, matches no branch, so the tap does
        // nothing.
        when (item?.id) {
            10101 -> ThingsToDoController.getInstance().startThingsToDo(activity)
            // Two ids lead to the noticeboard.
            10102, 10 -> NoticeboardController.instance.startNoticeboard(activity)
            1 -> AttendanceController.instance.startTimeSheet(activity)
            2 -> PayslipController.getInstance().startPayslip(activity)
            4 -> ClaimController.getInstance().startClaimDashBoard(activity)
            5 -> LeaveController.instance.startLeaveDashboard(activity)
            // instance is nullable here, and the !! throws if it was never set.
            7 -> TimeController.instance!!.start(activity, false, false)
            8 -> activity.startActivity(Intent(activity, ProfileActivity::class.java))
            9 -> WorkSheetController.instance.startWorkSheetRequest(activity)
        }
    }
}
