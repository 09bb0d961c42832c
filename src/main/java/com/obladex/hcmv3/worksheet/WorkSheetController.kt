/*
 * Keeps one shared WorkSheetController and opens the worksheet request screen. Calling
 * Builder.build() runs init, which stores the context and registers the new object in the
 * companion, so instance throws RuntimeException until build() has run, and each later build
 * replaces the stored controller.
 */
package com.obladex.hcmv3.worksheet

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.obladex.hcmv3.worksheet.ui.activity.WorkSheetRequestActivity

class WorkSheetController private constructor(builder: Builder) {
    val context: Context

    /**
     * The intent is built from the stored context, but the screen is started through the caller's
     * activity.
     */
    fun startWorkSheetRequest(activity: Activity) {
        val intent = Intent(context, WorkSheetRequestActivity::class.java)
        activity.startActivity(intent)
    }

    class Builder(val context: Context) {
        fun build(): WorkSheetController{
            return WorkSheetController(this)
        }
    }

    init {
        context = builder.context
        controller = this
    }

    companion object {
        private var controller: WorkSheetController? = null
        val instance: WorkSheetController
            get() {
                if (controller != null) {
                    return controller!!
                } else {
                    throw RuntimeException("WorkSheetController isn't initialized.")
                }
            }
    }
}
