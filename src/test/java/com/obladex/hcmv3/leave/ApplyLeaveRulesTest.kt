package com.obladex.hcmv3.leave

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity
import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveWorkFlowActivity
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.thingstodo.TodoFlow
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** The apply-leave form's rules (annual leave, the form's first type, needs a covering person): what it refuses, the range it keeps, a half day. */
@RunWith(RobolectricTestRunner::class)
class ApplyLeaveRulesTest {
    @Before fun start() { System.setProperty("robolectric.useRealSpinnerSelection", "true"); StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    private val monday = LeaveFlow.monday

    private fun form(): ApplyLeaveActivity = LeaveFlow.applyForm(LeaveFlow.dashboard())

    private fun pick(v: View, day: LocalDate) = LeaveFlow.pick(v, day)

    private fun workflowStep(screen: ApplyLeaveActivity) =
        generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == ApplyLeaveWorkFlowActivity::class.java.name }

    /** Taps submit and waits for the form's message. */
    private fun submitRefused(screen: ApplyLeaveActivity): String? {
        ShadowToast.reset()
        SignInFlow.tap(screen.binding.firstButton)
        SignInFlow.idleUntil { SignInFlow.toastText() != null }
        assertNull(workflowStep(screen))
        return SignInFlow.toastText()
    }

    @Test
    fun coveringPersonIsRequired() {
        val screen = form()
        pick(screen.binding.statusText, monday)
        assertEquals("Please select a covering person", submitRefused(screen))
    }

    /** A pending annual leave of 14 days takes the whole allocation: PUT /leave/validate refuses one day more and the form shows the server's message. */
    @Test
    fun moreDaysThanTheBalanceAreRefused() {
        val year = LocalDate.now().year
        TodoFlow.request(6101, 1001, 2, 20, JsonObject().apply {
            addProperty("LeaveTypeCode", 1); addProperty("LeaveYear", year); addProperty("NoOfDays", 14.0); addProperty("IsHourly", false)
            addProperty("StartDate", "$year-01-05T00:00:00"); addProperty("EndDate", "$year-01-22T00:00:00")
        })
        val screen = form()
        pick(screen.binding.statusText, monday)
        LeaveFlow.coveringPerson(screen, "Ashan Silva")
        assertEquals("Insufficient leave balance", submitRefused(screen)?.substringBefore(":"))
    }

    /** An end date before the start becomes the start too: a one-day range, never a reversed one. */
    @Test
    fun endBeforeStartMovesTheStart() {
        val screen = form()
        pick(screen.binding.statusText, monday.plusDays(4))
        pick(screen.binding.nameText, monday)
        val day = "${monday.dayOfMonth}/${monday.monthValue}/${monday.year}"
        assertEquals(listOf(day, day), listOf(screen.viewModel.startDate, screen.viewModel.endDate))
        assertEquals(false, screen.viewModel.formState.halfDay)
    }

