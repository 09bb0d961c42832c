package com.obladex.hcmv3.attendance

import app.adapter2.TimeSheetAdapter
import app.approval.EditorFormBinding
import com.obladex.hcmv3.attendance.ui.activity.TimeChangeRequestActivity
import com.obladex.hcmv3.attendance.ui.activity.TimeChangeRequestWorkflowActivity
import com.obladex.hcmv3.attendance.ui.activity.TimeSheetActivity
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

/**
 * Time change from a timesheet day: the day's times and reasons, remarks, validate (object 44) opens the workflow screen
 * with the form. The workflow screen itself is not run: its binding (ActivityTimeChangeBinding) has no implementation.
 */
@RunWith(RobolectricTestRunner::class)
class TimeChangeTest {
    // the spinner selects as Android does (no selection event from an empty spinner)
    @Before fun start() { System.setProperty("robolectric.useRealSpinnerSelection", "true"); StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun dayFormIsValidated() {
        val sheet = AttendanceFlow.open(AttendanceFlow.attendance(), 12, TimeSheetActivity::class.java)
        SignInFlow.idleUntil { sheet.viewModel.timeSheetItems.isNotEmpty() }
        SignInFlow.layout(sheet.binding.secondaryList)
        (sheet.binding.secondaryList.findViewHolderForAdapterPosition(0) as TimeSheetAdapter.ViewHolder).bindingB.iconView.performClick()
        val change = SignInFlow.start(sheet, TimeChangeRequestActivity::class.java)
        val b = SignInFlow.binding<EditorFormBinding>(change)
        SignInFlow.idleUntil { change.viewModel.uiModel.endTime != null && change.viewModel.uiModel.endTime != "-" }
        assertEquals(listOf("01/12/2026", "08:25 AM", "07:40 PM"), change.viewModel.uiModel.let { listOf(it.startDate, it.startTime, it.endTime) })
        assertEquals(2, b.leaveTypeSpinner.adapter.count) // the seed's two time change reasons
        b.remarksInput.setText("Left late after the release")
        b.validateButton.performClick()
        var next: android.content.Intent? = null
        SignInFlow.idleUntil { next = shadowOf(change).nextStartedActivityForResult?.intent; next?.component?.className == TimeChangeRequestWorkflowActivity::class.java.name }
        val sent = JSONObject(next!!.getStringExtra("formData")!!)
        assertEquals(listOf("44", "08:25", "19:40", "Forgot to clock", "Left late after the release"),
            listOf("ObjectId", "NewInTime", "NewOutTime", "TimeChangeReason", "Remarks").map { sent.getString(it) })
    }
}
