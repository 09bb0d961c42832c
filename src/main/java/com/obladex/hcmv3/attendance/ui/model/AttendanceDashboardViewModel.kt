/*
 * Starts one of three attendance screens from a clicked view. Each method takes the View, so it
 * can serve as a click handler, and uses that view's context to launch the activity. No extras go
 * into any Intent, and the class holds no state.
 */
package com.obladex.hcmv3.attendance.ui.model

import android.content.Intent
import android.view.View

import androidx.lifecycle.ViewModel

import com.obladex.hcmv3.attendance.ui.activity.PostOverTimeRequestActivity
import com.obladex.hcmv3.attendance.ui.activity.PriorOverTimeRequestActivity
import com.obladex.hcmv3.attendance.ui.activity.TimeSheetActivity

class AttendanceDashboardViewModel : ViewModel() {

    fun openMyAttendance(view: View) {
        Intent(view.context, TimeSheetActivity::class.java).also {
            view.context.startActivity(it)
        }
    }

    fun openPostOverTime(view: View) {
        Intent(view.context, PostOverTimeRequestActivity::class.java).also {
            view.context.startActivity(it)
        }
    }

    fun openOverTime(view: View) {
        Intent(view.context, PriorOverTimeRequestActivity::class.java).also {
            view.context.startActivity(it)
        }
    }

}
