package com.obladex.hcmv3.claim

import app.databinding4.DetailScreenBinding
import app.databinding4.FormBinding
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.obladex.hcmv3.claim.ui.activity.TravelRequestChangeActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** A trip's destination: its row opens the destination screen with what was saved; the arrival town changed and saved, the trip lists it. */
@RunWith(RobolectricTestRunner::class)
class TravelDestinationTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun editsADestination() {
        val trip = JsonParser.parseString("""{"travelRequestId":1,"employeeCode":1001,"requestId":0,"regionId":1,"regionType":"dom","destinations":[
            {"ticketInfoId":1,"travelFrom":"Colombo","travelTo":"Kandy","departure":{"date":"2026-12-10T00:00:00","daySession":"morning"},
            "arrival":{"date":"2026-12-11T00:00:00","daySession":"evening"},"selectedTravelMethod":{"id":4},"selectedVehicleMode":"company",
            "selectedtravelClass":{"id":1},"selectedtravelPurpose":{"id":2},"perdiem":{"amount":5000},"totalAmount":{"amount":10000},
            "comment":"","attachedDocuments":""}]}""").asJsonObject
        StandInServer.state().seed.add("travelRequests", JsonArray().apply { add(trip) })
        val form = ClaimFlow.travelForm()
        val fields = SignInFlow.binding<FormBinding>(form)
        val rows = fields.dataTable
        SignInFlow.idleUntil { rows.childCount == 2 && (fields.categorySpinner.adapter?.count ?: 0) > 0 }   // the header row and the destination; the regions

        SignInFlow.tap(rows.getChildAt(1))
        val opened = ClaimFlow.next(form, TravelRequestChangeActivity::class.java)
        val change = ClaimFlow.open<TravelRequestChangeActivity>(opened)
        val screen = SignInFlow.binding<DetailScreenBinding>(change)
        SignInFlow.idleUntil { screen.nameInput.text.toString() == "Kandy" }   // the saved destination has come
        screen.nameInput.setText("Galle")
        SignInFlow.tap(screen.saveButton)
        SignInFlow.idleUntil { change.isFinishing }

        val saved = trip.getAsJsonArray("destinations").single().asJsonObject
        assertEquals(listOf("Colombo", "Galle"), listOf("travelFrom", "travelTo").map { saved.get(it).asString })
        assertEquals("2026-12-10T00:00:00", saved.getAsJsonObject("departure").get("date").asString)
        assertEquals(2, saved.getAsJsonObject("selectedtravelPurpose").get("id").asInt)
        shadowOf(form).receiveResult(opened, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        SignInFlow.idleUntil { (rows.getChildAt(1) as? android.view.ViewGroup)?.let { r -> (0 until r.childCount).any { (r.getChildAt(it) as? android.widget.TextView)?.text?.toString() == "Galle" } } == true }   // the trip's list again
    }
}
