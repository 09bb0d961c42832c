/*
 * Sends a shift change for employee 1001. Once the spinner holds more than one shift, position 1
 * is chosen and a remark typed. When submitEnabled is true, the send opens
 * ShiftChangeRequestWorkflowActivity, where the approver is awaited and approveButton sends. The
 * newest server request is checked for object 24, employee 1001 and approver 1002. Its requestForm
 * must carry current shift code 1, new code 3 and the remark.
 */
package com.obladex.hcmv3.attendance

import app.approval.ApprovalDetailBinding3
import app.approval.ShiftRequestFormBinding
import app.approval.approveButton
import com.obladex.hcmv3.attendance.ui.activity.ShiftChangeActivity
import com.obladex.hcmv3.attendance.ui.activity.ShiftChangeRequestWorkflowActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Shift change from the dashboard: today's shift, a permitted one, validate (object 24), the workflow screen submits to the manager. */
@RunWith(RobolectricTestRunner::class)
class ShiftChangeTest {
    // the spinner selects as Android does (no selection event from an empty spinner)
    @Before fun start() { System.setProperty("robolectric.useRealSpinnerSelection", "true"); StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun requestGoesToTheManager() {
        val form = AttendanceFlow.open(AttendanceFlow.attendance(), 24, ShiftChangeActivity::class.java)
        val b = SignInFlow.binding<ShiftRequestFormBinding>(form)
        // More than one entry is needed before position 1 can be selected.
        SignInFlow.idleUntil { (b.typeSpinner.adapter?.count ?: 0) > 1 }
        assertEquals("General 08:30-17:30", form.viewModel.state.currentShiftName) // the seed's shift of employee 1001
        // With real spinner selection, this fires the selection event that sets the new shift,
        // stored below as NewShiftCode 3.
        b.typeSpinner.setSelection(1)
        b.inputEdit.setText("Evening class")
        SignInFlow.idleUntil { form.viewModel.state.submitEnabled == true }
        b.cancelButton.performClick()
        forResult(form, ShiftChangeRequestWorkflowActivity::class.java) { flow ->
            val w = SignInFlow.binding<ApprovalDetailBinding3>(flow)
            SignInFlow.idleUntil { w.titleText.text.toString() == "Dilani Fernando" } // the manager, the only approver
            assertEquals("Shift change approval", w.dateButton.text.toString())
            w.approveButton.performClick()
        }
        val request = StandInServer.state().requests.last()
        assertEquals(listOf(24, 1001, 1002), listOf("objectId", "employeeCode", "approverCode").map { request[it].asInt })
        val sent = com.google.gson.JsonParser.parseString(request["requestForm"].asString).asJsonObject
        // Codes are compared as strings; CurrentShiftCode 1 is the general shift shown above.
        assertEquals(listOf("1", "3", "Evening class"), listOf("CurrentShiftCode", "NewShiftCode", "Remarks").map { sent[it].asString })
        SignInFlow.idleUntil { form.isFinishing }
    }
}
