package com.obladex.hcmv3.start

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractImageTextBinding
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.messaging.RemoteMessage
import com.obladex.hcmv3.fcm.NotifiFirebaseMessagingService
import com.obladex.hcmv3.noticeboard.ui.activity.NoticeboardActivity
import com.obladex.hcmv3.time.ui.activity.TimeLogMapActivity
import org.json.JSONObject
import org.junit.Assert.assertFalse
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

    /** The splash's caption (with this year) and the app's version; nobody signed in, it goes on to sign-in. */
    @Test
    fun notSignedInGoesToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val b = SignInFlow.binding<AbstractImageTextBinding>(splash)
        assertEquals(listOf("HCM ${java.time.Year.now().value}  v3", "Version 3.0.0"), listOf(b.titleText.text.toString(), b.valueText.text.toString()))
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

    /**
     * Signed in, with a newer version than the app's on the server: the update dialog shows instead of the dashboard.
     * Recommended: "Later" goes on to the dashboard. Forced (the app is below the minimum): "Take" opens the store
     * listing and "Later" closes the app.
     */
    @Test
    fun newerVersionAsksToUpdate() {
        signIn()
        val version = StandInServer.state().company("acme").getAsJsonObject("appVersion")
        version.addProperty("latest", "3.1.0")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        SignInFlow.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_retry) != null }
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_retry).performClick()
        next(splash, DashBoardActivity::class.java)

        while (shadowOf(splash).nextStartedActivity != null) continue
        version.addProperty("minimum", "3.1.0")
        ShadowDialog.reset()
        val forced = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        SignInFlow.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_retry) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        assertEquals("market://details?id=com.obladex.hcmv3", shadowOf(forced).nextStartedActivity.dataString)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_retry).performClick()
        assertTrue(forced.isFinishing)
        assertEquals(null, shadowOf(forced).nextStartedActivity)
    }

    /** Signed in, the splash waiting on its update question: a time-sheet notification tapped then reaches it and opens the time sheet. */
    @Test
    fun notificationToTheWaitingSplashOpensItsScreen() {
        signIn()
        StandInServer.state().company("acme").getAsJsonObject("appVersion").addProperty("latest", "3.1.0")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        SignInFlow.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_retry) != null }
        splash.newIntent(Intent("provider-body-time").putExtra("intentType", "notification").putExtra("type", "timeSheet"))
        next(splash.get(), TimeSheetActivity::class.java)
    }

    /** Offline (nothing answers the connectivity check): the splash asks for a connection and waits; once online it goes on to sign-in. */
    @Test
    fun offlineAsksForAConnectionThenGoesOn() {
        StandInServer.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val text = SignInFlow.binding<AbstractImageTextBinding>(splash).subtitleText
        val offline = splash.getString(R.string.you_need_an_active_internet_connection_to_use_this_app)
        SignInFlow.idleUntil { text.text.toString() == offline && text.visibility == View.VISIBLE }
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        StandInServer.start()
        SignInFlow.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(listOf(LoginActivity::class.java.name, View.GONE), listOf(shadowOf(splash).nextStartedActivity.component!!.className, text.visibility))
    }

    /** USB debugging on: the splash warns, goes nowhere and closes the app two seconds later. */
    @Test
    fun adbEnabledWarnsAndCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        SignInFlow.idleUntil { SignInFlow.toastText() != null }
        assertEquals(app.getString(R.string.ciw), SignInFlow.toastText())
        SignInFlow.idleUntil { splash.isFinishing }
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    /**
     * Signed in: the Assistant's check-in reaches the time log through the dashboard, in check-in mode, and is
     * reported done, also when that dashboard's load stores the company logo; an unknown feature is reported failed
     * and opens the plain dashboard.
     */
    @Test
    fun assistantCheckInOpensTheTimeLog() {
        SignInFlow.installBrowser()
        val first = SignInFlow.dashboard() // as after install, the deep link's dashboard stores the company logo in the same load
        first.authDataHandler.storage.putString(first.getString(R.string.company_logo_path), "")
        val token = "actions.fulfillment.extra.ACTION_TOKEN"
        val checkIn = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_VIEW).putExtra("featureParam", "CHECK_IN").putExtra(token, "t1")).setup().get()
        val home = next(checkIn, DashBoardActivity::class.java)
        assertEquals("http://schema.org/CompletedActionStatus", FirebaseUserActions.getInstance(checkIn).lastEnded.actionStatus)
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java, home).setup().get()
        val timeLog = next(dashboard, TimeLogMapActivity::class.java)
        assertTrue(timeLog.getBooleanExtra("deepLinkEnable", false) && timeLog.getBooleanExtra("isCheckIn", false))

        while (shadowOf(checkIn).nextStartedActivity != null) continue
        val unknown = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_VIEW).putExtra("featureParam", "ORDER_TAXI").putExtra(token, "t2")).setup().get()
        assertEquals("http://schema.org/FailedActionStatus", FirebaseUserActions.getInstance(unknown).lastEnded.actionStatus)
        assertFalse(next(unknown, DashBoardActivity::class.java).getBooleanExtra("deepLinkEnable", true))
    }

    /** Signed in: a notice's push message becomes a notification whose splash opens the notice board with that notice. */
    @Test
    fun noticeNotificationOpensTheNoticeboard() {
        SignInFlow.installBrowser(); SignInFlow.dashboard() // after sign-in the dashboard has opened once (it stores the colours the board reads)
        val service = Robolectric.setupService(NotifiFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Notice", "body" to "New policy", "NotificationType" to "Notice", "NoticeDocumentId" to "502")))
        val tap = shadowOf(shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(0).contentIntent).savedIntent
        assertEquals("provider-body-notice", tap.action)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        val notice = next(splash, NoticeboardActivity::class.java)
        assertEquals("notifi", notice.getStringExtra("type"))
        assertEquals(502, JSONObject(notice.getStringExtra("NoticeDocument")!!).getInt("noticeDocumentId"))
        val board = Robolectric.buildActivity(NoticeboardActivity::class.java, notice).setup().visible().get()
        SignInFlow.idleUntil { board.findViewById<RecyclerView>(R.id.secondary_title).adapter!!.itemCount == 2 }
    }

    /** The next screen of [type] the app starts, passing over the others (the started list is the app's). */
    private fun next(from: Activity, type: Class<*>): Intent {
        var found: Intent? = null
        SignInFlow.idleUntil { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }?.also { found = it } != null }
        return found!!
    }

    private fun signIn() {
        SignInFlow.installBrowser()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        SignInFlow.companyCode(login, "acme")
        SignInFlow.oidc(login)
        while (shadowOf(login).nextStartedActivity != null) continue
    }
}
