/*
 * Keeps one process-wide LeaveController that opens the leave dashboard. Builder.build must run
 * before instance is read: init stores each newly built controller in the companion, replacing any
 * earlier one, and instance throws RuntimeException while none exists.
 */
package com.obladex.hcmv3.leave

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.obladex.hcmv3.leave.ui.activity.LeaveDashboardActivity

class LeaveController private constructor(builder: LeaveController.Builder) {


    val context: Context
    companion object {
        var leaveApiInterface: Void? = null
        private var controller: LeaveController? = null
        val instance: LeaveController

            get() {
                return controller ?: throw RuntimeException("LeaveController isn't initialized.")
            }
    }
    init {
        this.context = builder.context
        controller = this
    }

    fun startLeaveDashboard(activity: Activity) {
        // The intent uses the context given to the Builder, but the screen is started through the
        // caller's activity.
        val intent = Intent(context, LeaveDashboardActivity::class.java)
        activity.startActivity(intent)
    }
    class Builder(val context: Context) {
        fun build(): LeaveController {
            return LeaveController(this)
        }
    }

}
