/*
 * Drives the prior overtime form through to a sent request. An empty send is refused with a toast;
 * then 18:00 to 20:30 gives 02:30 hours, a remark is typed, and the send opens
 * PriorOverTimeRequestWorkflowActivity. There the block checks the preselected approver, opens and
 * closes the workflow and approver pickers, and sends. The server's newest request is then checked
 * for object 45, employee 1001, approver 1002 and the remark. A second test cuts the connection
 * while sending from the workflow screen, checks the loader closes with nothing stored, reconnects
 * and sends with the same button.
 */
package com.obladex.hcmv3.attendance

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.approval.OvertimeRequestBinding
import app.approval.ApprovalDetailBinding2
import com.obladex.hcmv3.attendance.ui.activity.PriorOverTimeRequestActivity
import com.obladex.hcmv3.attendance.ui.activity.PriorOverTimeRequestWorkflowActivity
import com.obladex.hcmv3.R
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** Prior overtime from the dashboard: times and remarks, validate (object 45), the workflow screen submits to the manager. */
@RunWith(RobolectricTestRunner::class)
class PriorOverTimeTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun requestGoesToTheManager() {
        val form = AttendanceFlow.open(AttendanceFlow.attendance(), 13, PriorOverTimeRequestActivity::class.java)
        val b = SignInFlow.binding<OvertimeRequestBinding>(form)
        b.cancelButton.performClick() // no hours yet: the form says so and sends nothing
        // The expected text is read by numeric resource id, so it follows the app's strings.
        assertEquals(form.getString(2131886983), SignInFlow.toastText())
        b.timeFromText.performClick(); pickTime(18, 0)
        b.timeToText.performClick(); pickTime(20, 30)
        SignInFlow.idleUntil { b.hoursText.text.toString() == "02:30" } // the form shows the span it will send
        // This remark is later searched for inside the stored requestForm string.
        b.inputField.setText("Release night")
        // With hours and a remark set, this tap starts the workflow screen that forResult hands to
        // the block as flow.
        b.cancelButton.performClick()
        forResult(form, PriorOverTimeRequestWorkflowActivity::class.java) { flow ->
            val w = SignInFlow.binding<ApprovalDetailBinding2>(flow)
            // the one workflow and the manager, its only approver, are picked and shown
            SignInFlow.idleUntil { w.timeFromText.text.toString() == "Dilani Fernando" }
            // The wait above is on timeFromText, so nameText can be asserted directly; both carry
            // the approver.
            assertEquals("Dilani Fernando", w.nameText.text.toString())
            assertEquals("Prior overtime approval", w.approverText.text.toString())
            assertEquals("https://acme-hcm.example/content/profile/image/1001?zf=3x", w.viewModelRequest!!.profileImageUrl) // the signed-in employee's photo, by employee code
            SignInFlow.tap(w.contentLayout) // the workflow picker lists it too; closed without a pick
            // Each picker is a dialog; the newest one is fetched and its list found by
            // R.id.recyclerview.
            val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerview)
            // The list fills from the server asynchronously, so the test waits for items and lays
            // the list out before reading position 0.
            SignInFlow.idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
            SignInFlow.layout(rows)
            assertEquals("Prior Overtime Approval", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.timePeriod).text.toString())
            // The picker closes without a pick, and the send below still goes to approver 1002.
            ShadowDialog.getLatestDialog().dismiss()
            SignInFlow.tap(w.headerLayout) // so does the approver picker; closed without a pick
            val approvers = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerview)
            SignInFlow.idleUntil { (approvers.adapter?.itemCount ?: 0) > 0 }
            SignInFlow.layout(approvers)
            assertEquals("Dilani Fernando", approvers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.approverName).text.toString())
            ShadowDialog.getLatestDialog().dismiss()
            w.actionButton.performClick()
        }
        val request = StandInServer.state().requests.last()
        assertEquals(listOf(45, 1001, 1002), listOf("objectId", "employeeCode", "approverCode").map { request[it].asInt })
        // requestForm is a JSON string, so the remark is checked as a substring.
        assertTrue(request["requestForm"].asString.contains("Release night"))
        // The form screen finishing is the last sign that the send completed.
        SignInFlow.idleUntil { form.isFinishing }
    }

    /** Offline, sending closes the loader and sends nothing; back online the same tap sends it. */
    @Test
    fun sendOfflineCanBeTappedAgain() {
        val form = AttendanceFlow.open(AttendanceFlow.attendance(), 13, PriorOverTimeRequestActivity::class.java)
        val b = SignInFlow.binding<OvertimeRequestBinding>(form)
        b.timeFromText.performClick(); pickTime(18, 0)
        b.timeToText.performClick(); pickTime(20, 30)
        SignInFlow.idleUntil { b.hoursText.text.toString() == "02:30" }
        b.inputField.setText("Release night")
        b.cancelButton.performClick()
        forResult(form, PriorOverTimeRequestWorkflowActivity::class.java) { flow ->
            val w = SignInFlow.binding<ApprovalDetailBinding2>(flow)
            SignInFlow.idleUntil { w.timeFromText.text.toString() == "Dilani Fernando" }
            // online holds what offline() returns and is called below to reconnect.
            val online = offline()
            // The current dialog is kept so the loader can be told apart from it by identity
            // (!==).
            val before = ShadowDialog.getLatestDialog()
            SignInFlow.tap(w.actionButton)
            SignInFlow.idleUntil { ShadowDialog.getLatestDialog() !== before } // the loader
            // The loader must close after the failed send, not stay on screen.
            SignInFlow.idleUntil { !ShadowDialog.getLatestDialog().isShowing }
            // No request with object 45 exists, so nothing was stored while offline.
            assertTrue(StandInServer.state().requests.none { it["objectId"].asInt == 45 })
            online()
            // The same button is tapped again after the failure and this time sends.
            SignInFlow.tap(w.actionButton)
        }
        assertEquals(45, StandInServer.state().requests.last()["objectId"].asInt)
        SignInFlow.idleUntil { form.isFinishing }
    }
}
