/*
 * Checks that the claim summary's submit button turns off while a submit runs, and stays off after
 * a submit that succeeds. A submit that fails while offline turns it back on. Both tests first
 * seed one medical draft and wait until the button is on.
 */
package com.obladex.hcmv3.claims

import com.obladex.hcmv3.attendance.offline
import com.obladex.hcmv3.claim.ClaimFlow
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestWorkFlowActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The claim summary's submit button follows its form's advanceRequired (BR id 428): on once the drafts load, off once submitted. */
@RunWith(RobolectricTestRunner::class)
class SubmitEnabledTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun submitTurnsTheButtonOff() {
        ClaimFlow.medicalDraft("[]")
        val summary = ClaimFlow.summary()
        // One cached draft and an enabled button mean the summary has finished loading.
        SignInFlow.idleUntil { summary.viewModel.cacheStore.itemCount == 1 && summary.binding.submitButton.isEnabled }

        SignInFlow.tap(summary.binding.submitButton)
        ClaimFlow.next(summary, ReimbursementRequestWorkFlowActivity::class.java)
        assertFalse(summary.binding.submitButton.isEnabled)
    }

    /** Offline, submit fails but can be tapped again; back online it opens the workflow screen. */
    @Test
    fun submitOfflineCanBeTappedAgain() {
        ClaimFlow.medicalDraft("[]")
        val summary = ClaimFlow.summary()
        SignInFlow.idleUntil { summary.viewModel.cacheStore.itemCount == 1 && summary.binding.submitButton.isEnabled }
        // offline() cuts the network and returns the function that brings it back.
        val online = offline()
        SignInFlow.tap(summary.binding.submitButton)
        // Pending bindings are run first so the button shows its state right after the tap.
        summary.binding.executePendingBindings()
        assertFalse(summary.binding.submitButton.isEnabled)
        // Each wait step runs the bindings again, so the check sees the button turn on once the
        // failed submit has finished.
        SignInFlow.idleUntil { summary.binding.executePendingBindings(); summary.binding.submitButton.isEnabled }
        online()
        SignInFlow.tap(summary.binding.submitButton)
        ClaimFlow.next(summary, ReimbursementRequestWorkFlowActivity::class.java)
    }
}
