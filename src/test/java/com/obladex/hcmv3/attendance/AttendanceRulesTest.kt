/*
 * Checks that the attendance request forms refuse bad input, using Robolectric and the
 * StandInServer state. The cases are a day without clockings, overtime that ends before it starts,
 * a request already pending for the day, an exchange with a colleague on the same shift, and a
 * post overtime send with no row chosen. Each test opens a form through AttendanceFlow and drives
 * its views. It then asserts a toast or a false submitEnabled, and often also that no
 * WorkflowActivity started and the server's request count did not grow. The last three tests check
 * that after backing out of a workflow screen the form's button is enabled again.
 */
package com.obladex.hcmv3.attendance

import androidx.recyclerview.widget.RecyclerView
import app.adapter2.TimeSheetAdapter
import app.approval.CounterFormBinding
import app.approval.EditorFormBinding
import app.approval.OvertimeRequestBinding
import app.approval.ShiftExchangeBinding
import com.google.gson.JsonObject
import com.obladex.hcmv3.attendance.ui.activity.PostOverTimeRequestActivity
import com.obladex.hcmv3.attendance.ui.activity.PriorOverTimeRequestActivity
import com.obladex.hcmv3.attendance.ui.activity.ShiftChangeActivity
import com.obladex.hcmv3.attendance.ui.activity.ShiftExchangeActivity
import com.obladex.hcmv3.attendance.ui.activity.TimeChangeRequestActivity
import com.obladex.hcmv3.attendance.ui.activity.TimeSheetActivity
import com.obladex.hcmv3.attendance.ui.activity.TimeChangeRequestWorkflowActivity
import com.obladex.hcmv3.attendance.ui.activity.ShiftExchangeRequestWorkflowActivity
import com.obladex.hcmv3.attendance.ui.activity.PriorOverTimeRequestWorkflowActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import standin.TimeApi
import java.time.LocalDate

/** The rules the attendance request forms rest on: what each form refuses, on its own or as the server answers. */
@RunWith(RobolectricTestRunner::class)
class AttendanceRulesTest {
    /**
     * The spinner property is set before any screen is built, and the server is started before any
     * form opens.
     */
    @Before fun start() { System.setProperty("robolectric.useRealSpinnerSelection", "true"); StandInServer.start(); SignInFlow.installBrowser() }
    /**
     * JUnit runs this after every test, passed or failed, so the server never stays up into the
     * next test.
     */
    @After fun stop() { StandInServer.stop() }

    /** A pending request of [objectId] by employee 1001 to the manager, its form holding [form] (dates of today). */
    private fun pending(objectId: Int, vararg form: String) = StandInServer.state().requests.add(JsonObject().apply {
        // Each request id is 9000 plus the object id, so a pending 45 is request 9045. Employee
        // 1001 is the requester and 1002 the approver, the same codes the send tests expect.
        listOf("requestId" to 9000 + objectId, "moduleId" to 2, "objectId" to objectId, "employeeCode" to 1001, "approverCode" to 1002).forEach { (k, v) -> addProperty(k, v) }
        addProperty("status", "pending")
        // requestForm is stored as a JSON string, not a nested object. Each field named in form
        // gets today's date with a T00:00:00 time, so the server holds a request for the day the
        // test runs.
        addProperty("requestForm", JsonObject().apply { form.forEach { addProperty(it, "${LocalDate.now()}T00:00:00") } }.toString())
    })

    /**
     * Comparing this count before and after a refused send shows that nothing was stored.
     */
    private fun requests() = StandInServer.state().requests.size

    /** The screens started since the last look (class names). */
    private fun started() = generateSequence { shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity }
        .map { it.component!!.className }.toList()

