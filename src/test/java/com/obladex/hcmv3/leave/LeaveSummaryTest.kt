package com.obladex.hcmv3.leave

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CoverPerson
import app.databinding2.ItemDetailBinding
import app.databinding2.ItemTitleBinding
import app.leave.summary.LeaveSummaryFragment
import app.leave.summary.LeaveSummaryListFragment
import app.leave.summary.TeamLeaveSummaryDetailFragment
import app.leave.summary.TeamLeaveSummaryFragment
import app.leave.summary.TeamLeaveSummaryListFragment
import app.leave.viewmodel.LeaveSummaryListViewModel
import app.leave.viewmodel.TeamLeaveSummaryViewModel
import com.github.mikephil.charting.data.BarEntry
import com.obladex.hcmv3.leave.ui.activity.LeaveSummeryActivity
import com.obladex.hcmv3.leave.ui.activity.TeamLeaveSummaryListDetailActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * Leave summaries from the leave dashboard's summary card: a leave the employee has asked for shows on their summary (the chart's bar from
 * /leave/allocations, the pending page from /leave/leavesummary) and on their manager's team summary, whose row
 * opens the member's leave screen.
 */
@RunWith(RobolectricTestRunner::class)
class LeaveSummaryTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun aPendingLeaveShowsOnMySummaryAndTheTeams() {
        val leave = LeaveFlow.dashboard()
        // two days of Casual Leave (7 allocated) asked for this month through the workflow step: two pending requests
        val day = LeaveFlow.casualLeaveDay(leave)
        LeaveFlow.casualLeaveDay(leave, day.plusDays(1))
        assertEquals("pending", StandInServer.state().requests.last().get("status").asString)

        SignInFlow.tap(leave.binding.cardFourth)
        val screen = SignInFlow.start(leave, LeaveSummeryActivity::class.java)
        val mine = screen.supportFragmentManager.fragments.filterIsInstance<LeaveSummaryFragment>().single()
        SignInFlow.idleUntil { mine.binding.barChart.data != null }
        val chart = mine.binding.barChart
        val set = chart.data.dataSets[0]
        val casual = set.entries.first { chart.xAxis.valueFormatter.getAxisLabel(it.x, chart.xAxis) == "Casual Leave" }
        // the stack is asked for (pending), taken, left: 2 of 7 asked for, 5 of 7 left
        fun labels(e: BarEntry) = e.yVals.map { set.valueFormatter.getBarStackedLabel(it, e) }
        assertEquals(listOf("2/7", "", "5/7"), labels(casual))
        // the pending page lists the asked-for leave
        fun rows() = screen.supportFragmentManager.fragments.filterIsInstance<LeaveSummaryListFragment>()
            .firstOrNull { it.requireArguments().getString("type") == "P" && it.view != null }
            ?.requireView()?.findViewById<RecyclerView>(app.R.id.recyclerView)?.adapter?.itemCount ?: 0
        SignInFlow.idleUntil { rows() > 0 }
        assertEquals(2, rows())

