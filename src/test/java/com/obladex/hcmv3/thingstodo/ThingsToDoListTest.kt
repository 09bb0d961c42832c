package com.obladex.hcmv3.thingstodo

import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.LeaveDetailsAdapter
import app.ui.adapter.RequestAdapter
import com.obladex.hcmv3.R
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.thingstodo.ui.activity.ThingsToDoCommonActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import ui.swipe.ItemSwipeCallbackPrimary

/** The approver's list from the dashboard's things-to-do tile: the stand-in's pending leaves, approved by a swipe, the list pruned. */
@RunWith(RobolectricTestRunner::class)
class ThingsToDoListTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun approvingPrunesTheList() {
        TodoFlow.pendingLeave(6001, 1001, "2026-12-21")
        val ashans = TodoFlow.pendingLeave(6002, 1003, "2026-12-22")
        val todo = TodoFlow.tile(TodoFlow.home("dilani"), 10101, ThingsToDoCommonActivity::class.java)
        SignInFlow.idleUntil { todo.viewModel.groups.size == 1 }
        val list = todo.binding.itemList
        TodoFlow.layout(list)
        val row = (list.findViewHolderForAdapterPosition(0) as RequestAdapter.ViewHolder).binding
        assertEquals("02", row.valueText.text.toString())
        row.subtitleText.performClick() // opens the group's requests
        TodoFlow.layout(list)
        val leaves = (list.findViewHolderForAdapterPosition(0) as RequestAdapter.ViewHolder).binding.recyclerView
        TodoFlow.layout(leaves)
        val adapter = leaves.adapter as LeaveDetailsAdapter
        assertEquals(listOf("Nimal Perera", "Ashan Silva"), adapter.attachments.map { it!!.title })
        ItemSwipeCallbackPrimary(adapter).onSwiped(leaves.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.LEFT)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.yes_btn).performClick()
        SignInFlow.idleUntil { todo.viewModel.pendingCount == 1 }
        assertEquals("approved", ashans.get("status").asString)
        assertEquals("Request approved", SignInFlow.toastText())
        TodoFlow.layout(list)
        assertEquals("01", (list.findViewHolderForAdapterPosition(0) as RequestAdapter.ViewHolder).binding.valueText.text.toString())
    }
}
