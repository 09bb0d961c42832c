/*
 * Sends dashboard actions to the leave screens, with each method starting one activity from the
 * context of the view passed in. Every method takes a View, which fits the click-handler signature
 * that layouts bind to. No state is held, so the methods can be called in any order.
 */
package com.obladex.hcmv3.leave.ui.model

import android.content.Intent
import android.view.View

import androidx.lifecycle.ViewModel

import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity
import com.obladex.hcmv3.leave.ui.activity.CancelLeaveActivity
import com.obladex.hcmv3.leave.ui.activity.LeaveCalenderActivity
import com.obladex.hcmv3.leave.ui.activity.LeaveSummeryActivity

class LeaveDashboardViewModel : ViewModel() {

    fun openLeaveCalendar(view: View) {
        // The view's context should be an Activity, because starting an activity from a
        // non-Activity context without FLAG_ACTIVITY_NEW_TASK throws at runtime.
        val intent = Intent(view.context, LeaveCalenderActivity::class.java)
        view.context.startActivity(intent)
    }

    fun openApplyLeave(view: View) {
        val intent = Intent(view.context, ApplyLeaveActivity::class.java)
        view.context.startActivity(intent)
    }

    fun openLeaveHistory(view: View) {
        val intent = Intent(view.context, LeaveSummeryActivity::class.java)
        view.context.startActivity(intent)
    }

    fun openCancelLeave(view: View){
        val intent = Intent(view.context, CancelLeaveActivity::class.java)
        view.context.startActivity(intent)
    }


}
