/*
 * Keeps one process-wide controller that opens the noticeboard screen. Building it through Builder
 * stores it in the companion's INSTANCE, so instance works only after build has run, and a later
 * build replaces the earlier controller.
 */
package com.obladex.hcmv3.noticeboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.obladex.hcmv3.noticeboard.ui.activity.NoticeboardActivity

class NoticeboardController {
    private val context :Context

    private constructor(builder:Builder) {
        context = builder.context
        INSTANCE = this
    }

    companion object {
        private var INSTANCE: NoticeboardController? = null

        val instance: NoticeboardController
            get() {
                return INSTANCE ?: throw RuntimeException("NoticeBoardController isn't initialized.")
            }
    }

    fun startNoticeboard(activity: Activity) {
        // The intent is built on the stored context but launched from the activity passed in.
        var i = Intent(context, NoticeboardActivity::class.java)
        activity.startActivity(i)
    }

    class Builder(val context: Context) {
        fun build(): NoticeboardController {
            return NoticeboardController(this)
        }
    }
}
