package com.obladex.hcmv3.leave

import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AbstractMainBinding
import app.leave.summary.LeaveCalendarDialogFragment
import app.leave.summary.LeaveCalendarListFragment
import com.obladex.hcmv3.leave.ui.activity.LeaveCalenderActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Leave calendar from the leave dashboard's calendar card: this month's leave day on the list page and on the calendar page. */
@RunWith(RobolectricTestRunner::class)
class LeaveCalenderTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun monthShowsTheLeaveDays() {
        val leave = LeaveFlow.dashboard()
        // a one-day leave on this month's first working day, applied through the workflow step
        val day = LeaveFlow.casualLeaveDay(leave)

        SignInFlow.tap(leave.binding.cardSecond)
        val screen = SignInFlow.start(leave, LeaveCalenderActivity::class.java)
        val binding = SignInFlow.binding<AbstractMainBinding>(screen)
        assertEquals("${day.year}", binding.titleText.text.toString())
        // the list page lists the month's leave days (GET /leave/list)
        fun rows() = screen.supportFragmentManager.fragments.filterIsInstance<LeaveCalendarListFragment>().lastOrNull { it.isAdded && it.view != null }
            ?.requireView()?.findViewById<RecyclerView>(app.R.id.recyclerView)?.adapter?.itemCount ?: 0
        SignInFlow.idleUntil { SignInFlow.layout(binding.viewPager); rows() > 0 }
        assertEquals(1, rows())
        // the calendar page marks the day with its day count (GET /leave/calendar)
        fun marks() = screen.supportFragmentManager.fragments.filterIsInstance<LeaveCalendarDialogFragment>().lastOrNull { it.isAdded && it.view != null }
            ?.requireView()?.findViewById<GridView>(app.R.id.date_picker_grid)?.let { grid -> (0 until grid.adapter.count)
                .map { grid.adapter.getView(it, null, grid).findViewById<TextView>(app.R.id.eventNumber) }.filter { it.visibility == View.VISIBLE && it.text.isNotEmpty() }.map { it.text.toString() } }
        assertEquals(listOf("1.0"), marks())
    }
}