    /** Taps [v], which opens a time picker, and sets [hour]:[minute] in it. */
    private fun pickTime(v: View, hour: Int, minute: Int) {
        SignInFlow.tap(v)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Hourly leave (the hour tab): an end time picked before the start becomes the start, shown as the start is. */
    @Test
    fun anEndTimeBeforeTheStartTakesTheStart() {
        val screen = form()
        val b = screen.binding
        pick(b.statusText, monday)
        SignInFlow.tap(b.dateText)
        pickTime(b.seventhLabel, 14, 30)
        pickTime(b.fifthLabel, 9, 0)
        assertEquals(listOf("02:30 PM", "02:30 PM"), listOf(b.seventhLabel, b.fifthLabel).map { it.text.toString() })
    }

    /** Monday to Tuesday with the first day's half-day on: one and a half days, sent as a half-day start. */
    @Test
    fun halfDayStartTakesHalfADay() {
        val screen = form()
        pick(screen.binding.statusText, monday)
        pick(screen.binding.nameText, monday.plusDays(1))
        SignInFlow.idleUntil { screen.viewModel.formState.shortText == "2.0" }
        SignInFlow.tap(screen.binding.ninthLabel)
        SignInFlow.idleUntil { screen.viewModel.formState.shortText == "1.5" }
        LeaveFlow.coveringPerson(screen, "Ashan Silva")
        SignInFlow.tap(screen.binding.firstButton)
        var sent: JSONObject? = null
        SignInFlow.idleUntil { sent = workflowStep(screen)?.let { JSONObject(it.getStringExtra("formData")!!) }; sent != null }
        assertEquals(listOf(1.5, "half", "full"), listOf(sent!!.getDouble("NoOfDays"), sent!!.getString("StartDateSession"), sent!!.getString("EndDateSession")))
    }

    /** Lieu leave (a type added for this test) takes the lieu days it is owed: none chosen is refused before anything is sent. */
    @Test
    fun lieuLeaveNeedsItsDays() {
        StandInServer.state().seed.getAsJsonArray("leaveTypes").add(JsonParser.parseString("""{"leaveTypeCode":4,"leaveTypeName":"Lieu Leave","shortLeaveTypeName":"LL",
            "systemLeaveTypeCode":"LIEU","allocated":2,"unlimited":false,"needCovering":false,"hasClinicHospitalSetup":false,"reasons":[{"leaveReasonCode":41,"leaveReasonName":"Worked a holiday"}]}"""))
        val screen = form()
        pick(screen.binding.statusText, monday)
        SignInFlow.tap(TodoFlow.row(screen.binding.secondListView, 3).itemView)
        SignInFlow.idleUntil { screen.viewModel.leaveDays.isNotEmpty() }
        assertEquals("Please select the lieu days", submitRefused(screen))
    }

    /** Taps the leave type at [i] and lets the form redraw. */
    private fun pickType(screen: ApplyLeaveActivity, i: Int) {
        SignInFlow.tap(TodoFlow.row(screen.binding.secondListView, i).itemView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The form shows what the picked type's row says of it (balance, used, last leave, its clinic row) and the year stepper once types are in. */
    @Test
    fun aPickedTypeShowsItsBalanceAndClinic() {
        val screen = form()
        val b = screen.binding
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(b.iconImage.visibility, b.logoImage.visibility))
        pickType(screen, 2)
        assertEquals(listOf("21/21", "0/21", "-"), listOf(b.sixthValueText, b.eighthValueText, b.fifthValueText).map { it.text.toString() })
        assertEquals(View.VISIBLE, b.searchLayout.visibility)
    }

    /** Lieu and day-off types (added for this test): the days ticked are counted on the form (the seed's lieu day is a full one, its day off a half). */
    @Test
    fun lieuAndDayOffDaysTickedAreCounted() {
        StandInServer.state().seed.getAsJsonArray("leaveTypes").apply {
            for ((code, name) in listOf(4 to "LIEU", 5 to "DOFF")) add(JsonParser.parseString("""{"leaveTypeCode":$code,"leaveTypeName":"$name","shortLeaveTypeName":"$name",
                "systemLeaveTypeCode":"$name","allocated":2,"unlimited":false,"needCovering":false,"hasClinicHospitalSetup":false,"reasons":[{"leaveReasonCode":${code}1,"leaveReasonName":"Off"}]}"""))
        }
        val screen = form()
        pickType(screen, 3)
        SignInFlow.idleUntil { screen.viewModel.leaveDays.isNotEmpty() }
        SignInFlow.tap((TodoFlow.row(screen.binding.optionsList, 0) as adapters.CheckableAdapter.ItemViewHolder).binding.checkBox)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("1.0", screen.binding.firstValueText.text.toString())
        pickType(screen, 4)
        SignInFlow.idleUntil { screen.viewModel.dofDays.isNotEmpty() }
        SignInFlow.tap((TodoFlow.row(screen.binding.itemsList, 0) as adapters.DayOffLeaveAdapter.DayOffViewHolder).binding.checkBox)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("0.5", screen.binding.fourthLabel.text.toString())
    }
}
