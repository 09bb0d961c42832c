package com.obladex.hcmv3.start

import android.view.View
import com.obladex.hcmv3.R
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
import com.obladex.hcmv3.auth.ui.activity.ResetPasswordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Reset password from sign-in's "forgot" link: user name → mobile number → the code sent and the new password. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    @Before fun start() { StandInServer.start() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun threeStepsSetTheNewPassword() {
        val reset = mobileNumberStep()
        val b = reset.binding
        b.newPasswordInput.setText("77 100 1001")
        b.tertiaryButton.performClick()
        SignInFlow.idleUntil { reset.viewModel.viewState.secondaryVisible == true }
        b.executePendingBindings() // the code step shows, with the message that the code was sent
        assertEquals(listOf(View.VISIBLE, reset.getString(R.string.update_password_message)), listOf(b.secondaryButton.visibility, b.errorView.text.toString()))
        val nimal = StandInServer.state().employeeByLogin("nimal")
        nimal.addProperty("resetCode", "045120") // a code the message carries with a leading zero: it reaches the server whole
        b.extraInput.setText("045120")
        b.confirmPasswordInput.setText("N3w-pass")
        b.currentPasswordInput.setText("N3w-pass")
        b.secondaryButton.performClick()
        SignInFlow.idleUntil { reset.isFinishing }
        assertEquals("N3w-pass", nimal.get("password").asString)
        assertEquals(reset.getString(R.string.password_change_success), SignInFlow.toastText())
    }

    /** A mobile number that isn't the user's: the server's refusal shows, no code is sent and the code step stays hidden. */
    @Test
    fun aNumberNotTheUsersIsRefused() {
        val reset = mobileNumberStep()
        reset.binding.newPasswordInput.setText("77 100 9999")
        reset.binding.tertiaryButton.performClick()
        SignInFlow.idleUntil { SignInFlow.toastText() != null }
        assertEquals("The mobile number does not match", SignInFlow.toastText()!!.trim()) // the app's message ends with a line break
        assertEquals(listOf(false, false), listOf(reset.viewModel.viewState.secondaryVisible, StandInServer.state().employeeByLogin("nimal").has("resetCode")))
    }

    /** From sign-in's "forgot" link (shown in a qa run), with the user name given: the mobile number step shows. */
    private fun mobileNumberStep(): ResetPasswordActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        SignInFlow.companyCode(login, "acme")
        login.binding.executePendingBindings()
        assertEquals(View.VISIBLE, login.binding.forgotPasswordView.visibility) // the run's settings name qa
        login.binding.forgotPasswordView.performClick()
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val b = reset.binding
        b.newPasswordConfirmInput.setText("nimal")
        b.primaryButton.performClick()
        SignInFlow.idleUntil { reset.viewModel.viewState.tertiaryVisible == true }
        b.executePendingBindings() // the mobile number step shows
        assertEquals(View.VISIBLE, b.tertiaryButton.visibility)
        return reset
    }
}
