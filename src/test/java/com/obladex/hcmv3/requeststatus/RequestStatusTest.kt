package com.obladex.hcmv3.requeststatus

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.approval.adapter.LeaveRequestAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obladex.hcmv3.requeststatus.ui.activity.ReimbursementRViewActivity
import com.obladex.hcmv3.requeststatus.ui.activity.RequestApprovalViewActivity
import com.obladex.hcmv3.requeststatus.ui.activity.RequestStatusActivity
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.thingstodo.ui.activity.ReimbursementLinkedTravelActivity
import com.obladex.hcmv3.thingstodo.TodoFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.LocalDate
import java.time.ZoneId

/** A requester's request status: the month's requests with the status their approver gave; a claim's history and items. */
@RunWith(RobolectricTestRunner::class)
class RequestStatusTest {
    /**
     * Installs the browser before each case, ahead of the dashboard sign-in that screen()
     * performs.
     */
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    /**
     * Waits for an exact count rather than any rows, so a row that should be filtered out, such as
     * another employee's, keeps the count from matching.
     */
    private fun screen(rows: Int): RequestStatusActivity {
        SignInFlow.dashboard("nimal")
        val screen = Robolectric.buildActivity(RequestStatusActivity::class.java).setup().visible().get()
        SignInFlow.idleUntil { screen.viewModel.requestStatuses.size == rows }
        return screen
    }

    /**
     * Casts every row to LeaveViewHolder; the claim rows in these cases are read through the same
     * binding.
     */
    private fun row(list: RecyclerView, i: Int) = (TodoFlow.row(list, i) as LeaveRequestAdapter.LeaveViewHolder).binding

    /** A reimbursement request (14/192) of Nimal's with its claim items (ScanApi's "claimItems"). */
    private fun claim(requestId: Int, status: String, vararg receipts: String, travel: Int = 0) {
        // The request is seeded for employee 1001, the code the other Nimal rows use, with the
        // form fields below and the status given.
        TodoFlow.request(requestId, 1001, 14, 192, JsonObject().apply {
            addProperty("ReimbursementName", "Medical"); addProperty("IsMultipleTypesField", 1); addProperty("TotalRequestAmount", "2500")
            addProperty("CurrencySymbol", "LKR"); addProperty("RefTravelRequestId", travel); addProperty("Comments", "Clinic")
        }, status)
        // The seed's claimItems array is created on first use and reused afterwards, so several
        // claims in one test share a single array.
        val items = StandInServer.state().seed.getAsJsonArray("claimItems") ?: JsonArray().also { StandInServer.state().seed.add("claimItems", it) }
        for (no in receipts) items.add(JsonObject().apply {
            // Ids are derived from the array's size before the add, so the first receipt gets 1,
            // the next gets 2, and a later claim continues from there.
            addProperty("reimburshmentOtherId", items.size() + 1); addProperty("requestId", requestId); addProperty("employeeCode", 1001)
            addProperty("reimbursementId", 1); addProperty("reimbursementName", "Medical"); addProperty("amount", "1250"); addProperty("totalAmount", 1250.0)
            addProperty("exchangeRate", 1); addProperty("currencyCode", 1); addProperty("receiptDate", "2026-12-01T00:00:00")
            addProperty("receiptNo", no); addProperty("billAmount", "1250"); addProperty("comment", "")
        })
    }

    @Test
    fun listShowsTheApproversStatus() {
        TodoFlow.pendingLeave(6001, 1001, "2026-12-21")
        TodoFlow.pendingLeave(6003, 1001, "2026-12-01", "rejected")
        TodoFlow.pendingLeave(6004, 1003, "2026-12-02") // another employee's
        val screen = screen(2)
        // 6003 is dated the 1st and 6001 the 21st, so the expected order puts the earlier date
        // first; 6004 belongs to employee 1003 and is left out, which is why screen waits for 2.
        assertEquals(listOf(6003, 6001), screen.viewModel.requestStatuses.map { it!!.requestId })
        // The label shows the seeded status capitalised: "rejected" is seeded and "Rejected" is
        // displayed.
        assertEquals(listOf("Rejected", "Pending"), (0..1).map { row(screen.binding.primaryList, it).labelView.text.toString() })
    }

