package com.obladex.hcmv3.thingstodo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.OvertimeAdapter
import app.ui.adapter.RequestListAdapter
import app.ui.adapter.RequestSummaryAdapter
import app.ui.binding4.FragmentLayoutBinding
import app.ui.adapter.AttachmentAdapter
import app.ui.binding4.ActivityEditBinding
import app.ui.binding4.FormBindingBase2
import com.google.gson.JsonParser
import com.google.gson.JsonObject
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.thingstodo.ui.activity.PostOTRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.PromotionRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.ThingsToDoCommonActivity
import com.obladex.hcmv3.thingstodo.ui.activity.TransferRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.TravelRequestDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Each request group's rows in the approver's list, and the detail screen a row opens: a decision with remarks, the list pruned. */
@RunWith(RobolectricTestRunner::class)
class RequestDetailScreensTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    private fun form(vararg kv: Pair<String, Any>) = JsonObject().apply {
        for ((k, v) in kv) when (v) { is Number -> addProperty(k, v); is Boolean -> addProperty(k, v); is JsonObject -> add(k, v); else -> addProperty(k, v.toString()) }
    }

    /** Taps [view] of row 0 in the open group's list and starts the detail screen it asks for with the list's result launcher. */
    private fun <T : android.app.Activity> openRow(todo: ThingsToDoCommonActivity, view: (RecyclerView.ViewHolder) -> View, type: Class<T>): Pair<T, android.content.Intent> {
        val rows = TodoFlow.open(todo, 0)
        assertEquals(2, rows.adapter!!.itemCount)
        view(rows.findViewHolderForAdapterPosition(0)!!).performClick()
        val asked = shadowOf(todo).nextStartedActivityForResult
        assertEquals(type.name, asked.intent.component!!.className)
        return Robolectric.buildActivity(type, asked.intent).setup().visible().get() to asked.intent
    }

    /** Hands the detail's result back to the list and checks one request is left in the group. */
    private fun pruned(todo: ThingsToDoCommonActivity, detail: android.app.Activity, intent: android.content.Intent) {
        SignInFlow.idleUntil { detail.isFinishing }
        shadowOf(todo).receiveResult(intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        SignInFlow.idleUntil { todo.viewModel.pendingCount == 1 }
        TodoFlow.layout(todo.binding.itemList)
        assertEquals("01", TodoFlow.group(todo, 0).valueText.text.toString())
    }

    @Test
    fun postOvertimeRejectedWithRemarks() {
        val ot = form("Year" to 2026, "Month" to 11, "TotalOvertime" to "04:00", "ShiftName" to "General")
        val nimals = TodoFlow.request(6101, 1001, 2, 46, ot)
        TodoFlow.request(6102, 1003, 2, 46, ot)
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as OvertimeAdapter.OvertimeViewHolder).binding.mainLayout }, PostOTRequestDetailActivity::class.java)
        val b = SignInFlow.binding<ActivityEditBinding>(detail)
        assertEquals("Nimal Perera", b.mTitleView.text.toString())
        b.mSubtitleView.setText("Not this month")
        SignInFlow.tap(b.mCancelButton)
        pruned(todo, detail, intent)
        assertEquals("rejected", nimals.get("status").asString)
        assertEquals("Not this month", nimals.getAsJsonArray("history")[0].asJsonObject.get("comment").asString)
    }

    @Test
    fun travelApprovedWithRemarks() {
        val trip = JsonParser.parseString("""{"RequestFormDetails":{"TotalAmount":{"Currency":"LKR","Amount":45000},
            "AdvancedAmount":{"Currency":"LKR","Amount":10000},"CostType":"perdiem","SelectedRegionName":"Kandy","SelectedTravelRequestType":"dom",
            "Destinations":[{"TicketInfoId":1,"TravelFrom":"Colombo","TravelTo":"Kandy","SelectedTravelIconCode":1}]}}""").asJsonObject
        val nimals = TodoFlow.request(6201, 1001, 14, 202, trip)
        TodoFlow.request(6202, 1003, 14, 202, trip)
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as AttachmentAdapter.AttachmentViewHolder).binding.iconImage }, TravelRequestDetailActivity::class.java)
        val b = SignInFlow.binding<FormBindingBase2>(detail)
        assertEquals("LKR 45,000.00", b.amountViewLabel.text.toString())
        b.nameViewLabel.setText("Within the budget")
        SignInFlow.tap(b.actionButton)
        pruned(todo, detail, intent)
        assertEquals("approved", nimals.get("status").asString)
        assertEquals("Within the budget", nimals.getAsJsonArray("history")[0].asJsonObject.get("comment").asString)
    }

    /** The organisation fields a transfer or promotion form names ("name##code"). */
    private fun move(vararg kv: Pair<String, Any>) = form("EffectDate" to "2027-01-01T00:00:00", "Justification" to "Grows the team", "Remarks" to "From the review",
        "AttachedDocument" to "", "LocationName" to "Kandy##3", "DesignationName" to "Team Lead##7", "ReportingPersonName" to "Dilani Fernando##1002",
        "CostCenterName" to "Ops##2", "ReportingDesignationName" to "Manager##5", "JobDescriptionName" to "Leads##9", *kv)

    @Test
    fun transferApprovedWithRemarks() {
        val nimals = TodoFlow.request(6301, 1001, 4, 106, move("TransferReason" to "Branch opening"))
        TodoFlow.request(6302, 1003, 4, 106, move("TransferReason" to "Own request"))
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as RequestSummaryAdapter.SummaryViewHolder).binding.iconImage }, TransferRequestDetailActivity::class.java)
        val b = (detail as TransferRequestDetailActivity).binding
        assertEquals("Branch opening", detail.viewModel.remarksHolder.reason)
        b.titleInput.setText("Agreed")
        SignInFlow.tap(b.actionButton)
        pruned(todo, detail, intent)
        assertEquals("approved", nimals.get("status").asString)
        assertEquals("Agreed", nimals.getAsJsonArray("history")[0].asJsonObject.get("comment").asString)
    }

    @Test
    fun promotionRejectedWithRemarks() {
        val grade = arrayOf("PromotionTypeName" to "Grade", "PromotionReasonName" to "Performance", "GradeName" to "G5##5", "CategoryName" to "Staff##1")
        val nimals = TodoFlow.request(6401, 1001, 4, 107, move(*grade))
        TodoFlow.request(6402, 1003, 4, 107, move(*grade))
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as RequestListAdapter.RequestViewHolder).binding.iconView }, PromotionRequestDetailActivity::class.java)
        val b = SignInFlow.binding<FragmentLayoutBinding>(detail)
        b.searchInput.setText("Next cycle")
        SignInFlow.tap(b.confirmButton)
        pruned(todo, detail, intent)
        assertEquals("rejected", nimals.get("status").asString)
        assertEquals("Next cycle", nimals.getAsJsonArray("history")[0].asJsonObject.get("comment").asString)
    }
}
