package com.obladex.hcmv3.thingstodo

import app.ui.adapter.LeaveDetailsAdapter
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.thingstodo.ui.activity.LeaveRequestDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** A leave request's detail screen from its row: rejected with remarks, the list pruned from its result; an approval the server refuses leaves the list as it was. */
@RunWith(RobolectricTestRunner::class)
class LeaveRequestDetailTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun rejectsWithRemarks() {
        val nimals = TodoFlow.pendingLeave(6001, 1001, "2026-12-21")
        TodoFlow.pendingLeave(6002, 1003, "2026-12-22")
        val todo = TodoFlow.approvals("dilani")
        val leaves = TodoFlow.open(todo, 0)
        (leaves.findViewHolderForAdapterPosition(0) as LeaveDetailsAdapter.DetailsViewHolder).binding.detailsButton.performClick()
        val asked = shadowOf(todo).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(LeaveRequestDetailActivity::class.java, asked.intent).setup().visible().get()
        assertEquals("Nimal Perera", detail.viewModel.remarksHolder.cardTitle)
        detail.binding.searchInput.setText("Release week")
        detail.binding.backButton.performClick()
        SignInFlow.idleUntil { detail.isFinishing }
        assertEquals("rejected", nimals.get("status").asString)
        assertEquals("Release week", nimals.getAsJsonArray("history")[0].asJsonObject.get("comment").asString)
        shadowOf(todo).receiveResult(asked.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        SignInFlow.idleUntil { todo.viewModel.pendingCount == 1 }
        SignInFlow.layout(todo.binding.itemList)
        assertEquals("01", TodoFlow.group(todo, 0).valueText.text.toString())
    }

    /** The request was withdrawn while the screen was open: the server's message, a failed result, both rows kept. */
    @Test
    fun approvingAWithdrawnRequestKeepsTheList() {
        val nimals = TodoFlow.pendingLeave(6001, 1001, "2026-12-21")
        TodoFlow.pendingLeave(6002, 1003, "2026-12-22")
        val todo = TodoFlow.approvals("dilani")
        val leaves = TodoFlow.open(todo, 0)
        (leaves.findViewHolderForAdapterPosition(0) as LeaveDetailsAdapter.DetailsViewHolder).binding.detailsButton.performClick()
        val asked = shadowOf(todo).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(LeaveRequestDetailActivity::class.java, asked.intent).setup().visible().get()
        nimals.addProperty("status", "cancelled")
        detail.binding.saveButton.performClick()
        SignInFlow.idleUntil { detail.isFinishing }
        assertEquals("The request is not waiting for you", SignInFlow.toastText()?.trim())
        assertFalse(shadowOf(detail).resultIntent.getBooleanExtra("success", true))
        shadowOf(todo).receiveResult(asked.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        SignInFlow.layout(todo.binding.itemList)
        assertEquals(listOf(2, "cancelled"), listOf(todo.viewModel.pendingCount, nimals.get("status").asString))
        assertEquals("02", TodoFlow.group(todo, 0).valueText.text.toString())
    }
}
