/*
 * Opens the screen that matches a tapped attendance dashboard menu entry, chosen by the entry's
 * object id. A null entry does nothing, and so does any id other than 12, 13, 15, 24 or 25.
 */
package app.attendance.listeners

import android.content.Intent
import app.adapter2.AttendanceTypeAdapter
import app.overtime.RoleRight
import com.obladex.hcmv3.attendance.ui.activity.AttendanceDashboardActivity
import com.obladex.hcmv3.attendance.ui.activity.PostOverTimeRequestActivity
import com.obladex.hcmv3.attendance.ui.activity.PriorOverTimeRequestActivity
import com.obladex.hcmv3.attendance.ui.activity.ShiftChangeActivity
import com.obladex.hcmv3.attendance.ui.activity.ShiftExchangeActivity
import com.obladex.hcmv3.attendance.ui.activity.TimeSheetActivity

class DashboardMenuListener(
    private val activity: AttendanceDashboardActivity
) : AttendanceTypeAdapter.AttendanceClickListener {

    override fun onAttendanceTypeClick(item: RoleRight?) {
        if (item == null) return

        // Each target is started through the dashboard activity with an explicit intent built on
        // its currentActivity context. No extras are attached, so the opened screen gets nothing
        // from the tapped entry.
        when (item.objectId) {
            12 -> activity.startActivity(
                Intent(activity.currentActivity, TimeSheetActivity::class.java)
            )
            13 -> activity.startActivity(
                Intent(activity.currentActivity, PriorOverTimeRequestActivity::class.java)
            )
            15 -> activity.startActivity(
                Intent(activity.currentActivity, PostOverTimeRequestActivity::class.java)
            )
            24 -> activity.startActivity(
                Intent(activity.currentActivity, ShiftChangeActivity::class.java)
            )
            25 -> activity.startActivity(
                Intent(activity.currentActivity, ShiftExchangeActivity::class.java)
            )
        }
    }
}
