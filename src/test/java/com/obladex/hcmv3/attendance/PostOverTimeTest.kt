package com.obladex.hcmv3.attendance

import app.adapter2.PostOtListAdapter
import app.approval.ApprovalBinding
import app.approval.CounterFormBinding
import com.obladex.hcmv3.attendance.ui.activity.PostOverTimeRequestActivity
import com.obladex.hcmv3.attendance.ui.activity.PostOverTimeRequestWorkflowActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Post overtime from the dashboard: the month's worked overtime, a row chosen, validate (object 46), the workflow screen submits to the manager. */
@RunWith(RobolectricTestRunner::class)
class PostOverTimeTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun requestGoesToTheManager() {
        val form = AttendanceFlow.open(AttendanceFlow.attendance(), 15, PostOverTimeRequestActivity::class.java)
        val b = SignInFlow.binding<CounterFormBinding>(form)
        SignInFlow.idleUntil { form.viewModel.preferences.itemCount > 0 }
        SignInFlow.layout(b.itemsList)
        val row = b.itemsList.findViewHolderForAdapterPosition(0) as PostOtListAdapter.ItemViewHolder
        assertEquals("08:25 AM", row.binding.inTimeText.text.toString()) // the 1st of the month: out 19:40, 2:15 past the shift
        row.binding.selectCheckBox.performClick()
        b.actionButton.performClick()
        forResult(form, PostOverTimeRequestWorkflowActivity::class.java) { flow ->
            val w = SignInFlow.binding<ApprovalBinding>(flow)
            SignInFlow.idleUntil { w.emailText.text.toString() == "Dilani Fernando" } // the manager, the only approver
            assertEquals("Post overtime approval", w.statusText.text.toString())
            assertEquals("https://acme-hcm.example/content/profile/image/1001?zf=3x", w.profileModel.qrUrl) // the signed-in employee's photo, by employee code
            w.saveButton.performClick()
        }
        val request = StandInServer.state().requests.last()
        assertEquals(listOf(46, 1001, 1002), listOf("objectId", "employeeCode", "approverCode").map { request[it].asInt })
        val sent = com.google.gson.JsonParser.parseString(request["requestForm"].asString).asJsonObject
        val first = java.time.YearMonth.now().atDay(1).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        assertEquals(listOf(first, "02:15"), listOf("RequestedDates", "TotalOvertime").map { sent[it].asString })
        SignInFlow.idleUntil { form.isFinishing }
    }

    /** The phone turns on the form: the screen is made again on the same view model, whose month names stay the year's twelve. */
    @Test
    fun monthNamesStayTwelveWhenTheScreenTurns() {
        val attendance = AttendanceFlow.attendance()
        val types = AttendanceFlow.types(attendance)
        val tile = (0 until types.adapter!!.itemCount).map { types.findViewHolderForAdapterPosition(it) as app.adapter2.AttendanceTypeAdapter.AttendanceViewHolder }.first { it.attendance!!.objectId == 15 }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the tiles' 1 s tap guard
        tile.binding.attendanceCard.performClick()
        val screen = Robolectric.buildActivity(PostOverTimeRequestActivity::class.java, shadowOf(attendance).nextStartedActivity).setup().visible()
        SignInFlow.idleUntil { screen.get().viewModel.preferences.itemCount > 0 }
        screen.recreate()
        val form = screen.get()
        SignInFlow.idleUntil { form.viewModel.preferences.itemCount > 0 }
        assertEquals(form.resources.getStringArray(com.obladex.hcmv3.R.array.months).take(12), form.viewModel.months)
    }
}
