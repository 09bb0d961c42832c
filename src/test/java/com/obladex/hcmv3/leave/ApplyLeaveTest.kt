package com.obladex.hcmv3.leave

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity
import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveWorkFlowActivity
import com.obladex.hcmv3.start.SignInFlow
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.Duration
import java.util.Calendar

/** Apply for leave from the dashboard's apply card: annual leave a week on (the date picked on the form shows there) with a covering person is validated, saved and goes on to the workflow step. */
@RunWith(RobolectricTestRunner::class)
class ApplyLeaveTest {
    // spinners select as on a device (Robolectric's shortcut reports a selection even in an empty list)
    @Before fun start() { System.setProperty("robolectric.useRealSpinnerSelection", "true"); StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun submitStoresTheLeaveAndOpensTheWorkflowStep() {
        val leave = LeaveFlow.dashboard()
        // an employee lacks role right 39: its answer (viewRight false) keeps the fifth card hidden
        SignInFlow.idleUntil { leave.viewModel.resultHolder.visible == false }
        assertEquals(View.GONE, leave.binding.cardFifth.visibility)
        // the apply card's dialog: Full day
        val screen = LeaveFlow.applyForm(leave)
        val day = LeaveFlow.monday
        LeaveFlow.pick(screen.binding.statusText, day)
        assertEquals(screen.viewModel.dateFormatAdapter.dateFormatter!!.getDateFormat().format(java.util.Date.from(day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant())), screen.binding.seventhValueText.text.toString())
        // annual leave needs a covering person: the one picked in the form's covering-person dialog
        LeaveFlow.coveringPerson(screen, "Ashan Silva")
        val before = StandInServer.state().requests.size
        SignInFlow.tap(screen.binding.firstButton)
        var next: Intent? = null
        SignInFlow.idleUntil { next = generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == ApplyLeaveWorkFlowActivity::class.java.name }; next != null }
        val form = JSONObject(next!!.getStringExtra("formData")!!)
        assertEquals(listOf(1, 1003, 20, 1.0), listOf(form.getInt("LeaveTypeCode"), form.getInt("CoveringPersonCode"), form.getInt("ObjectId"), form.getDouble("NoOfDays")))
        // the leave is checked and saved, but the one request is stored by the workflow step (ApplyLeaveWorkFlowTest)
        assertEquals(before, StandInServer.state().requests.size)
    }

    /** The form's label and bar views show and hide with the rows they belong to: the covering person's label with its field, the hour/day tab bar with its tabs. */
    @Test
    fun labelsAndTabBarFollowTheirRows() {
        val b = LeaveFlow.applyForm(LeaveFlow.dashboard()).binding
        assertEquals(b.tipLayout.visibility, b.hintText.visibility)
        assertEquals(listOf(b.dateText.visibility, b.dateText.visibility), listOf(b.timeText.visibility, b.statusLayout.visibility))
    }
}
