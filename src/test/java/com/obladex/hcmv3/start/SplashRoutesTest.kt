package com.obladex.hcmv3.start

import android.content.Intent
import android.view.View
import com.obladex.hcmv3.R
import com.obladex.hcmv3.attendance.ui.activity.TimeSheetActivity
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
import com.obladex.hcmv3.ui.activity.DashBoardActivity
import com.obladex.hcmv3.ui.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** Splash: once the connection check passes it routes by the session, the update check and the intent it was opened with. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutesTest {
    @Before fun start() { StandInServer.start() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun notSignedInGoesToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        SignInFlow.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    /** Signed in: an Assistant leave-balance intent reaches the dashboard with its flags; a time-sheet notification opens the time sheet. */
    @Test
    fun signedInIntentsOpenTheirScreens() {
        signIn()
        val assistant = Intent(Intent.ACTION_VIEW).putExtra("featureParam", "LEAVE_BALANCE")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, assistant).setup().get()
        SignInFlow.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val dashboard = shadowOf(splash).nextStartedActivity
        assertEquals(DashBoardActivity::class.java.name, dashboard.component!!.className)
        assertTrue(dashboard.getBooleanExtra("deepLinkEnable", false) && dashboard.getBooleanExtra("leaveBalance", false))

        val notification = Intent("provider-body-time").putExtra("intentType", "notification").putExtra("type", "timeSheet")
        val splash2 = Robolectric.buildActivity(SplashActivity::class.java, notification).setup().get()
        // the started-activity queue is the app's: the first splash's later dashboard start may come first
        SignInFlow.idleUntil { generateSequence { shadowOf(splash2).nextStartedActivity }.any { it.component!!.className == TimeSheetActivity::class.java.name } }
    }

    /** Signed in, with a newer version than the app's on the server: the update dialog shows instead of the dashboard. */
    @Test
    fun newerVersionAsksToUpdate() {
        signIn()
        StandInServer.state().company("acme").getAsJsonObject("appVersion").addProperty("latest", "3.1.0")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        SignInFlow.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_retry) != null }
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    private fun signIn() {
        SignInFlow.installBrowser()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        SignInFlow.companyCode(login, "acme")
        SignInFlow.oidc(login)
        while (shadowOf(login).nextStartedActivity != null) continue
    }
}
