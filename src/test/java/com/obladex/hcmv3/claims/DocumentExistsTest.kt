package com.obladex.hcmv3.claims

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
        ClaimFlow.medicalDraft("""[{"ReimbursementDocumentId":1,"DocumentCode":1}]""")
        val summary = ClaimFlow.summary()
        SignInFlow.idleUntil { summary.viewModel.isFetching && summary.binding.destinationInput.isEnabled }   // medical: a draft has its bill

        summary.binding.typeList.setSelection(1)   // fuel
        SignInFlow.idleUntil { !summary.viewModel.isFetching && summary.binding.destinationInput.isEnabled }
        assertEquals("It will be transferred to the document centre for finance", summary.binding.destinationInput.text.toString())
        SignInFlow.tap(summary.binding.destinationInput)
        ClaimFlow.next(summary, ReimbursementRequestActivity::class.java)   // not the receipt scanner
    }
}
