package com.obladex.hcmv3.requeststatus

import androidx.recyclerview.widget.RecyclerView
import app.approval.adapter.LeaveRequestAdapter
import com.obladex.hcmv3.requeststatus.ui.activity.RequestApprovalViewActivity
import com.obladex.hcmv3.requeststatus.ui.activity.RequestStatusActivity
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.thingstodo.TodoFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** A requester's request status: the month's requests with the status their approver gave, and one request's history. */
@RunWith(RobolectricTestRunner::class)
class RequestStatusTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    private fun screen(): RequestStatusActivity {
        TodoFlow.pendingLeave(6001, 1001, "2026-12-21")
        TodoFlow.pendingLeave(6003, 1001, "2026-12-01", "rejected")
        TodoFlow.pendingLeave(6004, 1003, "2026-12-02") // another employee's
        TodoFlow.home("nimal")
        val screen = Robolectric.buildActivity(RequestStatusActivity::class.java).setup().visible().get()
        SignInFlow.idleUntil { screen.viewModel.requestStatuses.size == 2 }
        TodoFlow.layout(screen.binding.primaryList)
        return screen
    }

    private fun row(list: RecyclerView, i: Int) = (TodoFlow.row(list, i) as LeaveRequestAdapter.LeaveViewHolder).binding

    @Test
    fun listShowsTheApproversStatus() {
        val screen = screen()
        assertEquals(listOf(6003, 6001), screen.viewModel.requestStatuses.map { it!!.requestId })
        assertEquals(listOf("Rejected", "Pending"), (0..1).map { row(screen.binding.primaryList, it).labelView.text.toString() })
    }

    @Test
    fun historyShowsTheApproverStillToAct() {
        val screen = screen()
        row(screen.binding.primaryList, 1).footerRow.performClick()
        val history = TodoFlow.start(screen, RequestApprovalViewActivity::class.java)
        SignInFlow.idleUntil { history.viewModel.historyItems.isNotEmpty() }
        assertEquals(listOf("Dilani Fernando" to "P"), history.viewModel.historyItems.map { it.approverName to it.requestStatus })
    }
}
