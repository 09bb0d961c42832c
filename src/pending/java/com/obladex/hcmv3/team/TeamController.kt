package com.obladex.hcmv3.team

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.obladex.hcmv3.team.ui.activity.TeamContactActivity

/**
 * Each build() replaces the shared instance, so getInstance() returns the controller built most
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


    companion object {
        private var INSTANCE: TeamController? = null

        /**
         * Throws until a Builder has called build() at least once.
         */
        fun getInstance(): TeamController {
            return INSTANCE
                ?: throw RuntimeException("TeamController isn't initialized.")
        }
    }

}
