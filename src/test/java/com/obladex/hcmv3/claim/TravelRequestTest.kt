package com.obladex.hcmv3.claim

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding4.DetailScreenBinding
import app.databinding4.FormBinding
import app.databinding4.SecondaryScreenBinding
import app.databinding4.secondaryState
import app.databinding4.secondaryViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.obladex.hcmv3.R
import com.obladex.hcmv3.claim.ui.activity.TravelRequestActivity
import com.obladex.hcmv3.claim.ui.activity.TravelRequestChangeActivity
import com.obladex.hcmv3.claim.ui.activity.TravelRequestWorkFlowActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * Travel request: the travel card opens the form with the draft's destinations (or, with no draft, the first destination
 * starts one); save and validate open the workflow screen, which sends it to the manager.
 */
@RunWith(RobolectricTestRunner::class)
class TravelRequestTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    private fun <T : ViewDataBinding> Activity.binding(): T = DataBindingUtil.findBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun destination(id: Int, from: String, to: String, day: Int) = JsonParser.parseString("""{"ticketInfoId":$id,"travelFrom":"$from","travelTo":"$to",
        "departure":{"date":"2026-12-${day}T00:00:00"},"arrival":{"date":"2026-12-${day + 1}T00:00:00"},"selectedTravelMethod":{"id":4},"totalAmount":{"amount":10000}}""")

    @Test
    fun submitsTheTrip() {
        val trip = JsonParser.parseString("""{"travelRequestId":1,"employeeCode":1001,"requestId":0,"regionId":1,"regionType":"dom"}""").asJsonObject
        trip.add("destinations", JsonArray().apply { add(destination(1, "Colombo", "Kandy", 10)); add(destination(2, "Kandy", "Galle", 12)) })
        StandInServer.state().seed.add("travelRequests", JsonArray().apply { add(trip) })
        val form = ClaimFlow.travelForm()
        SignInFlow.idleUntil { form.binding<FormBinding>().dataTable.childCount == 3 }   // the header row and the two destinations
        saveAndSubmit(form)
        assertEquals(StandInServer.state().requests.last().get("requestId"), trip.get("requestId"))
    }

    /** No draft trip: the first destination starts one, which the form then lists, saves and sends. */
    @Test
    fun startsANewTrip() {
        val form = ClaimFlow.travelForm()
        val fields = form.binding<FormBinding>()
        SignInFlow.idleUntil { fields.dataTable.childCount == 1 && (fields.categorySpinner.adapter?.count ?: 0) > 0 }   // no destinations; the regions
        SignInFlow.tap(fields.rootLayout)   // a new destination
        val opened = ClaimFlow.next(form, TravelRequestChangeActivity::class.java)
        val change = ClaimFlow.open<TravelRequestChangeActivity>(opened)
        val screen = change.binding<DetailScreenBinding>()
        screen.searchInput.setText("Colombo")
        screen.nameInput.setText("Kandy")
        SignInFlow.tap(screen.saveButton)
        SignInFlow.idleUntil { change.isFinishing }
        shadowOf(form).receiveResult(opened, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        SignInFlow.idleUntil { fields.dataTable.childCount == 2 }   // the header row and the new trip's destination

        saveAndSubmit(form)
        val trip = StandInServer.state().seed.getAsJsonArray("travelRequests").single().asJsonObject
        assertEquals(StandInServer.state().requests.last().get("requestId"), trip.get("requestId"))
        assertEquals("Kandy", trip.getAsJsonArray("destinations").single().asJsonObject.get("travelTo").asString)
    }

    /** The form's save and validation; the workflow screen sends the trip to the manager. */
    private fun saveAndSubmit(form: TravelRequestActivity) {
        SignInFlow.tap(form.binding<FormBinding>().cancelButton)   // the save button: the binding gives it the save callback (submitButton's closes the form)
        val workflow = ClaimFlow.open<TravelRequestWorkFlowActivity>(ClaimFlow.next(form, TravelRequestWorkFlowActivity::class.java))
        val page = workflow.binding<SecondaryScreenBinding>()
        assertEquals("https://acme-hcm.example/content/profile/image/1001?zf=3x", page.secondaryState!!.profilePicUrl)   // the signed-in employee's photo, by employee code
        val model = page.secondaryViewModel!!
        SignInFlow.idleUntil { model.selectedLevel != -1 && model.selectedEmployeeCode != -1 }   // the one workflow and its approver come chosen
        SignInFlow.tap(page.editButton)   // submit
        SignInFlow.idleUntil { workflow.isFinishing }
        val request = StandInServer.state().requests.last()
        assertEquals(202, request.get("objectId").asInt)
        assertEquals(1002, request.get("approverCode").asInt)
    }

    /** The advance per-diem (shown where the region takes a total amount) typed as "1,500": the save stays on the form. */
    @Test
    fun anAdvanceThatIsNotANumberIsNotSaved() {
        StandInServer.state().seed.getAsJsonObject("claims").getAsJsonObject("travelForm").addProperty("isTotalAmountRegionEnabled", true)
        val trip = JsonParser.parseString("""{"travelRequestId":1,"employeeCode":1001,"requestId":0,"regionId":1,"regionType":"dom"}""").asJsonObject
        trip.add("destinations", JsonArray().apply { add(destination(1, "Colombo", "Kandy", 10)) })
        StandInServer.state().seed.add("travelRequests", JsonArray().apply { add(trip) })
        val form = ClaimFlow.travelForm()
        val fields = form.binding<FormBinding>()
        SignInFlow.idleUntil { fields.dataTable.childCount == 2 && fields.inputField.isShown }
        fields.inputField.setText("1,500")
        SignInFlow.tap(fields.cancelButton)   // the save button
        assertTrue(fields.cancelButton.isEnabled)
        assertNull(shadowOf(form).nextStartedActivity)
    }

    @Test
    fun aTripWithoutDestinationsIsNotSaved() {
        val form = ClaimFlow.travelForm()
        val fields = form.binding<FormBinding>()
        SignInFlow.idleUntil { fields.dataTable.childCount == 1 }   // the header row only
        SignInFlow.tap(fields.cancelButton)
        assertEquals(form.getString(R.string.lbl_travel_incompleted_error), SignInFlow.toastText())
        assertEquals(0, StandInServer.state().seed.getAsJsonArray("travelRequests")?.size() ?: 0)
    }
}
