package com.obladex.hcmv3.claims

import android.view.View
import com.google.gson.JsonParser
import com.obladex.hcmv3.R
import com.obladex.hcmv3.claim.ClaimFlow
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestWorkFlowActivity
import com.obladex.hcmv3.claim.ui.activity.typeList
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * /reimbursement/reimbursementdetails (ReimbursementFormCallback3): medical is claimed for a family member, so the
 * summary opens with its for-whom rows (BR claimType) and nimal's mother to pick, no linked-travel rows; "Family member"
 * shows the family rows (BR currency) and submitting sends her in the form; fuel links a
 * travel request, so choosing it hides the for-whom rows and shows the linked-travel rows (BR reviewed) with his sent trip.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimTypeRowsTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun theTypeChoosesTheFamilyOrTravelRows() {
        StandInServer.state().seed.add("travelRequests", JsonParser.parseString("""[{"travelRequestId":4,"employeeCode":1001,"requestId":6301,
            "regionType":"dom","destinations":[{"travelFrom":"Colombo","travelTo":"Kandy"},{"travelFrom":"Kandy","travelTo":"Galle"}]}]"""))
        ClaimFlow.medicalDraft("[]")
        val summary = ClaimFlow.summary()
        val b = summary.binding
        SignInFlow.idleUntil { b.claimTypeRow.visibility == View.VISIBLE }   // medical
        assertEquals(View.GONE, b.reviewedLabel.visibility)
        assertEquals(listOf("Kamala Perera"), summary.viewModel.taxNames)
        assertEquals(View.GONE, b.currencyContainer.visibility)
        SignInFlow.tap(summary.findViewById(R.id.radioButtonFamily))
        SignInFlow.idleUntil { b.currencyContainer.visibility == View.VISIBLE && summary.viewModel.cacheStore.itemCount == 1 && b.submitButton.isEnabled }
        SignInFlow.tap(b.submitButton)
        val form = ClaimFlow.next(summary, ReimbursementRequestWorkFlowActivity::class.java).getStringExtra("formData")!!
        assertTrue(form, form.contains(""""FamilyMemberId":1,"FamilyMemberName":"Kamala Perera","FamilyMemberCategory":"Mother""""))

        b.typeList.setSelection(1)   // fuel
        SignInFlow.idleUntil { b.reviewedLabel.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.claimTypeRow.visibility)
        assertEquals(listOf("Select", "Colombo - Kandy - Galle"), summary.viewModel.currencySymbols)
    }
}
