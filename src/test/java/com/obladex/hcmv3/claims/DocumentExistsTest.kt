package com.obladex.hcmv3.claims

import com.google.gson.JsonParser
import com.obladex.hcmv3.claim.ClaimFlow
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestActivity
import com.obladex.hcmv3.claim.ui.activity.typeList
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * /reimbursement/documentexists: the medical drafts carry a bill, so the summary's add would scan the next receipt;
 * the fuel type chosen has no document on any draft, so the add button reads the finance text and opens a blank item.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentExistsTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun aTypeWithoutDocumentsAddsABlankItem() {
        StandInServer.state().seed.add("claimItems", JsonParser.parseString("""[{"reimburshmentOtherId":1,"employeeCode":1001,"requestId":0,
            "reimbursementId":1,"reimbursementName":"Medical","budgetPeriodId":1,"currencyCode":1,"currencySymbol":"LKR","amount":500,
            "exchangeRate":1.0,"totalAmount":500,"receiptDate":"2026-12-01T00:00:00","receiptNo":"R1","billAmount":500,"enableTax":false,
            "taxNo":"","taxRate":0,"taxAmount":0,"comment":"","legislativeCode":"LK","attachedDocument":"[{\"ReimbursementDocumentId\":1,\"DocumentCode\":1}]"}]"""))
        val summary = ClaimFlow.summary()
        SignInFlow.idleUntil { summary.viewModel.isFetching && summary.binding.destinationInput.isEnabled }   // medical: a draft has its bill

        summary.binding.typeList.setSelection(1)   // fuel
        SignInFlow.idleUntil { !summary.viewModel.isFetching && summary.binding.destinationInput.isEnabled }
        assertEquals("It will be transferred to the document centre for finance", summary.binding.destinationInput.text.toString())
        SignInFlow.tap(summary.binding.destinationInput)
        ClaimFlow.next(summary, ReimbursementRequestActivity::class.java)   // not the receipt scanner
    }
}
