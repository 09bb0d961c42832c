package com.obladex.hcmv3.claim

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import app.databinding4.DashboardBindingBase
import app.databinding4.DetailScreenBinding
import app.databinding4.FormBinding
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.obladex.hcmv3.claim.ui.activity.ClaimDashboardActivity
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestSummaryActivity
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestWorkFlowActivity
import com.obladex.hcmv3.claim.ui.activity.TravelRequestActivity
import com.obladex.hcmv3.claim.ui.activity.TravelRequestChangeActivity
import com.obladex.hcmv3.claim.ui.activity.submitButton
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** The claim screens' rules: a claim with no item is refused at submit; a trip leg's arrival is never before its departure. */
@RunWith(RobolectricTestRunner::class)
class ClaimRulesTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    /** The claim dashboard once the role rights are in; taps [card] of it. */
    private fun dashboard(card: (DashboardBindingBase) -> View): ClaimDashboardActivity {
        val dashboard = ClaimFlow.open<ClaimDashboardActivity>(ClaimFlow.claimTile())
        val cards = SignInFlow.binding<DashboardBindingBase>(dashboard)
        SignInFlow.idleUntil { cards.detailCard.visibility == View.VISIBLE }
        SignInFlow.tap(card(cards))
        return dashboard
    }

    /** Submit with no draft item: the form check refuses it, its message shows, no workflow screen opens and submit is enabled again. */
    @Test
    fun aClaimWithoutItemsIsRefused() {
        val dashboard = dashboard { it.summaryCard }
        val summary = ClaimFlow.open<ReimbursementRequestSummaryActivity>(ClaimFlow.next(dashboard, ReimbursementRequestSummaryActivity::class.java))
        SignInFlow.idleUntil { summary.binding.destinationInput.isEnabled }   // the drafts (none) have come
        SignInFlow.tap(summary.binding.submitButton)
        SignInFlow.idleUntil { SignInFlow.toastText() == "Add a claim item before submitting." }
        SignInFlow.idleUntil { summary.binding.submitButton.isEnabled }
        assertEquals(false, generateSequence { shadowOf(summary).nextStartedActivity }.any { it.component?.className == ReimbursementRequestWorkFlowActivity::class.java.name })
        assertEquals(0, StandInServer.state().requests.count { it.get("objectId").asInt == 192 })
    }

    /** A departure picked after the leg's arrival moves the arrival up to it: one day of per diem, saved so. */
    @Test
    fun arrivalFollowsALaterDeparture() {
        val trip = JsonParser.parseString("""{"travelRequestId":1,"employeeCode":1001,"requestId":0,"regionId":1,"regionType":"dom","destinations":[
            {"ticketInfoId":1,"travelFrom":"Colombo","travelTo":"Kandy","departure":{"date":"2026-12-10T00:00:00","daySession":"morning"},
            "arrival":{"date":"2026-12-11T00:00:00","daySession":"evening"},"selectedTravelMethod":{"id":4},"selectedVehicleMode":"company",
            "selectedtravelClass":{"id":1},"selectedtravelPurpose":{"id":2},"perdiem":{"amount":5000},"totalAmount":{"amount":10000},
            "comment":"","attachedDocuments":""}]}""").asJsonObject
        StandInServer.state().seed.add("travelRequests", JsonArray().apply { add(trip) })
        val dashboard = dashboard { it.detailCard }
        val form = ClaimFlow.open<TravelRequestActivity>(ClaimFlow.next(dashboard, TravelRequestActivity::class.java))
        val fields = SignInFlow.binding<FormBinding>(form)
        val rows = fields.dataTable
        SignInFlow.idleUntil { rows.childCount == 2 && (fields.categorySpinner.adapter?.count ?: 0) > 0 }   // the destination; the regions
        SignInFlow.tap(rows.getChildAt(1))
        val change = ClaimFlow.open<TravelRequestChangeActivity>(ClaimFlow.next(form, TravelRequestChangeActivity::class.java))
        val screen = SignInFlow.binding<DetailScreenBinding>(change)
        SignInFlow.idleUntil { screen.nameInput.text.toString() == "Kandy" }

        SignInFlow.tap(screen.dateText)   // the departure date
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 11, 15) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(screen.dateText.text.toString(), screen.timeText.text.toString())   // the arrival, moved up
        SignInFlow.tap(screen.saveButton)
        SignInFlow.idleUntil { change.isFinishing }
        val saved = trip.getAsJsonArray("destinations").single().asJsonObject
        assertEquals(listOf("2026-12-15T00:00:00", "2026-12-15T00:00:00"), listOf("departure", "arrival").map { saved.getAsJsonObject(it).get("date").asString })
        assertEquals(5000.0, saved.getAsJsonObject("totalAmount").get("amount").asDouble, 0.0)
    }

    /** Back from the workflow screen without sending ("333"): the claim can be submitted again. */
    @Test
    fun aClaimCanBeSubmittedAgainAfterBackFromTheWorkflow() {
        ClaimFlow.medicalDraft("[]")
        val summary = ClaimFlow.summary()
        SignInFlow.idleUntil { summary.viewModel.cacheStore.itemCount == 1 && summary.binding.submitButton.isEnabled }
        SignInFlow.tap(summary.binding.submitButton)
        val next = ClaimFlow.next(summary, ReimbursementRequestWorkFlowActivity::class.java)
        val workflow = ClaimFlow.open<ReimbursementRequestWorkFlowActivity>(next)
        workflow.onBackPressed()
        shadowOf(summary).receiveResult(next, shadowOf(workflow).resultCode, shadowOf(workflow).resultIntent)
        SignInFlow.idleUntil { summary.binding.submitButton.isEnabled }
    }

    /** A draft item tapped in the summary opens with its amount, receipt and date; changed and saved, the same item is updated. */
    @Test
    fun aDraftItemOpensWithItsValuesAndIsSavedInPlace() {
        ClaimFlow.medicalDraft("[]")
        val item = ClaimFlow.firstDraft(ClaimFlow.summary())
        val form = item.binding
        SignInFlow.idleUntil { form.editText1.text.isNotEmpty() }
        assertEquals(listOf("500.0", "R1", "01/12/2026"), listOf(form.editText1, form.editText9, form.textView21).map { it.text.toString() })
        form.editText1.setText("750")
        SignInFlow.tap(form.button2)
        SignInFlow.idleUntil { item.isFinishing }
        val saved = StandInServer.state().seed.getAsJsonArray("claimItems").single().asJsonObject
        assertEquals(listOf(1.0, 750.0), listOf("reimburshmentOtherId", "amount").map { saved.get(it).asDouble })
        assertEquals("R1", saved.get("receiptNo").asString)
    }
}
