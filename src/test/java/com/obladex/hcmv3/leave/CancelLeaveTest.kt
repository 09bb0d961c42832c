package com.obladex.hcmv3.leave

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import adapters.LeaveCancelAdapter
import adapters.LeaveRequestAdapter
import adapters.StringAdapter
import app.databinding2.AbstractLeaveBinding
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Cancel leave from the leave dashboard's cancel card: 2026's approved leave 4001, its second day chosen; the detail's workflow launcher starts the step, which takes the sole approver and stores the cancellation. */
@RunWith(RobolectricTestRunner::class)
class CancelLeaveTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    /** The cancel card, year 2026, and a tap on the approved page's leave 4001; gives the cancel screen that starts its detail. */
    private fun tapApprovedLeave(): CancelLeaveActivity {
        val leave = LeaveFlow.dashboard() // keeps the leave year the cancel screen starts from
        SignInFlow.tap(leave.binding.cardThird)
        val screen = SignInFlow.start(leave, CancelLeaveActivity::class.java)
        val binding = SignInFlow.binding<MainBinding>(screen)
        // the year list: 2026
        SignInFlow.layout(binding.secondList)
        val years = binding.secondList.adapter as StringAdapter
        SignInFlow.tap(binding.secondList.findViewHolderForAdapterPosition(years.items.indexOf("2026"))!!.itemView)
        // the approved page lists leave 4001
        SignInFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is CancelLeaveFragment && it.arguments?.getString("type") == "C" && it.viewModel.pickerAdapter.itemCount > 0 } }
        val approved = screen.supportFragmentManager.fragments.first { it is CancelLeaveFragment && it.arguments?.getString("type") == "C" } as CancelLeaveFragment
        val list = approved.requireView().findViewById<RecyclerView>(app.R.id.list)
        SignInFlow.layout(list)
        SignInFlow.tap((list.findViewHolderForAdapterPosition(0) as LeaveCancelAdapter.LeaveCancelHolder).bindingA.thumbnailImage)
        return screen
    }

    @Test
    fun chosenDayIsCancelledThroughTheWorkflowStep() {
        val screen = tapApprovedLeave()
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
        assertEquals(listOf(4001, "Back a day early", "11/03/2026|fh|400101", 22), listOf(sent.getInt("RefRequestId"), sent.getString("Remarks"), sent.getJSONArray("LeaveDayList").getString(0), sent.getInt("ObjectId")))
        assertEquals("1", next!!.getStringExtra("finalCount"))
        // the step: its sole workflow and approver (Dilani) are taken; submitting stores the cancellation
        val step = Robolectric.buildActivity(CancelLeaveWorkflowActivity::class.java, next).setup().visible().get()
        SignInFlow.idleUntil { step.viewModel.selectedApproverId != -1 }
        val before = StandInServer.state().requests.size
        SignInFlow.tap(SignInFlow.binding<AbstractLeaveBinding>(step).submitButton)
        SignInFlow.idleUntil { step.isFinishing }
        assertEquals(listOf(Activity.RESULT_OK, "100"), listOf(shadowOf(step).resultCode, shadowOf(step).resultIntent.getStringExtra("result")))
        val stored = StandInServer.state().requests.drop(before).single()
        assertEquals(listOf(22, 1001, 1002, "pending"), listOf(stored["objectId"].asInt, stored["employeeCode"].asInt, stored["approverCode"].asInt, stored["status"].asString))
        // the step's result reaches the detail's launcher: the detail closes
        shadowOf(detail).receiveResult(next, shadowOf(step).resultCode, shadowOf(step).resultIntent)
        SignInFlow.idleUntil { detail.isFinishing }
    }

    /** Back on the workflow step of leave 4001 without submitting: the detail stays open with its days, and nothing is stored. */
    @Test
    fun backFromTheWorkflowStepKeepsTheDetailOpen() {
        val screen = tapApprovedLeave()
        val detail = SignInFlow.start(screen, CancelLeaveDetailActivity::class.java)
        val form = SignInFlow.binding<EditFormBinding>(detail)
        form.inputField.setText("Back a day early")
        SignInFlow.tap(form.submitButton)
        var next: Intent? = null
        SignInFlow.idleUntil { next = generateSequence { shadowOf(detail).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == CancelLeaveWorkflowActivity::class.java.name }; next != null }
        val step = Robolectric.buildActivity(CancelLeaveWorkflowActivity::class.java, next).setup().visible().get()
        SignInFlow.idleUntil { step.viewModel.selectedApproverId != -1 }
        val before = StandInServer.state().requests.size
        step.onBackPressed()
        assertEquals(listOf(true, Activity.RESULT_OK, "333"), listOf(step.isFinishing, shadowOf(step).resultCode, shadowOf(step).resultIntent.getStringExtra("result")))
        shadowOf(detail).receiveResult(next, shadowOf(step).resultCode, shadowOf(step).resultIntent)
        SignInFlow.layout(form.itemList)
        assertEquals(listOf(false, 2, before), listOf(detail.isFinishing, form.itemList.adapter!!.itemCount, StandInServer.state().requests.size))
    }

    /** The phone turns on the detail of leave 4001: the screen is made again and still lists both days. */
    @Test
    fun theDetailKeepsItsDaysWhenThePhoneTurns() {
        val screen = tapApprovedLeave()
        val detail = Robolectric.buildActivity(CancelLeaveDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().visible()
        detail.recreate()
        val form = SignInFlow.binding<EditFormBinding>(detail.get())
        SignInFlow.layout(form.itemList)
        assertEquals(2, form.itemList.adapter!!.itemCount)
    }
}