        // the manager's team page (/leave/leavesummary/team) lists the days; the first row opens the member's leave screen,
        // whose chart comes from /leave/allocations/employee/1001
        val manager = LeaveFlow.dashboard("dilani")
        SignInFlow.tap(manager.binding.cardFourth)
        val team = SignInFlow.start(manager, LeaveSummeryActivity::class.java)
        // the manager has asked for no leave: her own pending page shows its empty line
        fun shown(v: View): Int { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); return v.visibility }
        fun own() = team.supportFragmentManager.fragments.filterIsInstance<LeaveSummaryListFragment>().firstOrNull { it.requireArguments().getString("type") == "P" && it.view != null }
        SignInFlow.idleUntil { own()?.let { ViewModelProvider(it)[LeaveSummaryListViewModel::class.java].state.empty } != null }
        assertEquals(View.VISIBLE, shown(DataBindingUtil.getBinding<ItemTitleBinding>(own()!!.requireView())!!.titleText))
        team.binding.tabLayout.getTabAt(1)!!.select()
        fun list() = team.supportFragmentManager.fragments.filterIsInstance<TeamLeaveSummaryFragment>().single().childFragmentManager.fragments
            .filterIsInstance<TeamLeaveSummaryListFragment>().lastOrNull { it.view != null }?.requireView()?.findViewById<RecyclerView>(app.R.id.recyclerView)
        SignInFlow.idleUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        val rowsOfTeam = list()!!
        assertEquals(2, rowsOfTeam.adapter!!.itemCount)
        SignInFlow.layout(rowsOfTeam)
        SignInFlow.tap(DataBindingUtil.getBinding<CoverPerson>(rowsOfTeam.getChildAt(0))!!.iconView)
        val member = SignInFlow.start(team, TeamLeaveSummaryListDetailActivity::class.java)
        SignInFlow.idleUntil { member.binding.chart.data != null }
        val memberChart = member.binding.chart
        val memberSet = memberChart.data.dataSets[0]
        val memberCasual = memberSet.entries.first { memberChart.xAxis.valueFormatter.getAxisLabel(it.x, memberChart.xAxis) == "Casual Leave" }
        // approved, pending, left
        assertEquals(listOf("", "2/7", "5/7"), memberCasual.yVals.map { memberSet.valueFormatter.getBarStackedLabel(it, memberCasual) })
        // last year (picked on the member's year list) the member asked for nothing: the pending page shows its empty line
        val years = member.binding.itemList
        SignInFlow.layout(years)
        SignInFlow.tap(years.findViewHolderForAdapterPosition(years.adapter!!.itemCount - 2)!!.itemView)
        fun lastYearPending() = member.supportFragmentManager.fragments.filterIsInstance<TeamLeaveSummaryDetailFragment>()
            .firstOrNull { it.view != null && it.requireArguments().getString("type") == "P" && it.requireArguments().getInt("year") == day.year - 1 }
        SignInFlow.idleUntil { SignInFlow.layout(member.binding.viewPager); lastYearPending()?.let { ViewModelProvider(it)[TeamLeaveSummaryViewModel::class.java].uiState.flag } != null }
        assertEquals(View.VISIBLE, shown(DataBindingUtil.getBinding<ItemDetailBinding>(lastYearPending()!!.requireView())!!.titleText))
    }

    /** A half day of Casual Leave allocated (0.5) still gets its bar on the summary chart. */
    @Test
    fun aHalfDayAllocationShowsOnTheSummary() {
        StandInServer.state().seed.getAsJsonArray("leaveTypes").map { it.asJsonObject }.first { it["leaveTypeCode"].asInt == 2 }.addProperty("allocated", 0.5)
        val leave = LeaveFlow.dashboard()
        SignInFlow.tap(leave.binding.cardFourth)
        val screen = SignInFlow.start(leave, LeaveSummeryActivity::class.java)
        val mine = screen.supportFragmentManager.fragments.filterIsInstance<LeaveSummaryFragment>().single()
        SignInFlow.idleUntil { mine.binding.barChart.data != null }
        val chart = mine.binding.barChart
        val names = chart.data.dataSets[0].entries.map { chart.xAxis.valueFormatter.getAxisLabel(it.x, chart.xAxis) }
        assertEquals(listOf("Annual Leave", "Casual Leave", "Medical Leave"), names)
    }

    /** The member's one day of Casual Leave both taken and asked for again (1 approved, 1 pending): on the team's chart its bar is half and half, and Medical Leave keeps its own bar. */
    @Test
    fun aTypeTakenAndAskedForInFullKeepsItsBarOnTheTeamChart() {
        val leave = LeaveFlow.dashboard()
        val day = LeaveFlow.casualLeaveDay(leave)
        LeaveFlow.casualLeaveDay(leave, day.plusDays(1))
        StandInServer.state().requests.last().addProperty("status", "approved")
        StandInServer.state().seed.getAsJsonArray("leaveTypes").map { it.asJsonObject }.first { it["leaveTypeCode"].asInt == 2 }.addProperty("allocated", 1)
        val manager = LeaveFlow.dashboard("dilani")
        SignInFlow.tap(manager.binding.cardFourth)
        val team = SignInFlow.start(manager, LeaveSummeryActivity::class.java)
        team.binding.tabLayout.getTabAt(1)!!.select()
        fun list() = team.supportFragmentManager.fragments.filterIsInstance<TeamLeaveSummaryFragment>().single().childFragmentManager.fragments
            .filterIsInstance<TeamLeaveSummaryListFragment>().lastOrNull { it.view != null }?.requireView()?.findViewById<RecyclerView>(app.R.id.recyclerView)
        SignInFlow.idleUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        SignInFlow.layout(list()!!)
        SignInFlow.tap(DataBindingUtil.getBinding<CoverPerson>(list()!!.getChildAt(0))!!.iconView)
        val member = SignInFlow.start(team, TeamLeaveSummaryListDetailActivity::class.java)
        SignInFlow.idleUntil { member.binding.chart.data != null }
        val chart = member.binding.chart
        val bars = chart.data.dataSets[0].entries.associate { chart.xAxis.valueFormatter.getAxisLabel(it.x, chart.xAxis) to it.yVals.toList() }
        // approved, pending, left
        assertEquals(listOf(50f, 50f, 0f), bars["Casual Leave"])
        assertEquals(listOf("Annual Leave", "Casual Leave", "Medical Leave"), bars.keys.toList())
    }
}
