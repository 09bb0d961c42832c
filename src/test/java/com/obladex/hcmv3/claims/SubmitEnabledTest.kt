package com.obladex.hcmv3.claims

import com.google.gson.JsonParser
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
        StandInServer.state().seed.add("claimItems", JsonParser.parseString("""[{"reimburshmentOtherId":1,"employeeCode":1001,"requestId":0,
            "reimbursementId":1,"reimbursementName":"Medical","budgetPeriodId":1,"currencyCode":1,"currencySymbol":"LKR","amount":500,
            "exchangeRate":1.0,"totalAmount":500,"receiptDate":"2026-12-01T00:00:00","receiptNo":"R1","billAmount":500,"enableTax":false,
            "taxNo":"","taxRate":0,"taxAmount":0,"comment":"","legislativeCode":"LK","attachedDocument":"[]"}]"""))
        val summary = ClaimFlow.summary()
        SignInFlow.idleUntil { summary.viewModel.cacheStore.itemCount == 1 && summary.binding.submitButton.isEnabled }

        SignInFlow.tap(summary.binding.submitButton)
        ClaimFlow.next(summary, ReimbursementRequestWorkFlowActivity::class.java)
        assertFalse(summary.binding.submitButton.isEnabled)
    }
}
