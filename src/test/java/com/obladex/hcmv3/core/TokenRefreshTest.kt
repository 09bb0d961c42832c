package com.obladex.hcmv3.core

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthManager
import app.auth2.AuthSessionManager
import app.state.StateCallback
import com.obladex.hcmv3.start.SignInFlow
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** AuthSessionManager's token refresh (the container's, on AppController's AppAuth service) against the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    @Test
    fun refreshGetsANewAccessToken() = withRefreshDue { sessions, signedIn ->
        val outcomes = mutableListOf<String>()
        sessions.refreshAccessToken(recorder(outcomes, ""))
        SignInFlow.idleUntil { outcomes.isNotEmpty() }
        assertEquals(listOf("success"), outcomes)
        assertNotEquals(signedIn, AuthManager.prefs!!.current.accessToken)
        assertTrue(StandInServer.state().accessTokens.containsKey(AuthManager.prefs!!.current.accessToken))
    }

    /** Two refreshes started back to back (as LeaveDashboardActivity.onCreate does) each reach their own callback once. */
    @Test
    fun overlappingRefreshesReachEachCallbackOnce() = withRefreshDue { sessions, _ ->
        val outcomes = mutableListOf<String>()
        sessions.refreshAccessToken(recorder(outcomes, "dashboard "))
        sessions.refreshAccessToken(recorder(outcomes, "rights "))
        SignInFlow.idleUntil { outcomes.size >= 2 }
        // The list is sorted because the two refreshes may finish in either order. A callback
        // firing twice while the other never fires would leave two equal entries and fail.
        assertEquals(listOf("dashboard success", "rights success"), outcomes.sorted())
    }

    /**
     * Each outcome is recorded as the name followed by "success", "failure" or "signout". With an
     * empty name, only the bare word is recorded.
     */
    private fun recorder(outcomes: MutableList<String>, name: String) = object : StateCallback {
        override fun onStateSignout() { outcomes += name + "signout" }
        override fun onStateFailure() { outcomes += name + "failure" }
        override fun onStateSuccess() { outcomes += name + "success" }
    }

    /** Signs in against the stand-in, marks the token as due for refresh and runs the case on the container's session manager. */
    private fun withRefreshDue(case: (AuthSessionManager, String?) -> Unit) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The identity URI from start() is the base for both the authorize and token endpoint
        // paths below.
        val identity = Uri.parse(StandInServer.start().identity())
        try {
            val config = AuthorizationServiceConfiguration(
                identity.buildUpon().appendEncodedPath("connect/authorize").build(),
                identity.buildUpon().appendEncodedPath("connect/token").build())
            val request = AuthorizationRequest.Builder(config, "hcmv3-android", ResponseTypeValues.CODE,
                Uri.parse("com.obladex.hcmv3:/oauth2redirect")).setScope("openid offline_access webapi").build()
            val response = AuthorizationResponse.Builder(request)
                .fromUri(Uri.parse(StandInServer.authorize(request.toUri().toString()))).build()
            val state = AuthState(response, null)
            AuthManager.authService!!.performTokenRequest(response.createTokenExchangeRequest()) { token, ex -> state.update(token, ex) }
            // performTokenRequest answers asynchronously, so the looper runs until the token has
            // been merged into state.
            SignInFlow.idleUntil { state.accessToken != null }
            val signedIn = state.accessToken
            // Forcing needsTokenRefresh makes the freshly issued token count as due, so
            // refreshAccessToken has to go to the token endpoint.
            state.needsTokenRefresh = true
            // replace makes this state the current one that AuthManager.prefs reports, which the
            // assertions later read back.
            AuthManager.prefs!!.replace(state)
            case((app as DIAware).di.direct.instance<AuthSessionManager>(), signedIn)
        } finally {
            StandInServer.stop()
        }
    }
}
