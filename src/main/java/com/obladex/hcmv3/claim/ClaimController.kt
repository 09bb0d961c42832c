/*
 * Opens the claim dashboard screen and keeps a shared controller reachable through the companion's
 * getInstance.
 */
package com.obladex.hcmv3.claim

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.obladex.hcmv3.claim.ui.activity.ClaimDashboardActivity

class ClaimController private constructor(builder: Builder) {
    val context = builder.context

    /**
     * Every build replaces the shared instance, so getInstance returns the controller built last,
     * and it throws until the first build.
     */
    init {
        instance = this
    }

    fun startClaimDashBoard(activity: Activity){
        // The intent is built from the builder's context, while the given activity launches it.
        val iFaq = Intent(context, ClaimDashboardActivity::class.java)
        activity.startActivity(iFaq)
    }

    companion object {
        private var instance: ClaimController? = null

        fun getInstance(): ClaimController {
            instance?.let {
                return it
            }
            throw RuntimeException("ClaimController isn't initialized.")
        }
    }

    class Builder(val context: Context) {
        fun build(): ClaimController {
            return ClaimController(this)
        }
    }
}
