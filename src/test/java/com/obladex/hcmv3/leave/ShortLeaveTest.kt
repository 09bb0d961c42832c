package com.obladex.hcmv3.leave

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import app.databinding2.DetailContentBinding
import app.databinding2.ShortLeaveFormBinding
import app.databinding2.actionButton
import com.obladex.hcmv3.leave.ui.activity.ApplyShortLeaveActivity
import com.obladex.hcmv3.leave.ui.activity.ApplyShortLeaveWorkFlowActivity
import com.obladex.hcmv3.start.SignInFlow
import com.google.gson.JsonParser
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** Short leave from the leave dashboard's fifth card: today 09:00-10:30, validated, then the workflow step stores it. */
@RunWith(RobolectricTestRunner::class)
class ShortLeaveTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    /**
     * Stopping after each test means the next test starts from a fresh server state.
     */
    @After fun stop() { StandInServer.stop() }

    /** Taps [v], which opens a time picker, and sets [hour]:[minute] in it. */
    private fun pick(v: android.view.View, hour: Int, minute: Int) {
        // The tap must open a dialog, because the next line reads whichever dialog was shown last.
        SignInFlow.tap(v)
        // The cast throws if the tap opened something other than a time picker.
        val d = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Sets the picker's time directly, without touching its wheels.
        d.updateTime(hour, minute)
        // The positive button delivers the set time to the form, so the time is only applied once
        // it is clicked.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun submitStoresAPendingShortLeave() {
        // the fifth card shows for role right 39 (the seed gives it to managers, who have no approver): given to employees here
        StandInServer.state().seed.getAsJsonObject("roleRights").getAsJsonArray("employee").add(JsonParser.parseString("""{"objectId":39,"viewRight":true}"""))
        // The dashboard loads asynchronously, so the card is checked only after the next line's
        // wait.
        val leave = LeaveFlow.dashboard()
        SignInFlow.idleUntil { leave.viewModel.resultHolder.visible == true }
        assertEquals(listOf(View.VISIBLE, "Short leave"), listOf(leave.binding.cardFifth.visibility, leave.binding.labelFifth.text.toString()))
        SignInFlow.tap(leave.binding.cardFifth)
        val form = SignInFlow.start(leave, ApplyShortLeaveActivity::class.java)
        val binding = SignInFlow.binding<ShortLeaveFormBinding>(form)
        // Recording the request count lets drop(before).single() later isolate the one request
        // this flow stores. It fails if none or several were stored, including any sent by the
        // refused empty submit.
        val before = StandInServer.state().requests.size
        // the day's arrows move the date line a day on and back
        val today = binding.minutesText.text.toString()
        SignInFlow.tap(binding.plusMinuteButton)
        // Idling the main looper lets posted UI updates run, so the date line is redrawn before it
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // After one step forward, the date line must match the view model's date and differ from
        // today's text.
        assertEquals(listOf(form.viewModel.uiState.date, false), listOf(binding.minutesText.text.toString(), today == binding.minutesText.text.toString()))
        SignInFlow.tap(binding.minusMinuteButton)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(today, binding.minutesText.text.toString())
        // no time chosen: a zero-length leave is refused before anything is sent
        SignInFlow.tap(binding.submitButton)
        // The toast is read right after the tap with no idling, so the refusal happens on the
        // spot.
        assertEquals("Number of hours must be above zero", SignInFlow.toastText())
        pick(binding.fromTimeText, 9, 0)
        pick(binding.toTimeValue, 10, 30)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the picked times and their span show
        val state = form.viewModel.uiState
        // 09:00 to 10:30 is 630 − 540 = 90 minutes, which shows as 01:30.
        assertEquals(listOf(state.fromTime, state.toTime, "01:30"), listOf(binding.fromTimeText, binding.toTimeValue, binding.durationText).map { it.text.toString() })
        binding.remarksInput.setText("Bank visit")
        SignInFlow.tap(binding.submitButton)
        var next: Intent? = null
        // Each poll drains the activities started for a result until one targets the workflow
        // step. Because generateSequence ends at the first null, a poll that finds nothing leaves
        // next null and the wait goes on.
        SignInFlow.idleUntil { next = generateSequence { shadowOf(form).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == ApplyShortLeaveWorkFlowActivity::class.java.name }; next != null }
        // Robolectric does not launch the started activity itself, so the step is built from the
        // captured intent.
        val step = Robolectric.buildActivity(ApplyShortLeaveWorkFlowActivity::class.java, next).setup().visible().get()
        // -1 means no approver is chosen yet, so acting before then would send no approver.
        SignInFlow.idleUntil { step.viewModel.selectedApproverCode != -1 }
        SignInFlow.tap(SignInFlow.binding<DetailContentBinding>(step).actionButton)
        SignInFlow.idleUntil { step.isFinishing }
        // The returned result is the approver code, the same 1002 that the stored request carries
        // below.
        assertEquals("1002", shadowOf(step).resultIntent.getStringExtra("result"))
        assertEquals("Short leave success message", SignInFlow.toastText())
        val stored = StandInServer.state().requests.drop(before).single()
        // The form fields are stored as a JSON string inside the request, so they are parsed
        // before being compared.
        val sent = JSONObject(stored["requestForm"].asString)
        assertEquals(listOf(21, 1001, 1002, "pending"), listOf(stored["objectId"].asInt, stored["employeeCode"].asInt, stored["approverCode"].asInt, stored["status"].asString))
        assertEquals(listOf("09:00", "10:30", "01:30", "Bank visit"), listOf(sent.getString("FromTimeString"), sent.getString("ToTimeString"), sent.getString("HourString"), sent.getString("Remarks")))
        // the step's result closes the form
        shadowOf(form).receiveResult(next, Activity.RESULT_OK, shadowOf(step).resultIntent)
        // Delivering the step's RESULT_OK back to the form is what makes the form finish.
        assertTrue(form.isFinishing)
    }
}
