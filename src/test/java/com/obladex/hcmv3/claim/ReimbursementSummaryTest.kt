package com.obladex.hcmv3.claim

import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import com.obladex.hcmv3.R
import org.robolectric.shadows.ShadowDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui.adapters2.ClaimSwipeCallback
import com.obladex.hcmv3.claim.ui.activity.categoryList
import com.obladex.hcmv3.claim.ui.activity.recyclerView
import app.databinding4.DashboardBindingBase
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.obladex.hcmv3.claim.ui.activity.ClaimDashboardActivity
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestSummaryActivity
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestWorkFlowActivity
import com.obladex.hcmv3.claim.ui.activity.submitButton
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Reimbursement request: the summary lists the employee's draft items, each row as tall as its content; one is deleted by a swipe; submit validates and the workflow screen sends the request to the manager. */
@RunWith(RobolectricTestRunner::class)
class ReimbursementSummaryTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    /** A draft item of nimal (1001) as POST /reimbursement stores it. */
    private fun draft(id: Int, amount: Double) = JsonParser.parseString("""{"reimburshmentOtherId":$id,"employeeCode":1001,"requestId":0,
        "reimbursementId":1,"reimbursementName":"Medical","budgetPeriodId":1,"currencyCode":1,"currencySymbol":"LKR","amount":$amount,
        "exchangeRate":1.0,"totalAmount":$amount,"receiptDate":"2026-12-01T00:00:00","receiptNo":"R$id","billAmount":$amount,"enableTax":false,
        "taxNo":"","taxRate":0,"taxAmount":0,"comment":"","legislativeCode":"LK",
        "attachedDocument":"[{\"ReimbursementDocumentId\":1,\"DocumentCode\":$id}]"}""").asJsonObject

    @Test
    fun submitsTheDraftItems() {
        val items = JsonArray().apply { add(draft(1, 1500.0)); add(draft(2, 2500.0)); add(draft(3, 700.0)) }
        StandInServer.state().seed.add("claimItems", items)
        val dashboard = ClaimFlow.open<ClaimDashboardActivity>(ClaimFlow.claimTile())
        DataBindingUtil.findBinding<DashboardBindingBase>(dashboard.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.summaryCard.let(SignInFlow::tap)
        val summary = ClaimFlow.open<ReimbursementRequestSummaryActivity>(ClaimFlow.next(dashboard, ReimbursementRequestSummaryActivity::class.java))
        // All three drafts must be in the cache store before rows are laid out or swiped.
        SignInFlow.idleUntil { summary.viewModel.cacheStore.itemCount == 3 }

        val rows = summary.binding.recyclerView
        // A RecyclerView has no view holders until it is laid out, so layout is forced on each
        // check until row 0 exists.
        SignInFlow.idleUntil { SignInFlow.layout(rows); rows.findViewHolderForAdapterPosition(0) != null }
        // Each row must be shorter than the list itself. A missing holder gives null, which fails
        // the comparison.
        assertEquals(listOf(true, true, true), (0..2).map { rows.findViewHolderForAdapterPosition(it)?.itemView?.let { row -> row.height < rows.height } })
        // The callback is called directly instead of a touch gesture. It shows a confirmation
        // dialog, and btnProceed confirms the delete.
        ClaimSwipeCallback(summary.viewModel.cacheStore).onSwiped(rows.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)   // a left swipe on the first row
        SignInFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnProceed))
        SignInFlow.idleUntil { summary.viewModel.cacheStore.itemCount == 2 }
        assertEquals(2, items.size())
        // After the delete, this field shows the 2 remaining items.
        assertEquals("2", summary.binding.purposeInput.text.toString())

        SignInFlow.tap(summary.binding.submitButton)
        val workflow = ClaimFlow.open<ReimbursementRequestWorkFlowActivity>(ClaimFlow.next(summary, ReimbursementRequestWorkFlowActivity::class.java))
        // The approverId stays -1 until the workflow's approver has been chosen.
        SignInFlow.idleUntil { workflow.viewModel!!.approverId != -1 }   // the one workflow and its approver come chosen
        // 2500 + 700 = 3200, which shows that the row-0 item deleted above was the 1500 draft.
        assertEquals("3,200.00 LKR", workflow.binding.titleText.text.toString())   // the two items' total
        SignInFlow.tap(workflow.binding.actionButton)
        SignInFlow.idleUntil { workflow.isFinishing }
        // The last request stored is the one this submit posted.
        val request = StandInServer.state().requests.last()
        assertEquals(192, request.get("objectId").asInt)
        assertEquals(1002, request.get("approverCode").asInt)
        // Both remaining drafts started with requestId 0 and must now hold the new request's id.
        assertEquals(listOf(request.get("requestId"), request.get("requestId")), items.map { it.asJsonObject.get("requestId") })
    }

    /** An employee with no budget period: the summary opens, its loader closes and its period list is empty. */
    @Test
    fun opensWithoutABudgetPeriod() {
        // Only the periods are replaced with an empty array, and the rest of the claims seed stays
        // as it is.
        StandInServer.state().seed.getAsJsonObject("claims").add("periods", JsonArray())
        val summary = ClaimFlow.summary()
        // The latest dialog may still be the dashboard's loader, so its base context must be the
        // summary. The == true also handles the case where no dialog exists yet.
        SignInFlow.idleUntil { ShadowDialog.getLatestDialog()?.let { (it.context as ContextWrapper).baseContext === summary && !it.isShowing } == true }
        // The period list is empty, and the screen did not close itself over the missing period.
        assertEquals(listOf(0, false), listOf(summary.binding.categoryList.adapter.count, summary.isFinishing))
    }
}
