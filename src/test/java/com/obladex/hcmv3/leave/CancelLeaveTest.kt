package com.obladex.hcmv3.leave

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import adapters.LeaveCancelAdapter
import adapters.LeaveRequestAdapter
import adapters.StringAdapter
import app.databinding2.EditFormBinding
import app.databinding2.MainBinding
import app.leave.summary.CancelLeaveFragment
import com.obladex.hcmv3.leave.ui.activity.CancelLeaveActivity
import com.obladex.hcmv3.leave.ui.activity.CancelLeaveDetailActivity
import com.obladex.hcmv3.leave.ui.activity.CancelLeaveWorkflowActivity
import com.obladex.hcmv3.leave.ui.activity.inputField
import com.obladex.hcmv3.leave.ui.activity.itemList
import com.obladex.hcmv3.leave.ui.activity.submitButton
import com.obladex.hcmv3.start.SignInFlow
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Cancel leave from the leave dashboard's cancel card: the approved leave 4001 (moved to this year), its second day chosen, on to the workflow step. */
@RunWith(RobolectricTestRunner::class)
class CancelLeaveTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun chosenDayGoesToTheWorkflowStep() {
        // the year list holds this year ±2 only: the seed's leave 4001 (Mon-Tue 2-3 Nov 2026) moves to this year's first Monday and Tuesday of November
        val year = java.time.LocalDate.now().year
        val monday = java.time.LocalDate.of(year, 11, 1).with(java.time.temporal.TemporalAdjusters.nextOrSame(java.time.DayOfWeek.MONDAY))
        StandInServer.state().requests.first { it["requestId"].asInt == 4001 }.apply { addProperty("requestForm", this["requestForm"].asString
            .replace("2026-11-02", "$monday").replace("2026-11-03", "${monday.plusDays(1)}").replace("\"LeaveYear\":2026", "\"LeaveYear\":$year")) }
        val leave = LeaveFlow.dashboard() // keeps the leave year the cancel screen starts from
        SignInFlow.tap(leave.binding.cardThird)
        val screen = SignInFlow.start(leave, CancelLeaveActivity::class.java)
        val binding = SignInFlow.binding<MainBinding>(screen)
        // the year list: this year
        SignInFlow.layout(binding.secondList)
        val years = binding.secondList.adapter as StringAdapter
        SignInFlow.tap(binding.secondList.findViewHolderForAdapterPosition(years.items.indexOf("$year"))!!.itemView)
        // the approved page lists leave 4001
        SignInFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is CancelLeaveFragment && it.arguments?.getString("type") == "C" && it.viewModel.pickerAdapter.itemCount > 0 } }
        val approved = screen.supportFragmentManager.fragments.first { it is CancelLeaveFragment && it.arguments?.getString("type") == "C" } as CancelLeaveFragment
        val list = approved.requireView().findViewById<RecyclerView>(app.R.id.list)
        SignInFlow.layout(list)
        SignInFlow.tap((list.findViewHolderForAdapterPosition(0) as LeaveCancelAdapter.LeaveCancelHolder).bindingA.thumbnailImage)
        val detail = SignInFlow.start(screen, CancelLeaveDetailActivity::class.java)
        val form = SignInFlow.binding<EditFormBinding>(detail)
        SignInFlow.layout(form.itemList)
        // both days come chosen; the first is taken off
        SignInFlow.tap((form.itemList.findViewHolderForAdapterPosition(0) as LeaveRequestAdapter.LeaveRequestHolder).binding.iconImage)
        SignInFlow.tap(form.submitButton)
        assertEquals("Please enter a comment", SignInFlow.toastText())
        form.inputField.setText("Back a day early")
        SignInFlow.tap(form.submitButton)
        var next: Intent? = null
        SignInFlow.idleUntil { next = generateSequence { shadowOf(detail).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == CancelLeaveWorkflowActivity::class.java.name }; next != null }
        val sent = JSONObject(next!!.getStringExtra("formData")!!)
        assertEquals(listOf(4001, "Back a day early", "%tm/%<td/%<tY|fh|400101".format(monday.plusDays(1)), 22), listOf(sent.getInt("RefRequestId"), sent.getString("Remarks"), sent.getJSONArray("LeaveDayList").getString(0), sent.getInt("ObjectId")))
        assertEquals("1", next!!.getStringExtra("finalCount"))
    }
}