    /**
     * With no clock logs, the first timesheet day opens a time change form whose start time is a
     * dash. Validating that form is refused with a toast, no workflow screen starts and no request
     * is stored.
     */
    @Test
    fun timeChangeOfADayWithoutClockingsAsksForTheInDate() {
        TimeApi.logs.clear() // no clock logs: the month's days have no in or out
        val sheet = AttendanceFlow.open(AttendanceFlow.attendance(), 12, TimeSheetActivity::class.java)
        // Layout needs items first, or position 0 would have no view holder.
        SignInFlow.idleUntil { sheet.viewModel.timeSheetItems.isNotEmpty() }
        // RecyclerView only creates view holders for laid-out positions, and
        // findViewHolderForAdapterPosition returns null for the rest.
        SignInFlow.layout(sheet.binding.secondaryList)
        val day = sheet.binding.secondaryList.findViewHolderForAdapterPosition(0) as TimeSheetAdapter.ViewHolder
        (if (sheet.viewModel.timeSheetItems[0].type == 1) day.bindingA.iconView else day.bindingB.iconView).performClick() // a marked (absent) row or a plain one
        val change = SignInFlow.start(sheet, TimeChangeRequestActivity::class.java)
        SignInFlow.idleUntil { change.viewModel.uiModel.switchChecked != null } // the day's times are in
        // A day with no clock in shows its start time as a dash.
        assertEquals("-", change.viewModel.uiModel.startTime)
        val before = requests()
        SignInFlow.binding<EditorFormBinding>(change).validateButton.performClick()
        assertEquals("Please enter the date in 1", SignInFlow.toastText())
        // nextStartedActivity removes each start it returns, so started() also drains the starts
        // caused by the earlier clicks, including the timesheet's.
        assertTrue(started().none { it.endsWith("WorkflowActivity") })
        assertEquals(before, requests())
    }

    /**
     * One form, two refusals. A span that ends before it starts gives 00:00 hours and a toast from
     * the form itself. A valid span is then refused by the server because a request for today is
     * already pending.
     */
    @Test
    fun priorOvertimeEndingBeforeItStartsOrAlreadyPendingIsRefused() {
        val form = AttendanceFlow.open(AttendanceFlow.attendance(), 13, PriorOverTimeRequestActivity::class.java)
        val b = SignInFlow.binding<OvertimeRequestBinding>(form)
        // 18:00 to 20:30 is 2 h 30 min, shown as 02:30 below.
        b.timeFromText.performClick(); pickTime(18, 0)
        b.timeToText.performClick(); pickTime(20, 30)
        SignInFlow.idleUntil { b.hoursText.text.toString() == "02:30" }
        b.timeToText.performClick(); pickTime(17, 0) // ends before it starts: no hours
        SignInFlow.idleUntil { b.hoursText.text.toString() == "00:00" }
        b.cancelButton.performClick()
        // This toast is asserted straight after the click, with no waiting, because the form
        // refuses before any server call.
        assertEquals("Overtime hours must be above zero", SignInFlow.toastText())

        // The end goes back to 20:30 so the form's own hours check passes and the next refusal is
        // the pending one.
        b.timeToText.performClick(); pickTime(20, 30)
        b.inputField.setText("Release night")
        pending(45, "Date") // one already waits for today: the server's form validation refuses another
        val before = requests()
        b.cancelButton.performClick()
        // This refusal comes with the server's answer, so the test waits for it instead of
        // asserting at once.
        SignInFlow.idleUntil { SignInFlow.toastText() == "A request for this day is already pending" }
        assertEquals(before, requests())
        assertTrue(started().none { it.endsWith("WorkflowActivity") })
    }

    /**
     * The pending request is added before the form opens, because the refusal comes as the form
     * loads and the spinner is never touched.
     */
    @Test
    fun shiftChangeWhileOneIsPendingForTheDayIsRefused() {
        val attendance = AttendanceFlow.attendance()
        // Both FromDate and ToDate carry today.
        pending(24, "FromDate", "ToDate")
        val form = AttendanceFlow.open(attendance, 24, ShiftChangeActivity::class.java)
        SignInFlow.idleUntil { SignInFlow.toastText() == "A shift change is already pending for these dates" } // the first permitted shift's eligibility
        // Comparing with false, not just "not true", also fails if submitEnabled is still null.
        assertEquals(false, form.viewModel.state.submitEnabled)
    }

