package com.obladex.hcmv3.thingstodo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.OvertimeAdapter
import app.ui.adapter.ExpenseAdapter2
import app.ui.adapter.LeaveRecordAdapter
import app.ui.adapter.VacancyAdapter
import app.ui.binding4.ProfileEditBinding
import com.obladex.hcmv3.thingstodo.ui.activity.RecruitmentRequisitionDActivity
import com.obladex.hcmv3.thingstodo.ui.activity.RecruitmentRequisitionDetailActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import app.ui.adapter.ReimbursementItemAdapter
import app.ui.binding4.FormScreenBinding
import com.google.gson.JsonArray
import com.obladex.hcmv3.thingstodo.ui.activity.ReimbursementLinkedTravelActivity
import com.obladex.hcmv3.thingstodo.ui.activity.ReimbursementOtherItemDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.ReimbursementRequestDetailActivity
import app.ui.adapter.LeaveRequestAdapter
import app.ui.adapter.RequestAdapter2
import app.ui.adapter.ShiftAdapter
import app.ui.adapter.ShiftChangeAdapter
import app.ui.adapter.ShiftRequestAdapter
import app.ui.binding4.AbstractDetailBinding
import app.ui.binding4.ActivityBindingBase
import app.ui.binding4.EditFormBinding
import app.ui.binding4.EditProfileBinding
import app.ui.binding4.FormBindingBase
import app.ui.binding4.ScreenBaseBinding
import com.obladex.hcmv3.thingstodo.ui.activity.CancelLeaveRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.PriorOTRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.ShiftChangeRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.ShiftExchangeRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.ShortLeaveRequestDetailActivity
import com.obladex.hcmv3.thingstodo.ui.activity.TimeChangeRequestDetailActivity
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
import com.obladex.hcmv3.thingstodo.ui.activity.TravelRequestDestinationActivity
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

    /** Every text [v] shows. */
    private fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Hands the detail's result back to the list and checks one request is left in the group. */
    private fun pruned(todo: ThingsToDoCommonActivity, detail: android.app.Activity, intent: android.content.Intent) {
        SignInFlow.idleUntil { detail.isFinishing }
        shadowOf(todo).receiveResult(intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        SignInFlow.idleUntil { todo.viewModel.pendingCount == 1 }
        SignInFlow.layout(todo.binding.itemList)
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
            "Destinations":[{"TicketInfoId":1,"TravelFrom":"Colombo","TravelTo":"Kandy","SelectedTravelIconCode":1}]},"IsTravelMethodEnable":true,"IsVehicleModeEnable":false}""").asJsonObject
        StandInServer.state().seed.add("travelRequests", JsonParser.parseString("""[{"travelRequestId":3,"employeeCode":1001,"requestId":6201,"destinations":[{"ticketInfoId":1,
            "travelFrom":"Colombo","travelTo":"Kandy","departure":{"date":"2026-11-02T00:00:00","daySession":"morning"},"arrival":{"date":"2026-11-03T00:00:00","daySession":"evening"},
            "selectedTravelMethod":{"id":1},"selectedtravelClass":{"value":"Economy"},"selectedVehicleMode":"","selectedtravelPurpose":{"value":"Client meeting"},
            "perdiem":{"currency":"LKR","amount":5000},"totalAmount":{"currency":"LKR","amount":10000},"comment":"","attachedDocuments":""}]}]"""))
        val nimals = TodoFlow.request(6201, 1001, 14, 202, trip)
        TodoFlow.request(6202, 1003, 14, 202, trip)
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as AttachmentAdapter.AttachmentViewHolder).binding.iconImage }, TravelRequestDetailActivity::class.java)
        val b = SignInFlow.binding<FormBindingBase2>(detail)
        assertEquals("LKR 45,000.00", b.amountViewLabel.text.toString())
        b.llDropdown.getChildAt(1).performClick() // the first destination's row
        val leg = SignInFlow.start(detail, TravelRequestDestinationActivity::class.java)
        SignInFlow.idleUntil { leg.viewModel.attachments.purpose == "Client meeting" }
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

    /** Two requests of [moduleId]/[objectId] with [form] (Nimal's and Ashan's); returns Nimal's. */
    private fun two(first: Int, moduleId: Int, objectId: Int, form: JsonObject): JsonObject {
        return TodoFlow.request(first, 1001, moduleId, objectId, form).also { TodoFlow.request(first + 1, 1003, moduleId, objectId, form) }
    }

    private fun decided(r: JsonObject, status: String, remarks: String) {
        assertEquals(status, r.get("status").asString)
        assertEquals(remarks, r.getAsJsonArray("history")[0].asJsonObject.get("comment").asString)
    }

    @Test
    fun shortLeaveApprovedWithRemarks() {
        val nimals = two(6501, 2, 21, form("Date" to "2026-11-20T00:00:00", "FromTimeString" to "09:00", "ToTimeString" to "10:30", "HourString" to "01:30", "Remarks" to "Clinic"))
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as LeaveRequestAdapter.RequestViewHolder).binding.mIconView }, ShortLeaveRequestDetailActivity::class.java)
        val b = SignInFlow.binding<FormBindingBase>(detail)
        b.noteInput.setText("Fine")
        SignInFlow.tap(b.minusButton)
        pruned(todo, detail, intent)
        decided(nimals, "approved", "Fine")
    }

    @Test
    fun leaveCancellationRejectedWithRemarks() {
        val nimals = two(6601, 2, 22, form("LeaveTypeName" to "Annual Leave", "IsHourly" to false, "FromDate" to "2026-12-21T00:00:00", "ToDate" to "2026-12-21T00:00:00",
            "StartDate" to "2026-12-21T00:00:00", "EndDate" to "2026-12-21T00:00:00", "NoOfDays" to 1.0, "Remarks" to "Plans changed"))
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as LeaveRecordAdapter.LeaveRecordViewHolder).binding.badgeImage }, CancelLeaveRequestDetailActivity::class.java)
        val b = SignInFlow.binding<EditProfileBinding>(detail)
        assertEquals("Nimal Perera", (detail as CancelLeaveRequestDetailActivity).viewModel.leaveForm.titleText)
        b.editText.setText("Cover is booked")
        SignInFlow.tap(b.nextButton)
        pruned(todo, detail, intent)
        decided(nimals, "rejected", "Cover is booked")
    }

    @Test
    fun shiftChangeApprovedWithRemarks() {
        val nimals = two(6701, 2, 24, form("Date" to "2026-11-23T00:00:00", "CurrentShiftName" to "Day", "NewShiftName" to "Night", "Remarks" to "Study"))
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as ShiftRequestAdapter.ShiftRequestViewHolder).binding.badgeImage }, ShiftChangeRequestDetailActivity::class.java)
        val b = SignInFlow.binding<ActivityBindingBase>(detail)
        b.commentEdit.setText("Covered")
        SignInFlow.tap(b.nextButton)
        pruned(todo, detail, intent)
        decided(nimals, "approved", "Covered")
    }

    @Test
    fun shiftExchangeRejectedWithRemarks() {
        val nimals = two(6801, 2, 25, form("Date" to "2026-11-24T00:00:00", "CurrentShiftName" to "Day", "NewShiftName" to "Night", "EmployeeName" to "Ashan Silva",
            "EmployeeImagePath" to "1003", "Remarks" to "Swap"))
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as ShiftChangeAdapter.ShiftChangeViewHolder).binding.badgeImage }, ShiftExchangeRequestDetailActivity::class.java)
        val b = SignInFlow.binding<AbstractDetailBinding>(detail)
        b.searchField.setText("Both on leave")
        SignInFlow.tap(b.doneButton)
        pruned(todo, detail, intent)
        decided(nimals, "rejected", "Both on leave")
    }

    @Test
    fun timeChangeApprovedWithRemarks() {
        val nimals = two(6901, 2, 44, form("Date" to "2026-11-25T00:00:00", "TimeChangeReason" to "Forgot to clock in", "Remarks" to "-", "ShiftName" to "Day",
            "NewInDate" to "2026-11-25T00:00:00", "NewOutDate" to "2026-11-25T00:00:00", "NewInTime" to "08:30", "NewOutTime" to "17:30",
            "OldInDate" to "1901-01-01T00:00:00", "OldOutDate" to "2026-11-25T00:00:00", "OldInTime" to "00:00", "OldOutTime" to "17:30"))
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as ShiftAdapter.ShiftViewHolder).binding.thumbImage }, TimeChangeRequestDetailActivity::class.java)
        val b = SignInFlow.binding<ScreenBaseBinding>(detail)
        b.dateLabelLayout.setText("Seen on the camera")
        SignInFlow.tap(b.submit)
        pruned(todo, detail, intent)
        decided(nimals, "approved", "Seen on the camera")
    }

    @Test
    fun priorOvertimeApprovedWithRemarks() {
        val nimals = two(7001, 2, 45, form("Date" to "2026-11-26T00:00:00", "ToDate" to "2026-11-26T00:00:00", "OverTimeFrom" to "18:00", "OverTimeTo" to "20:00",
            "Hours" to 2.0, "HourString" to "02:00", "Remarks" to "Release"))
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as RequestAdapter2.RequestViewHolder).binding.iconImage }, PriorOTRequestDetailActivity::class.java)
        val b = SignInFlow.binding<EditFormBinding>(detail)
        b.subtitleText.setText("Two hours")
        SignInFlow.tap(b.actionButton)
        pruned(todo, detail, intent)
        decided(nimals, "approved", "Two hours")
        assertEquals("C", nimals.getAsJsonObject("authorization").get("approvalStatus").asString)
    }

    @Test
    fun reimbursementApprovedWithItsItemsAndLinkedTravel() {
        val seed = StandInServer.state().seed
        seed.add("travelRequests", JsonParser.parseString("""[{"travelRequestId":7,"employeeCode":1001,"requestId":0,"regionId":1,"regionType":"dom",
            "destinations":[{"ticketInfoId":1,"travelFrom":"Colombo","travelTo":"Kandy","departure":{"date":"2026-11-02T00:00:00"},
            "arrival":{"date":"2026-11-03T00:00:00"},"selectedTravelMethod":{"id":1},"totalAmount":{"amount":10000}}]}]"""))
        val claim = form("ReimbursementId" to 1, "BudgetPeriodId" to 1, "CurrencySymbol" to "LKR", "Amount" to "2500", "TotalRequestAmount" to 2500, "RefTravelRequestId" to 7, "Comments" to "Kandy trip")
        val nimals = two(7101, 14, 192, claim)
        val items = JsonArray().also { seed.add("claimItems", it) }
        for ((id, no) in listOf(1 to "R-1", 2 to "R-2")) items.add(JsonParser.parseString("""{"reimburshmentOtherId":$id,"requestId":7101,"employeeCode":1001,
            "reimbursementId":1,"reimbursementName":"Travel","amount":"1250","totalAmount":1250.0,"exchangeRate":1,"currencyCode":1,
            "receiptDate":"2026-11-02T00:00:00","receiptNo":"$no","billAmount":"1250","comment":"","currencySymbol":"LKR"}"""))
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as ExpenseAdapter2.ExpenseViewHolder).binding.iconImage }, ReimbursementRequestDetailActivity::class.java)
        SignInFlow.idleUntil { (detail as ReimbursementRequestDetailActivity).viewModel.reimbursementItems.size == 2 }
        val b = SignInFlow.binding<FormScreenBinding>(detail)
        SignInFlow.layout(b.itemList)
        (b.itemList.findViewHolderForAdapterPosition(0) as ReimbursementItemAdapter.ReimbursementViewHolder).binding.rowLayout.performClick()
        val item = SignInFlow.start(detail, ReimbursementOtherItemDetailActivity::class.java)
        SignInFlow.idleUntil { item.viewModel.uiState.receiptNo == "R-1" }
        SignInFlow.tap(b.cancelButton)
        val trip = SignInFlow.start(detail, ReimbursementLinkedTravelActivity::class.java)
        SignInFlow.idleUntil { trip.viewModel.items.size == 1 }
        assertEquals("Kandy", trip.viewModel.items[0].detail)
        b.emailInput.setText("Receipts match")
        SignInFlow.tap(b.saveButton)
        pruned(todo, detail, intent)
        decided(nimals, "approved", "Receipts match")
        assertEquals("Receipts match", items[1].asJsonObject.get("approverRemarks").asString)
    }

    @Test
    fun requisitionApprovedWithRemarks() {
        StandInServer.state().seed.add("requisitions", JsonParser.parseString("""[{"recruitmentRequisitionCode":4,"recruitmentRequisitionName":"RRF/2026/4",
            "employeeCode":1001,"approvalStatus":"P","designationName":"Software Engineer","vacancies":2,"jobCategoryCode":1,"gradeCode":1,"gradeName":"G5",
            "commenceWorkOn":"2027-01-04T00:00:00","reportingPersonCode":1002}]"""))
        val nimals = two(7201, 11, 147, form("RecruitmentRequisitionCode" to 4, "DesignationName" to "Software Engineer", "Vacancies" to 2))
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as VacancyAdapter.VacancyViewHolder).binding.iconImage }, RecruitmentRequisitionDActivity::class.java)
        SignInFlow.idleUntil { (detail as RecruitmentRequisitionDActivity).viewModel.reportingPersonCode == 1002 }
        val b = SignInFlow.binding<ProfileEditBinding>(detail)
        SignInFlow.tap(b.deleteButton) // the requisition's full detail
        val full = Robolectric.buildActivity(RecruitmentRequisitionDetailActivity::class.java,
            shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity).setup().visible().get()
        assertTrue(texts(full.window.decorView).contains("Software Engineer"))
        b.headerSubtitle.setText("Budgeted")
        SignInFlow.tap(b.saveButton)
        pruned(todo, detail, intent)
        decided(nimals, "approved", "Budgeted")
        assertEquals("2027-01-04T00:00:00", nimals.getAsJsonObject("authorization").get("commenceWorkOn").asString)
    }
}