    @Test
    fun moduleChipFiltersTheRows() {
        TodoFlow.pendingLeave(6001, 1001, "2026-12-21")
        claim(6005, "pending", "R-1")
        // Only the leave is listed at first, so the claim becomes reachable only through the chip
        // at position 1.
        val screen = screen(1)
        assertEquals(listOf(6001), screen.viewModel.requestStatuses.map { it!!.requestId })
        TodoFlow.row(screen.binding.secondaryList, 1).itemView.performClick() // the claims module's chip
        // The filter applies asynchronously, so the list is polled until it holds only the claim.
        SignInFlow.idleUntil { screen.viewModel.requestStatuses.map { it!!.requestId } == listOf(6005) }
    }

    @Test
    fun claimHistoryShowsTheApproverStillToAct() {
        claim(6005, "pending", "R-1")
        claim(6006, "approved", "R-2")
        // Row 1 is taken as the pending claim 6005, and its footer row must be visible before it
        // can be tapped.
        val screen = screen(2)
        val pending = row(screen.binding.primaryList, 1)
        assertEquals(View.VISIBLE, pending.footerRow.visibility)
        pending.footerRow.performClick()
        val history = SignInFlow.start(screen, RequestApprovalViewActivity::class.java)
        SignInFlow.idleUntil { history.viewModel.historyItems.isNotEmpty() }
        // A single history entry: the approver who still has to act, with status code P.
        assertEquals(listOf("Dilani Fernando" to "P"), history.viewModel.historyItems.map { it.approverName to it.requestStatus })
    }

    @Test
    fun claimViewShowsItsItemsAndLinkedTravel() {
        // A trip with id 7 for employee 1001 gives the claim's RefTravelRequestId something to
        // resolve; its travelTo is the detail checked at the end.
        StandInServer.state().seed.add("travelRequests", JsonParser.parseString("""[{"travelRequestId":7,"employeeCode":1001,"regionId":1,
            "destinations":[{"travelFrom":"Colombo","travelTo":"Kandy","departure":{"date":"2026-11-02T00:00:00"},"arrival":{"date":"2026-11-03T00:00:00"}}]}]"""))
        claim(6005, "pending", "R-1", "R-2", travel = 7)
        claim(6006, "approved", "R-3")
        val screen = screen(2)
        // On the same row, the arrow icon opens the claim's items, and the bottom row, tapped
        // later, opens its linked trip.
        row(screen.binding.primaryList, 1).arrowIcon.performClick()
        val view = SignInFlow.start(screen, ReimbursementRViewActivity::class.java)
        SignInFlow.idleUntil { view.viewModel.items.isNotEmpty() }
        // Only the pending claim's two receipts appear, each with status P; R-3 belongs to the
        // approved claim and is absent.
        assertEquals(listOf("R-1" to "P", "R-2" to "P"), view.viewModel.items.map { it.receiptNo to it.approvalStatus })
        row(screen.binding.primaryList, 1).bottomRow.performClick() // the claim's linked travel
        val trip = SignInFlow.start(screen, ReimbursementLinkedTravelActivity::class.java)
        SignInFlow.idleUntil { trip.viewModel.items.size == 1 }
        assertEquals("Kandy", trip.viewModel.items[0].detail)
    }

    /** The start date's picker, a day after the end: the end follows it (a range is never reversed), and the empty range empties the list. */
    @Test
    fun startAfterTheEndEmptiesTheList() {
        TodoFlow.pendingLeave(6001, 1001, "2026-12-21")
        val screen = screen(1)
        // LocalDate.now uses the default zone, the same zone date() converts through below, so
        // both sides name the same calendar day.
        val day = LocalDate.now().plusDays(1)
        SignInFlow.tap(screen.binding.rightRow)
        // The latest dialog is the one the tap just opened.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from 0, so December's monthValue 12 is passed as 11.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignInFlow.idleUntil { screen.viewModel.requestStatuses.isEmpty() }
        // Maps each Calendar's instant back through the default zone to a local date, so it can be
        // compared with the picked day.
        fun date(c: java.util.Calendar) = c.time.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        assertEquals(listOf(day, day), listOf(date(screen.viewModel.fromCalendar), date(screen.viewModel.toCalendar)))
        val label = screen.viewModel.statusLabel // the range's two date texts show the picked day
        assertEquals(listOf(label.fromDate, label.toDate), listOf(screen.binding.titleView.text.toString(), screen.binding.endDateView.text.toString()))
        // The adapter's count is checked as well as the view model's list, so the rows on screen
        // must be empty too.
        assertEquals(0, screen.binding.primaryList.adapter!!.itemCount)
    }
}