    @Test
    fun shiftExchangeWithAColleagueOnTheSameShiftIsRefused() {
        val form = AttendanceFlow.open(AttendanceFlow.attendance(), 25, ShiftExchangeActivity::class.java)
        // actionLayout opens the colleague picker dialog; its list is found by numeric view id.
        SignInFlow.binding<ShiftExchangeBinding>(form).actionLayout.performClick()
        val people = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(2131362943)
        // The picker's list fills after the server answers, so the test waits for at least one
        // item before layout.
        SignInFlow.idleUntil { (people.adapter?.itemCount ?: 0) > 0 }
        SignInFlow.layout(people)
        people.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // Dilani Fernando, on the general shift as 1001
        SignInFlow.idleUntil { SignInFlow.toastText() == "You both work the same shift" }
        // The same-shift refusal leaves submitEnabled false rather than null.
        assertEquals(false, form.viewModel.requestState.submitEnabled)
    }

    @Test
    fun postOvertimeWithNoDayChosenIsRefused() {
        val form = AttendanceFlow.open(AttendanceFlow.attendance(), 15, PostOverTimeRequestActivity::class.java)
        // Waiting for the month's items makes the refusal below about no row being chosen, not
        // about an empty list.
        SignInFlow.idleUntil { form.viewModel.preferences.itemCount > 0 }
        SignInFlow.binding<CounterFormBinding>(form).actionButton.performClick()
        // The toast is read at once, so the refusal happens on the tap itself.
        assertEquals("No selection", SignInFlow.toastText())
        assertTrue(started().none { it.endsWith("WorkflowActivity") })
    }

    /** Back from a workflow screen without sending ("333"): the form can be sent again. */
    private fun <T : android.app.Activity> back(form: android.app.Activity, workflow: Class<T>) = forResult(form, workflow) { it.onBackPressed() }

    /**
     * After the send starts the workflow screen and the user backs out, cancelButton must become
     * enabled again.
     */
    @Test
    fun priorOvertimeCanBeSentAgainAfterBackFromTheWorkflow() {
        val form = AttendanceFlow.open(AttendanceFlow.attendance(), 13, PriorOverTimeRequestActivity::class.java)
        val b = SignInFlow.binding<OvertimeRequestBinding>(form)
        b.timeFromText.performClick(); pickTime(18, 0)
        b.timeToText.performClick(); pickTime(20, 30)
        b.cancelButton.performClick()
        // back goes through forResult with onBackPressed, so the form receives the workflow
        // screen's result without any send.
        back(form, PriorOverTimeRequestWorkflowActivity::class.java)
        SignInFlow.idleUntil { b.cancelButton.isEnabled }
    }

    @Test
    fun aShiftExchangeCanBeSentAgainAfterBackFromTheWorkflow() {
        val form = AttendanceFlow.open(AttendanceFlow.attendance(), 25, ShiftExchangeActivity::class.java)
        val b = SignInFlow.binding<ShiftExchangeBinding>(form)
        b.actionLayout.performClick()
        val people = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(2131362943)
        SignInFlow.idleUntil { (people.adapter?.itemCount ?: 0) > 0 }
        SignInFlow.layout(people)
        people.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Ashan Silva, on the morning shift
        // Position 1 is a colleague on another shift, so submitEnabled becomes true, unlike
        // position 0 in the same-shift test above.
        SignInFlow.idleUntil { form.viewModel.requestState.submitEnabled == true }
        b.confirmButton.performClick()
        back(form, ShiftExchangeRequestWorkflowActivity::class.java)
        SignInFlow.idleUntil { b.confirmButton.isEnabled }
    }

    @Test
    fun aTimeChangeCanBeValidatedAgainAfterBackFromTheWorkflow() {
        val change = AttendanceFlow.timeChange()
        val b = SignInFlow.binding<EditorFormBinding>(change)
        b.validateButton.performClick()
        back(change, TimeChangeRequestWorkflowActivity::class.java)
        // The validate button must be usable again once the workflow screen is left without
        // sending.
        SignInFlow.idleUntil { b.validateButton.isEnabled }
    }
}
