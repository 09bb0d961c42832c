/*
 * Checks that a draft trip's destination row opens the destination screen filled from the saved
 * trip, and that saving or deleting it there changes the trip. openDestination seeds the trip,
 * opens the travel form and taps the row. It keeps the form and the launch intent in fields, so
 * that answer can later hand the destination screen's result back to the form. Each test must call
 * openDestination before answer, because answer reads both fields.
 */
package com.obladex.hcmv3.claim

import android.content.Intent
import android.widget.Button
import app.databinding4.DetailScreenBinding
import app.databinding4.FormBinding
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.obladex.hcmv3.R
import com.obladex.hcmv3.claim.ui.activity.TravelRequestActivity
import com.obladex.hcmv3.claim.ui.activity.TravelRequestChangeActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** A trip's destination: its row opens the destination screen with what was saved; there it is changed or deleted. */
@RunWith(RobolectricTestRunner::class)
class TravelDestinationTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    /**
     * The assertions read this object after each save, so they rely on the server changing the
     * seeded instance in place. The draft has one destination, Colombo to Kandy, with a purpose id
     * of 2 and fixed dates.
     */
    private val trip = JsonParser.parseString("""{"travelRequestId":1,"employeeCode":1001,"requestId":0,"regionId":1,"regionType":"dom","destinations":[
        {"ticketInfoId":1,"travelFrom":"Colombo","travelTo":"Kandy","departure":{"date":"2026-12-10T00:00:00","daySession":"morning"},
        "arrival":{"date":"2026-12-11T00:00:00","daySession":"evening"},"selectedTravelMethod":{"id":4},"selectedVehicleMode":"company",
        "selectedtravelClass":{"id":1},"selectedtravelPurpose":{"id":2},"perdiem":{"amount":5000},"totalAmount":{"amount":10000},
        "comment":"","attachedDocuments":""}]}""").asJsonObject
    private lateinit var form: TravelRequestActivity
    private lateinit var opened: Intent

    /** From the travel card, the draft trip's destination row: its screen once the saved destination has come. */
    private fun openDestination(): TravelRequestChangeActivity {
        StandInServer.state().seed.add("travelRequests", JsonArray().apply { add(trip) })
        form = ClaimFlow.travelForm()
        val fields = SignInFlow.binding<FormBinding>(form)
        SignInFlow.idleUntil { fields.dataTable.childCount == 2 && (fields.categorySpinner.adapter?.count ?: 0) > 0 }   // the header row and the destination; the regions
        // Child 0 of the table is the header row, so index 1 is the only destination.
        SignInFlow.tap(fields.dataTable.getChildAt(1))
        // This launch intent is kept because receiveResult in answer has to match the request the
        // form started.
        opened = ClaimFlow.next(form, TravelRequestChangeActivity::class.java)
        val change = ClaimFlow.open<TravelRequestChangeActivity>(opened)
        // The destination screen is ready once its name field shows the saved travelTo.
        SignInFlow.idleUntil { SignInFlow.binding<DetailScreenBinding>(change).nameInput.text.toString() == "Kandy" }
        return change
    }

    /** The destination screen's answer reaches the trip form, as the system would deliver it. */
    private fun answer(change: TravelRequestChangeActivity) {
        SignInFlow.idleUntil { change.isFinishing }
        // Robolectric does not pass a finished activity's result back to its caller, so the code
        // and intent are forwarded by hand.
        shadowOf(form).receiveResult(opened, shadowOf(change).resultCode, shadowOf(change).resultIntent)
    }

    @Test
    fun editsADestination() {
        val change = openDestination()
        val screen = SignInFlow.binding<DetailScreenBinding>(change)
        screen.nameInput.setText("Galle")
        SignInFlow.tap(screen.saveButton)
        answer(change)

        // single() fails unless there is exactly one destination, so an edit that added a second
        // destination would fail here.
        val saved = trip.getAsJsonArray("destinations").single().asJsonObject
        // Only travelTo was edited; travelFrom, the departure date and the purpose must keep their
        // saved values.
        assertEquals(listOf("Colombo", "Galle"), listOf("travelFrom", "travelTo").map { saved.get(it).asString })
        assertEquals("2026-12-10T00:00:00", saved.getAsJsonObject("departure").get("date").asString)
        assertEquals(2, saved.getAsJsonObject("selectedtravelPurpose").get("id").asInt)
        val rows = SignInFlow.binding<FormBinding>(form).dataTable
        SignInFlow.idleUntil { (rows.getChildAt(1) as? android.view.ViewGroup)?.let { r -> (0 until r.childCount).any { (r.getChildAt(it) as? android.widget.TextView)?.text?.toString() == "Galle" } } == true }   // the trip's list again
    }

    /** The delete image asks first: No keeps the destination, Yes deletes it; the trip left with none is not saved. */
    @Test
    fun deletesTheLastDestination() {
        val change = openDestination()
        val deleteImage = SignInFlow.binding<DetailScreenBinding>(change).deleteImage
        SignInFlow.tap(deleteImage)
        // The first answer is No: the screen stays open and the trip keeps its one destination.
        SignInFlow.tap(ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnClose))
        assertFalse(change.isFinishing)
        assertEquals(1, trip.getAsJsonArray("destinations").size())

        SignInFlow.tap(deleteImage)
        // The second answer is Yes: the destination is removed from the seeded trip.
        SignInFlow.tap(ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnProceed))
        answer(change)
        assertEquals(0, trip.getAsJsonArray("destinations").size())
        val fields = SignInFlow.binding<FormBinding>(form)
        SignInFlow.idleUntil { fields.dataTable.childCount == 1 }   // reloaded: the header row only

        SignInFlow.tap(fields.cancelButton)   // the save button
        // With no destinations left, saving shows the incomplete-trip toast instead of moving on.
        assertEquals(form.getString(R.string.lbl_travel_incompleted_error), SignInFlow.toastText())
    }
}
