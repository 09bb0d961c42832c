package com.obladex.hcmv3.team

import app.databinding3.AbstractTeamDashboardBinding
import app.databinding3.ActivityTeamAttendanceBinding
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.team.ui.activity.TeamAttendanceActivity
import com.obladex.hcmv3.team.ui.activity.TeamDashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Team attendance: today's rows for each report, then yesterday's (the seed's clock log and leave) from the date strip, which opens on this month. */
@RunWith(RobolectricTestRunner::class)
class TeamAttendanceTest {
    @After fun stop() { StandInServer.stop() }

    @Test
    fun aDayOfTheStripShowsThatDay() {
        TeamFlow.signIn("dilani")
        val screen = teamAttendance()
        assertEquals(listOf("1901-01-01T00:00:00", "1901-01-01T00:00:00"), screen.viewModel.attendanceItems.map { it.punchInTime })
        // on Jan 1 yesterday is last year, which the strip's month back (stopping at January) never reaches: the seed's rows go to tomorrow
        val day = java.time.LocalDate.now().minusDays(1).let { if (it.year == java.time.LocalDate.now().year) it else it.plusDays(2)
            .also { StandInServer.state().seed.getAsJsonArray("attendanceLogs").forEach { l -> l.asJsonObject.addProperty("dayOffset", 1) } } }
        val yesterday = day.dayOfMonth - 1
        val b = SignInFlow.binding<ActivityTeamAttendanceBinding>(screen)
        assertEquals(listOf(java.time.YearMonth.now().lengthOfMonth(), java.time.LocalDate.now().dayOfMonth - 1), // the strip opens on this month, today chosen
            listOf(b.dateList.adapter!!.itemCount, screen.viewModel.calendarAdapter.selectedPosition))
        if (day.month != java.time.LocalDate.now().month) SignInFlow.tap(b.thirdImage) // yesterday was last month: a month back
        val strip = b.dateList
        strip.scrollToPosition(yesterday); TeamFlow.frame()
        strip.findViewHolderForAdapterPosition(yesterday)!!.itemView.performClick()
        SignInFlow.idleUntil { screen.viewModel.attendanceItems.any { it.punchInTime.endsWith("T08:52:00") } }
        assertEquals(listOf("", "Annual leave"), screen.viewModel.attendanceItems.map { it.leaveTypeName })
    }

    /** The team dashboard's attendance card: the screen, once today's two rows are in. */
    private fun teamAttendance(): TeamAttendanceActivity {
        val dash = Robolectric.buildActivity(TeamDashboardActivity::class.java).setup().get()
        val cards = SignInFlow.binding<AbstractTeamDashboardBinding>(dash)
        SignInFlow.idleUntil { cards.mSecondCard.isShown }
        SignInFlow.tap(cards.mSecondCard)
        val screen = Robolectric.buildActivity(TeamAttendanceActivity::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        SignInFlow.idleUntil { screen.viewModel.attendanceItems.size == 2 }
        return screen
    }

    /** A year back the strip shows this month a year ago from its first day: the rows are that day's (Nimal's clock log put there). */
    @Test
    fun aYearBackShowsThatMonthsFirstDay() {
        TeamFlow.signIn("dilani")
        val first = java.time.LocalDate.now().withDayOfMonth(1).minusYears(1)
        StandInServer.state().seed.getAsJsonArray("attendanceLogs").add(com.google.gson.JsonParser.parseString(
            """{"employeeCode": 1001, "dayOffset": ${java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), first)}, "inTime": "09:15"}"""))
        val screen = teamAttendance()
        SignInFlow.tap(SignInFlow.binding<ActivityTeamAttendanceBinding>(screen).firstImage)
        SignInFlow.idleUntil { screen.viewModel.attendanceItems.any { it.punchInTime == "${first}T09:15:00" } }
        assertEquals(0, screen.viewModel.calendarAdapter.selectedPosition)
    }
}
