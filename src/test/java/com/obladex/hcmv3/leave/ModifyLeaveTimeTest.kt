package com.obladex.hcmv3.leave

import android.app.Activity
import android.content.Intent
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import adapters.DatePeriodAdapter
import app.databinding2.ButtonsBinding
import app.leave.viewmodel.HourlyLeaveDay
import com.obladex.hcmv3.R
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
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

/** Hourly leave's time change, started with the extras ApplyLeaveActivity gives it: the first day's start moved past its end is refused, then moved to 14:00 and saved (the second day keeps its lunch hour: a 60-minute meal break). */
@RunWith(RobolectricTestRunner::class)
class ModifyLeaveTimeTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun saveSendsTheEditedDays() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        SignInFlow.companyCode(login, "acme")
        SignInFlow.oidc(login)
        val days = arrayListOf<HourlyLeaveDay?>(
            HourlyLeaveDay("2026-12-21T00:00:00", "2026-12-21T08:30:00", "2026-12-21T17:30:00", 9.0, false),
            HourlyLeaveDay("2026-12-22T00:00:00", "2026-12-22T08:30:00", "2026-12-22T17:30:00", 9.0, false))
        val intent = Intent(ApplicationProvider.getApplicationContext(), ModifyLeaveTimeActivity::class.java)
            .putExtra("listData", days).putExtra("fromDate", "F").putExtra("toDate", "S").putExtra("leaveType", 1).putExtra("leaveReason", 11)
        val screen = Robolectric.buildActivity(ModifyLeaveTimeActivity::class.java, intent).setup().visible().get()
        val binding = SignInFlow.binding<ButtonsBinding>(screen)
        SignInFlow.layout(binding.itemList)
        val row = binding.itemList.findViewHolderForAdapterPosition(0) as DatePeriodAdapter.DateViewHolder
        assertEquals("08:30 AM", row.binding.titleText.text.toString())
        // the first day's start: the date-time picker's time tab, [h]:00, OK
        fun start(h: Int) {
            SignInFlow.tap(row.binding.titleText)
            val picker = ShadowDialog.getLatestDialog()
            picker.findViewById<TimePicker>(R.id.timePicker).apply { hour = h; minute = 0 }
            picker.findViewById<android.view.View>(R.id.bt_ok).performClick()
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
        assertEquals(listOf(Activity.RESULT_OK, "200", 60.0), listOf(shadowOf(screen).resultCode, result.getStringExtra("result"), result.getDoubleExtra("mealBreak", -1.0)))
        assertEquals("Leave time saved", SignInFlow.toastText())
        val saved = LeaveApi.hourlyDays[result.getIntExtra("resultId", 0)]!!
        assertEquals(listOf("2026-12-21T14:00:00", "2026-12-22T08:30:00"), saved.map { it.asJsonObject["shiftStartTime"].asString })
    }
}
