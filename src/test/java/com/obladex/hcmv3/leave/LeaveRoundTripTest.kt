package com.obladex.hcmv3.leave

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import app.databinding2.DetailScreenBinding
import app.ui.adapter.LeaveDetailsAdapter
import app.ui.adapter.RequestAdapter
import com.obladex.hcmv3.R
import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity
import com.obladex.hcmv3.leave.ui.activity.LeaveDashboardActivity
import com.obladex.hcmv3.leave.ui.activity.LeaveSummeryActivity
import app.leave.summary.LeaveSummaryFragment
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.thingstodo.ui.activity.ThingsToDoCommonActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import ui.swipe.ItemSwipeCallbackPrimary
import java.util.Calendar

/**
 * Nimal applies for a day of annual leave from the leave dashboard's apply card through the form and its workflow step;
 * Dilani, his manager, finds it in her things to do (dashboard tile) and approves it by a swipe; Nimal's summary then shows the day taken.
 */
@RunWith(RobolectricTestRunner::class)
class LeaveRoundTripTest {
    @Before fun start() { System.setProperty("robolectric.useRealSpinnerSelection", "true"); StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun appliedLeaveIsApprovedByTheManagerAndTaken() {
        // Nimal: apply card → Full day → the form (annual leave, a working day a week or more on, a covering person)
        val leave = LeaveFlow.dashboard()
        val before = annualBar(leave)
        val form = LeaveFlow.applyForm(leave)
        val day = LeaveFlow.monday
        LeaveFlow.pick(form.binding.statusText, day)
        LeaveFlow.coveringPerson(form, "Ashan Silva")
        // the form's workflow launcher starts the step: its sole workflow and approver (Dilani) are taken; confirming stores the request
        val step = LeaveFlow.workflowStep(form)
        val stepBinding = SignInFlow.binding<DetailScreenBinding>(step)
        SignInFlow.idleUntil { stepBinding.titleText.text.isNotEmpty() }
        assertEquals(listOf("Dilani Fernando", "Leave approval"), listOf(stepBinding.titleText.text.toString(), stepBinding.footnoteText.text.toString()))
        val count = StandInServer.state().requests.size
        SignInFlow.tap(stepBinding.actionButton)
        SignInFlow.idleUntil { step.isFinishing }
        val stored = StandInServer.state().requests.drop(count).single()
        assertEquals(listOf(20, 1001, 1002, "pending"), listOf(stored["objectId"].asInt, stored["employeeCode"].asInt, stored["approverCode"].asInt, stored["status"].asString))
        val sent = com.google.gson.JsonParser.parseString(stored["requestForm"].asString).asJsonObject
        assertEquals(listOf(1, 1003, day.toString()), listOf(sent["LeaveTypeCode"].asInt, sent["CoveringPersonCode"].asInt, sent["StartDate"].asString.take(10)))
        // the step's result reaches the form's launcher: the form closes
        shadowOf(form).receiveResult(step.intent, shadowOf(step).resultCode, shadowOf(step).resultIntent)
        SignInFlow.idleUntil { form.isFinishing }

        // Dilani: things to do from the tile lists Nimal's leave; a left swipe approves it
        val todo = SignInFlow.tile(SignInFlow.dashboard("dilani"), 10101, ThingsToDoCommonActivity::class.java)
        SignInFlow.idleUntil { todo.viewModel.groups.size == 1 }
        SignInFlow.layout(todo.binding.itemList)
        val group = (todo.binding.itemList.findViewHolderForAdapterPosition(0) as RequestAdapter.ViewHolder).binding
        assertEquals("01", group.valueText.text.toString())
        group.subtitleText.performClick()
        SignInFlow.layout(todo.binding.itemList)
        val leaves = (todo.binding.itemList.findViewHolderForAdapterPosition(0) as RequestAdapter.ViewHolder).binding.recyclerView.also { SignInFlow.layout(it) }
        val adapter = leaves.adapter as LeaveDetailsAdapter
        assertEquals(listOf("Nimal Perera"), adapter.attachments.map { it!!.title })
        ItemSwipeCallbackPrimary(adapter).onSwiped(leaves.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.yes_btn).performClick()
        SignInFlow.idleUntil { todo.viewModel.pendingCount == 0 }
        assertEquals(listOf("approved", "Request approved"), listOf(stored["status"].asString, SignInFlow.toastText()))

        // Nimal again: his summary's annual leave bar (asked for, taken, left, in percent of the 14 days) has the day taken
        assertEquals(listOf(before[0], before[1] + 100f / 14, before[2] - 100f / 14).map { Math.round(it * 100) }, annualBar(LeaveFlow.dashboard()).map { Math.round(it * 100) })
    }

    /** The annual leave bar's stack on the summary the leave dashboard's summary card opens. */
    private fun annualBar(leave: LeaveDashboardActivity): List<Float> {
        SignInFlow.tap(leave.binding.cardFourth)
        val summary = SignInFlow.start(leave, LeaveSummeryActivity::class.java)
        val chart = summary.supportFragmentManager.fragments.filterIsInstance<LeaveSummaryFragment>().single().binding.barChart
        SignInFlow.idleUntil { chart.data != null }
        return chart.data.dataSets[0].entries.first { chart.xAxis.valueFormatter.getAxisLabel(it.x, chart.xAxis) == "Annual Leave" }.yVals.toList()
    }
}
