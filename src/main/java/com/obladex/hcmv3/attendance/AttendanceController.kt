/*
 * Keeps one process-wide controller: each build() runs the init block, which stores the new
 * instance in the companion field and replaces any earlier one. Callers must build once with a
 * Context before reading instance, which throws until then. startTimeSheet opens the attendance
 * dashboard using that stored context.
 */
package com.obladex.hcmv3.attendance

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.obladex.hcmv3.attendance.ui.activity.AttendanceDashboardActivity

/**
 * AttendanceController is a start point of the library.
 * Use AttendanceController.Builder to init.
 */
class AttendanceController private constructor(builder: Builder) {
    val context: Context = builder.context
    companion object {
        private var controller: AttendanceController? = null

        val instance: AttendanceController
            get(){
                if (controller != null) {
                    return controller!!
                }
                // Reached only when no Builder.build() call has happened yet in this process.
                throw RuntimeException("AttendanceController isn't initialized.")
            }
    }

    fun startTimeSheet(activity: Activity){
        // The Intent is built from the stored builder context, and the activity argument only
        // launches it.
        activity.startActivity(Intent(context, AttendanceDashboardActivity::class.java))
    }

    init {
        controller = this
    }

    class Builder(val context: Context) {

        fun build() : AttendanceController {
            return AttendanceController(this)
        }
    }
}
