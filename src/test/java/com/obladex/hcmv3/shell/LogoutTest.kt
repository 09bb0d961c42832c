package com.obladex.hcmv3.shell

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obladex.hcmv3.fcm.NotifiFirebaseMessagingService
import com.obladex.hcmv3.start.SignInFlow
import dashboard.PushDeRegisterCallback
import net.openid.appauth.EndSessionRequest
import android.os.Looper
import app.auth.AuthManager
import com.obladex.hcmv3.ui.activity.ProfileActivity
import java.security.Permission
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import standin.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref

/**
 * Logout as the dashboard handles it: the push deregistration (nothing in the code starts it; the test hands it
 * the device payload) removes the device, then the dashboard starts the end-session request, which ends the sessions.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @Before fun start() { StandInServer.start() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun deregistersThenEndsTheSession() {
        val dashboard = ShellFlow.dashboard()
        Robolectric.buildService(NotifiFirebaseMessagingService::class.java).create().get().onNewToken("device-3")
        SignInFlow.idleUntil { StandInServer.state().devices["device-3"] == 1001 }

        val device = Ref.ObjectRef<JsonObject>().apply {
            element = JsonParser.parseString("""{"platform":"Android","employeeCode":0,"deviceToken":"device-3"}""").asJsonObject
        }
        dashboard.viewModel.authSettings.execute(PushDeRegisterCallback(dashboard.viewModel, device))
        SignInFlow.idleUntil { "device-3" !in StandInServer.state().devices }

        // earlier starts (the sign-in's redirect, the notification permission) come first
        var request: ShadowActivity.IntentForResult? = null
        SignInFlow.idleUntil {
            request = shadowOf(dashboard).nextStartedActivityForResult
            request?.intent?.hasExtra("authRequest") == true
        }
        // the browser's step: the end-session request AppAuth was handed, sent to the sign-in service
        val endSession = EndSessionRequest.jsonDeserialize(request!!.intent.getStringExtra("authRequest")!!)
        val end = URL(endSession.toUri().toString()).openConnection() as HttpURLConnection
        end.instanceFollowRedirects = false
        assertEquals(302, end.responseCode)
        assertTrue(StandInServer.state().accessTokens.values.none { it.employeeCode() == 1001 })
    }

    /** A refused refresh (the server ended the session) signs out from the screen that asked, here the profile: the session is cleared and the process asked to end (refused here). */
    @Test
    fun aRefusedRefreshSignsOut() {
        val dashboard = ShellFlow.dashboard()
        StandInServer.state().signOut(1001)
        AuthManager.prefs!!.current.needsTokenRefresh = true
        var exits = 0
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) { exits++; throw SecurityException("exit $status") }
        })
        try {
            ShellFlow.tile(dashboard, 8)
            runCatching { SignInFlow.start(dashboard, ProfileActivity::class.java) } // the refused exit may come while it opens
            val end = System.currentTimeMillis() + 20_000
            while (exits == 0 && System.currentTimeMillis() < end) { runCatching { shadowOf(Looper.getMainLooper()).idle() }; Thread.sleep(20) }
        } finally { System.setSecurityManager(null) }
        assertEquals(1, exits)
        assertFalse(AuthManager.prefs!!.current.isAuthorized || AuthManager.prefs!!.current.refreshToken != null)
    }
}
