/*
 * Keeps the controller most recently built through Builder in a static slot that instance reads,
 * throwing until one exists, and opens the feed screen.
 */
package com.obladex.hcmv3.activityfeed

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.obladex.hcmv3.activityfeed.ui.activity.ActivityFeedActivity

class ActivityFeedController private constructor(builder: Builder) {

    val context: Context = builder.context

    init {
        // Each build replaces the shared instance, so later reads see the newest controller.
        INSTANCE = this
    }

    fun startActivityFeed(activity: Activity) {
        // The intent uses the stored context; the given activity only starts it.
        activity.startActivity(Intent(context, ActivityFeedActivity::class.java))
    }

    class Builder(val context: Context) {

        fun build(): ActivityFeedController {
            return ActivityFeedController(this)
        }
    }

    companion object {

        private var INSTANCE: ActivityFeedController? = null

        /** instance
         * @return instance of controller
         * @throws RuntimeException if controller isn't initialized
         */
        val instance: ActivityFeedController
            get() = if (INSTANCE != null) INSTANCE!! else throw RuntimeException("ActivityFeedController isn't initialized.")
    }
}
