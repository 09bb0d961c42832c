package com.obladex.hcmv3.team

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.obladex.hcmv3.team.ui.activity.TeamContactActivity
import com.obladex.hcmv3.team.ui.activity.TeamProfileActivity

/**
 * Each build() replaces the shared instance, so instance returns the controller built most
 * recently.
 */
class TeamController private constructor(builder: Builder) {
    val context: Context = builder.context

    class Builder(val context: Context) {
        fun build(): TeamController {
            return TeamController(this)
        }
    }

    init {
        INSTANCE = this
    }

    fun startTeamContact(activity: Activity) {
        // The intent uses the stored context, but the given activity launches it.
        val intent = Intent(context, TeamContactActivity::class.java)
        activity.startActivity(intent)
    }

    // Opened from a request's detail screen: without the "team" extra the profile is read by code.
    fun openProfile(activity: Activity, employeeId: String) {
        activity.startActivity(Intent(context, TeamProfileActivity::class.java).putExtra("employeeId", employeeId))
    }


    companion object {
        private var INSTANCE: TeamController? = null

        /**
         * Null until a Builder has called build() at least once.
         */
        val instance: TeamController?
            get() = INSTANCE
    }

}
