package com.obladex.hcmv3.attendance

import app.adapter2.TimeSheetAdapter
import app.approval.ActivityTimeChangeBinding
import app.approval.EditorFormBinding
import app.auth.AuthManager
import com.obladex.hcmv3.R
import com.obladex.hcmv3.attendance.ui.activity.TimeChangeRequestActivity
import com.obladex.hcmv3.attendance.ui.activity.TimeChangeRequestWorkflowActivity
import com.obladex.hcmv3.attendance.ui.activity.TimeSheetActivity
import com.obladex.hcmv3.start.SignInFlow
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/**
 * Time change from a timesheet day: the day's times and reasons, remarks, validate (object 44), then the workflow screen
 * (the only workflow and approver come chosen) sends the request to the manager, where it waits as pending.
 */
@RunWith(RobolectricTestRunner::class)
class TimeChangeTest {
    // the spinner selects as Android does (no selection event from an empty spinner)
    @Before fun start() { System.setProperty("robolectric.useRealSpinnerSelection", "true"); StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun requestGoesToTheManager() {
        val change = AttendanceFlow.timeChange()
        val b = SignInFlow.binding<EditorFormBinding>(change)
        val first = java.time.YearMonth.now().atDay(1).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")) // the seed's day
        assertEquals(listOf(first, "08:25 AM", "07:40 PM"), change.viewModel.uiModel.let { listOf(it.startDate, it.startTime, it.endTime) })
        assertEquals(2, b.leaveTypeSpinner.adapter.count) // the seed's two time change reasons
        b.remarksInput.setText("Left late after the release")
        b.validateButton.performClick()
        forResult(change, TimeChangeRequestWorkflowActivity::class.java) { flow ->
            SignInFlow.idleUntil { "Dilani Fernando" in texts(flow.window.decorView) } // the manager, the only approver
            assertTrue(listOf("08:25 AM", "07:40 PM", "Left late after the release").all { it in texts(flow.window.decorView) })
            SignInFlow.tap(SignInFlow.binding<ActivityTimeChangeBinding>(flow).sendButton)
        }
        val request = StandInServer.state().requests.last()
        assertEquals(listOf(44, 1001, 1002), listOf("objectId", "employeeCode", "approverCode").map { request[it].asInt })
        assertEquals("pending", request["status"].asString)
        val sent = JSONObject(request["requestForm"].asString)
        assertEquals(listOf("08:25", "19:40", "Forgot to clock", "Left late after the release"),
            listOf("NewInTime", "NewOutTime", "TimeChangeReason", "Remarks").map { sent.getString(it) })
        SignInFlow.idleUntil { change.isFinishing }
    }

    /** Offline, validate says it failed and can be tapped again; back online it opens the workflow screen. */
    @Test
    fun validateOfflineCanBeTappedAgain() {
        val change = AttendanceFlow.timeChange()
        val b = SignInFlow.binding<EditorFormBinding>(change)
        b.remarksInput.setText("Left late after the release")
        val online = offline()
        b.validateButton.performClick()
        SignInFlow.idleUntil { SignInFlow.toastText() == change.getString(R.string.unexpected_error_occurred) }
        b.executePendingBindings()
        assertTrue(b.validateButton.isEnabled)
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // the loader
        online()
        SignInFlow.tap(b.validateButton)
        SignInFlow.idleUntil { shadowOf(change).peekNextStartedActivityForResult()?.intent?.component?.className == TimeChangeRequestWorkflowActivity::class.java.name }
    }

    /** The sign-in is due for renewal while the server can't be reached: sending says something went wrong, not success. */
    @Test
    fun aSendWhoseSignInCannotBeRenewedSaysItFailed() {
        val change = AttendanceFlow.timeChange()
        val b = SignInFlow.binding<EditorFormBinding>(change)
        b.remarksInput.setText("Left late after the release")
        b.validateButton.performClick()
        forResult(change, TimeChangeRequestWorkflowActivity::class.java) { flow ->
            SignInFlow.idleUntil { "Dilani Fernando" in texts(flow.window.decorView) }
            AuthManager.prefs!!.current.needsTokenRefresh = true // the access token has run out
            StandInServer.stop()
            SignInFlow.tap(SignInFlow.binding<ActivityTimeChangeBinding>(flow).sendButton)
            SignInFlow.idleUntil { SignInFlow.toastText() == flow.getString(R.string.something_wrong_text) }
            flow.onBackPressed()
        }
    }

    /** A company without time change reasons: the day's times still load, with no reason to pick. */
    @Test
    fun withoutReasonsTheDayStillLoads() {
        StandInServer.state().seed.getAsJsonArray("timeChangeReasons").let { while (it.size() > 0) it.remove(0) }
        val change = AttendanceFlow.timeChange()
        assertEquals(listOf("08:25 AM", "07:40 PM"), change.viewModel.uiModel.let { listOf(it.startTime, it.endTime) })
        assertEquals(0, SignInFlow.binding<EditorFormBinding>(change).leaveTypeSpinner.adapter.count)
    }

    private fun texts(v: android.view.View): List<String> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? android.widget.TextView)?.text?.toString())
}
