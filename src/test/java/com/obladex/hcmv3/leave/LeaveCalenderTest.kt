package com.obladex.hcmv3.leave

import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AbstractMainBinding
import app.databinding2.ItemRecyclerBinding
import app.leave.summary.LeaveCalendarDialogFragment
import app.leave.summary.LeaveCalendarListFragment
import app.leave.viewmodel.LeaveCalendarListViewModel
import com.obladex.hcmv3.leave.ui.activity.LeaveCalenderActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

/** Leave calendar from the leave dashboard's calendar card: two leave days of this month on the list page and on the calendar page. */
@RunWith(RobolectricTestRunner::class)
class LeaveCalenderTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    private fun page(screen: LeaveCalenderActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<LeaveCalendarListFragment>().lastOrNull { it.isAdded && it.view != null }

    @Test
    fun monthShowsTheLeaveDays() {
        val leave = LeaveFlow.dashboard()
        // one-day leaves on this month's first two working days, applied through the workflow step
        val day = LeaveFlow.casualLeaveDay(leave)
        LeaveFlow.casualLeaveDay(leave, day.plusDays(1))

        SignInFlow.tap(leave.binding.cardSecond)
        val screen = SignInFlow.start(leave, LeaveCalenderActivity::class.java)
        val binding = SignInFlow.binding<AbstractMainBinding>(screen)
        assertEquals("${day.year}", binding.titleText.text.toString())
        // the list page lists the month's leave days (GET /leave/list)
        fun rows() = page(screen)?.requireView()?.findViewById<RecyclerView>(app.R.id.recyclerView)?.adapter?.itemCount ?: 0
        SignInFlow.idleUntil { SignInFlow.layout(binding.viewPager); rows() > 0 }
        assertEquals(2, rows())
        // the calendar page marks each day with its day count (GET /leave/calendar)
        fun marks() = screen.supportFragmentManager.fragments.filterIsInstance<LeaveCalendarDialogFragment>().lastOrNull { it.isAdded && it.view != null }
            ?.requireView()?.findViewById<GridView>(app.R.id.date_picker_grid)?.let { grid -> (0 until grid.adapter.count)
                .map { grid.adapter.getView(it, null, grid).findViewById<TextView>(app.R.id.eventNumber) }.filter { it.visibility == View.VISIBLE && it.text.isNotEmpty() }.map { it.text.toString() } }
        assertEquals(listOf("1.0", "1.0"), marks())
    }

    /** A month without leave (the manager has asked for none): the list page shows its empty line (its binding read `empty` under 369, never notified). */
    @Test
    fun aMonthWithoutLeaveShowsTheEmptyLine() {
        val leave = LeaveFlow.dashboard("dilani")
        SignInFlow.tap(leave.binding.cardSecond)
        val screen = SignInFlow.start(leave, LeaveCalenderActivity::class.java)
        SignInFlow.idleUntil {
            SignInFlow.layout(SignInFlow.binding<AbstractMainBinding>(screen).viewPager)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            page(screen)?.let { DataBindingUtil.getBinding<ItemRecyclerBinding>(it.requireView())!!.statusText.visibility } == View.VISIBLE
        }
        assertEquals(true, ViewModelProvider(page(screen)!!)[LeaveCalendarListViewModel::class.java].loadingState.empty)
    }
}
