package com.obladex.hcmv3.leave

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcel
import android.view.View
import android.widget.TimePicker
import adapters.DatePeriodAdapter
import app.databinding2.ButtonsBinding
import com.obladex.hcmv3.R
import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity
import com.obladex.hcmv3.leave.ui.activity.ModifyLeaveTimeActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.LeaveApi
import standin.StandInServer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * The hourly leave time change from the apply form (apply card, Full day): a Monday a week or more on is picked, the form's modify
 * button opens the screen with that day's shift; the day's start moved past its end is refused, then moved to 14:00 and saved,
 * and the form's launcher takes the saved day back.
 */
@RunWith(RobolectricTestRunner::class)
class ModifyLeaveTimeTest {
    @Before fun start() { System.setProperty("robolectric.useRealSpinnerSelection", "true"); StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun saveSendsTheEditedDays() {
        val leave = LeaveFlow.dashboard()
        val form = LeaveFlow.applyForm(leave)
        val monday = LeaveFlow.monday
        LeaveFlow.pick(form.binding.statusText, monday)
        // the day's count (/leave/noofdays) brings its shift; the form's modify button opens the time change with it
        SignInFlow.idleUntil { form.viewModel.selectedIntervals.map { it.date } == listOf("${monday}T00:00:00") }
        assertEquals(View.VISIBLE, form.binding.payButton.visibility)
        SignInFlow.tap(form.binding.payButton)
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        SignInFlow.idleUntil { asked = generateSequence { shadowOf(form).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == ModifyLeaveTimeActivity::class.java.name }; asked != null }
        // handed over parcelled, as the system does: the rows are the screen's own copy, not the form's list (the form's own requests still refill that)
        val sent = Parcel.obtain().run { asked!!.intent.writeToParcel(this, 0); setDataPosition(0); Intent.CREATOR.createFromParcel(this).also { recycle() } }
        val screen = Robolectric.buildActivity(ModifyLeaveTimeActivity::class.java, sent).setup().visible().get()
        val binding = SignInFlow.binding<ButtonsBinding>(screen)
        SignInFlow.layout(binding.itemList)
        val row = binding.itemList.findViewHolderForAdapterPosition(0) as DatePeriodAdapter.DateViewHolder
        assertEquals(listOf(1, "08:30 AM"), listOf(binding.itemList.adapter!!.itemCount, row.binding.titleText.text.toString()))
        // the day's start: the date-time picker's time tab, [h]:00, OK
        fun start(h: Int) {
            SignInFlow.tap(row.binding.titleText)
            val picker = ShadowDialog.getLatestDialog()
            picker.findViewById<TimePicker>(R.id.timePicker).apply { hour = h; minute = 0 }
            picker.findViewById<View>(R.id.bt_ok).performClick()
        }
        // 18:00, after the day's 17:30 end: the server refuses the save and the screen shows its message
        start(18)
        SignInFlow.tap(binding.saveButton)
        SignInFlow.idleUntil { SignInFlow.toastText() != null }
        assertEquals(listOf("The end time must be after the start time", false), listOf(SignInFlow.toastText()!!.trim(), screen.isFinishing))
        ShadowToast.reset()
        start(14)
        SignInFlow.tap(binding.saveButton)
        SignInFlow.idleUntil { screen.isFinishing }
        val result = shadowOf(screen).resultIntent
        assertEquals(listOf(Activity.RESULT_OK, "200", "Leave time saved"), listOf(shadowOf(screen).resultCode, result.getStringExtra("result"), SignInFlow.toastText()))
        val saved = LeaveApi.hourlyDays[result.getIntExtra("resultId", 0)]!!
        assertEquals(listOf("${monday}T14:00:00"), saved.map { it.asJsonObject["shiftStartTime"].asString })
        // the result reaches the form's launcher: the form keeps the saved code and the day's 3:30 hours
        shadowOf(form).receiveResult(asked!!.intent, shadowOf(screen).resultCode, result)
        assertEquals(listOf(result.getIntExtra("resultId", 0), 3.5), listOf(form.viewModel.hourlyLeaveCode, form.viewModel.noOfHours))
    }
}
