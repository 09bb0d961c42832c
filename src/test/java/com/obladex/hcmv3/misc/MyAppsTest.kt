/*
 * Signs in as another user and builds the apps screen directly. It waits for the screen's only
 * list to hold two apps, taps the second, and checks that this starts a view intent for that app's
 * store page instead of a screen of this app.
 */
package com.obladex.hcmv3.misc

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.myapps.ui.activity.AppDashboardActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** My apps (no tile or controller routes to it; started as its own screen): the role's apps, one opened. */
@RunWith(RobolectricTestRunner::class)
class MyAppsTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun managersAppsOpenTheirStorePage() {
        SignInFlow.dashboard("dilani")
        val apps = Robolectric.buildActivity(AppDashboardActivity::class.java).setup().visible().get()
        // single() fails the test unless the screen holds exactly one list.
        val grid = MiscFlow.views(apps, RecyclerView::class.java).single()
        // The list fills from the server; this sign-in is expected to yield exactly two apps.
        SignInFlow.idleUntil { grid.adapter!!.itemCount == 2 }
        SignInFlow.layout(grid)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The tap's result is read as the next intent the apps screen started.
        val open = shadowOf(apps).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.acme.approvals", open.dataString)
    }
}
