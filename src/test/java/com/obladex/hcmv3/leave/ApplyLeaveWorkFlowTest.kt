package com.obladex.hcmv3.leave

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DetailScreenBinding
import com.google.gson.JsonParser
import com.obladex.hcmv3.R
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.thingstodo.TodoFlow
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
import java.time.Duration

/**
 * The apply-leave workflow step as the form's workflow launcher starts it (the confirmed path, stored request and all, is LeaveRoundTripTest's):
 * a requester without a manager gets no approver; with two workflows, the workflow and the approver are picked from the step's rows.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyLeaveWorkFlowTest {
    @Before fun start() { System.setProperty("robolectric.useRealSpinnerSelection", "true"); StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    /** Dilani (no manager) applies for a day of annual leave (a Monday a week or more on, for a vacation) from the apply card's form; confirming the step asks for an approver and sends nothing. */
    @Test
    fun confirmWithoutApproverAsksForOne() {
        val leave = LeaveFlow.dashboard("dilani")
        val form = LeaveFlow.applyForm(leave)
        val monday = LeaveFlow.monday
        LeaveFlow.pick(form.binding.statusText, monday)
        form.binding.currencySpinner.setSelection(1) // the reason spinner: Vacation, annual leave's first
        LeaveFlow.coveringPerson(form, "Ashan Silva")
        val step = LeaveFlow.workflowStep(form)
        val binding = SignInFlow.binding<DetailScreenBinding>(step)
        SignInFlow.idleUntil { binding.mPresenter.noOfLevels == 1 }
        // the step shows the reason picked on the form
        assertEquals("Vacation", binding.roleText.text.toString())
        val before = StandInServer.state().requests.size
        SignInFlow.tap(binding.actionButton)
        assertEquals("Please select an approver", SignInFlow.toastText())
        assertEquals(before, StandInServer.state().requests.size)
    }

    /** Nimal's leave has a second workflow with two approvers: he picks it from the workflow row, then Ashan from the approver row; the request is stored under both. */
    @Test
    fun aWorkflowAndAnApproverArePicked() {
        StandInServer.state().seed.getAsJsonArray("workflows").add(JsonParser.parseString(
            """{"moduleId":2,"objectId":20,"workflowId":130,"workflowName":"Leave approval by a peer","noOfLevels":1,"authType":1,"levelType":"S","approverCodes":[1002,1003]}"""))
        val form = LeaveFlow.applyForm(LeaveFlow.dashboard())
        LeaveFlow.pick(form.binding.statusText, LeaveFlow.monday)
        LeaveFlow.coveringPerson(form, "Ashan Silva")
        val step = LeaveFlow.workflowStep(form)
        val binding = SignInFlow.binding<DetailScreenBinding>(step)
        SignInFlow.tap(binding.actionButton)
        assertEquals("Please select a workflow", SignInFlow.toastText())
        SignInFlow.tap(binding.footerLayout)
        pick(1)
        assertEquals("Leave approval by a peer", binding.footnoteText.text.toString())
        SignInFlow.tap(binding.headerLayout)
        pick(1)
        assertEquals("Ashan Silva", binding.titleText.text.toString())
        val before = StandInServer.state().requests.size
        SignInFlow.tap(binding.actionButton)
        SignInFlow.idleUntil { step.isFinishing }
        val stored = StandInServer.state().requests.drop(before).single()
        assertEquals(listOf(20, 1001, 130, 1003), listOf(stored["objectId"].asInt, stored["employeeCode"].asInt, stored["workflowId"].asInt, stored["approverCode"].asInt))
    }

    /** Taps row [i] of the picker the step opened, once its rows are in; the picker closes. */
    private fun pick(i: Int) {
        val picker = ShadowDialog.getLatestDialog()
        val rows = picker.findViewById<RecyclerView>(R.id.recycler_view)
        SignInFlow.idleUntil { (rows.adapter?.itemCount ?: 0) > i }
        TodoFlow.row(rows, i).itemView.performClick()
        assertFalse(picker.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
