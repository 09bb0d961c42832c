package com.obladex.hcmv3.start

import android.view.View
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
import com.obladex.hcmv3.ui.activity.DashBoardActivity
import com.obladex.hcmv3.ui.activity.SplashActivity
import org.junit.After
import android.content.Intent
import android.net.Uri
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Sign-in: company code → OpenID Connect through AppAuth → tokens → sysusers → back to Splash → dashboard. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun companyCodeThenOidcReachesDashboard() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        SignInFlow.idleUntil { shadowOf(splash.get()).peekNextStartedActivity() != null }
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup().get()
        SignInFlow.companyCode(login, "acme")
        SignInFlow.oidc(login)
        // the employee the stand-in signed in (seed: nimal, 1001) is stored, with the tokens
        assertEquals("Nimal", login.authDataHandler.getEmployeeName())
        assertEquals(1001, login.authDataHandler.getEmployeeCode())
        assertTrue(login.authDataHandler.getRefreshToken().isNotEmpty())
        // back on Splash, the stored session leads to the dashboard (the sign-in's own screens leave the started list first)
        while (shadowOf(splash.get()).nextStartedActivity != null) continue
        splash.pause().resume()
        SignInFlow.idleUntil { shadowOf(splash.get()).peekNextStartedActivity() != null }
        assertEquals(DashBoardActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun unknownCompanyCodeGivesItsMessage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        SignInFlow.companyCode(login, "nosuch")
        assertEquals(login.getString(com.obladex.hcmv3.R.string.login_com_code_invalid_error), SignInFlow.toastText())
    }

    /** Next with the company code empty: the message says so, no request is sent and Next can be tapped again. */
    @Test
    fun emptyCompanyCodeGivesItsMessage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.sendCodeButton.performClick()
        assertEquals(login.getString(com.obladex.hcmv3.R.string.login_com_code_empty_error), SignInFlow.toastText())
        assertTrue(login.viewModel.uiState.sendCodeEnabled == true && login.authStateRef.get() == null)
    }

    /** The browser comes back with a code the server no longer knows: the exchange is refused, sign-in says so and stays. */
    @Test
    fun refusedCodeExchangeStaysOnSignIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        SignInFlow.companyCode(login, "acme")
        SignInFlow.idleUntil { login.authStateRef.get() != null }
        login.binding.executePendingBindings() // the company code step gives way to sign-in
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(login.binding.signInButton.visibility, login.binding.sendCodeButton.visibility))
        login.binding.signInButton.performClick() // SignInFlow.oidc's steps, with the redirect's code spent
        val request = shadowOf(login).nextStartedActivityForResult
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request.intent).setup()
        val redirect = StandInServer.authorize(shadowOf(management.get()).nextStartedActivity.data.toString()).replace(Regex("code=[^&]+"), "code=spent")
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).create().get()
        management.pause().newIntent(shadowOf(receiver).nextStartedActivity).resume()
        shadowOf(login).receiveResult(request.intent, shadowOf(management.get()).resultCode, shadowOf(management.get()).resultIntent)
        SignInFlow.idleUntil { SignInFlow.toastText()?.startsWith("Authorization Code exchange failed") == true }
        assertFalse(login.isFinishing || login.authDataHandler.isLoggedIn())
    }
}
