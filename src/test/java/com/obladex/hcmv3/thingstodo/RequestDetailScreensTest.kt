/*
 * Tests the approver's things-to-do list for overtime, travel, transfer, promotion, short leave,
 * leave cancellation, shift, time change, reimbursement and requisition requests under Robolectric
 * against StandInServer. Each test seeds requests, usually two through two(), opens the approver's
 * list, and taps one of a row's views through openRow, which builds the detail activity the list
 * asked for. It then types remarks, taps the decision button and passes the finished screen's
 * result back with pruned. decided checks the stored status and first history comment. upload,
 * opened and picked put a document on the server, wait for the downloaded copy and its view
 * intent, and answer the document picker.
 */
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
import app.ui.adapter.AttachmentListAdapter2
import app.ui.adapter.SimpleListAdapter
import app.ui.adapter.TitleListAdapter
import com.obladex.hcmv3.thingstodo.data.network.ThingsToDoApiInterface
import kotlinx.coroutines.runBlocking
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import standin.TimeSheetApi
import app.adapter2.PostOtListAdapter
import app.approval.ApprovalBinding
import app.approval.CounterFormBinding
import app.ui.adapter.OvertimeRequestAdapter
import com.obladex.hcmv3.attendance.AttendanceFlow
import com.obladex.hcmv3.attendance.forResult
import com.obladex.hcmv3.attendance.ui.activity.PostOverTimeRequestActivity
import com.obladex.hcmv3.attendance.ui.activity.PostOverTimeRequestWorkflowActivity

/**
 * Each request group's rows in the approver's list, and the detail screen a row opens: a decision with remarks, the list
 * pruned; the other decision on the second row, then one the server refuses; the documents a screen opens or adds.
 */
@RunWith(RobolectricTestRunner::class)
class RequestDetailScreensTest {
    /**
     * Runs before each test; the server started here is stopped in stop(), so every test seeds its
     * own requests from scratch.
     */
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    /** The app's file provider keeps the first test's cache directory (each test has its own): forget it. */
    @Before fun freshFileProvider() = (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    @After fun stop() { StandInServer.stop() }

    /**
     * Builds the JSON a request form is seeded with: numbers, booleans and nested objects keep
     * their JSON type, and anything else is stored as its toString(). For example, "Year" to 2026
     * becomes a number and "TotalOvertime" to "04:00" a string. A later pair with the same key
     * replaces an earlier one, which move and promotion rely on.
     */
    private fun form(vararg kv: Pair<String, Any>) = JsonObject().apply {
        for ((k, v) in kv) when (v) { is Number -> addProperty(k, v); is Boolean -> addProperty(k, v); is JsonObject -> add(k, v); else -> addProperty(k, v.toString()) }
    }

    /** Taps [view] of row 0 in the open group's list and starts the detail screen it asks for with the list's result launcher. */
    private fun <T : android.app.Activity> openRow(todo: ThingsToDoCommonActivity, view: (RecyclerView.ViewHolder) -> View, type: Class<T>, row: Int = 0, rows: Int = 2): Pair<T, android.content.Intent> {
        // Opens group 0 of the list; [row] chooses which of its rows is tapped.
        val list = TodoFlow.open(todo, 0)
        // Defaults to 2 because two() seeds two requests of the group; callers that seed one
        // request, or that come back after one was decided, pass rows = 1.
        assertEquals(rows, list.adapter!!.itemCount)
        view(TodoFlow.row(list, row)).performClick()
        val asked = shadowOf(todo).nextStartedActivityForResult
        // Confirms the tapped view opened the expected screen class, so a wrong view or group
        // fails here and not at a later cast.
        assertEquals(type.name, asked.intent.component!!.className)
        // The intent is returned too, because pruned and secondRowThenRefused must give the
        // detail's result back against the same request.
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
        // The decision call is asynchronous; the screen finishes only once it has returned.
        SignInFlow.idleUntil { detail.isFinishing }
        shadowOf(todo).receiveResult(intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        // The list reloads asynchronously after the result arrives, so the count is polled until
        // it drops from 2 to 1.
        SignInFlow.idleUntil { todo.viewModel.pendingCount == 1 }
        SignInFlow.layout(todo.binding.itemList)
        // Lays the list out first so the group's badge view exists and shows the new count as two
        // digits.
        assertEquals("01", TodoFlow.group(todo, 0).valueText.text.toString())
    }

    @Test
    fun postOvertimeRejectedWithRemarks() {
        // Seeds post overtime requests 6101 (employee 1001, returned) and 6102 (employee 1003)
        // under module 2, object 46.
        val nimals = two(6101, 2, 46, postOt())
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as OvertimeAdapter.OvertimeViewHolder).binding.mainLayout }, PostOTRequestDetailActivity::class.java)
        val b = SignInFlow.binding<ActivityEditBinding>(detail)
        assertEquals("Nimal Perera", b.mTitleView.text.toString())
        // mSubtitleView takes the remarks, and mCancelButton is the control that rejects here, as
        // the status check confirms.
        b.mSubtitleView.setText("Not this month")
        SignInFlow.tap(b.mCancelButton)
        pruned(todo, detail, intent)
        assertEquals("rejected", nimals.get("status").asString)
        assertEquals("Not this month", nimals.getAsJsonArray("history")[0].asJsonObject.get("comment").asString)
    }

    /** Nimal's post overtime as the attendance screens submit it (the month's first overtime day, 2:15); dilani sees the row's hours and approves it. */
    @Test
    fun postOvertimeRowsApprovedWithRemarks() {
        // The request is made through the employee's own attendance screens, so the row's shift,
        // clock times and rate hours come from what those screens submit and not from a seeded
        // form.
        val ask = AttendanceFlow.open(AttendanceFlow.attendance("nimal"), 15, PostOverTimeRequestActivity::class.java)
        val f = SignInFlow.binding<CounterFormBinding>(ask)
        // The overtime days load asynchronously, and the list must be laid out before its first
        // row can be checked.
        SignInFlow.idleUntil { ask.viewModel.preferences.itemCount > 0 }
        SignInFlow.layout(f.itemsList)
        (f.itemsList.findViewHolderForAdapterPosition(0) as PostOtListAdapter.ItemViewHolder).binding.selectCheckBox.performClick()
        f.actionButton.performClick()
        // The workflow screen shows the approver's name once it has loaded; saving earlier would
        // submit without it.
        forResult(ask, PostOverTimeRequestWorkflowActivity::class.java) { flow ->
            SignInFlow.binding<ApprovalBinding>(flow).run { SignInFlow.idleUntil { emailText.text.toString() == "Dilani Fernando" }; saveButton.performClick() } }
        // The request just submitted is the last one in the server's list and is the record
        // checked after the decision.
        val nimals = StandInServer.state().requests.last()
        val todo = TodoFlow.approvals("dilani")
        // Only the submitted request is pending, so the group has one row.
        val (detail, _) = openRow(todo, { (it as OvertimeAdapter.OvertimeViewHolder).binding.mainLayout }, PostOTRequestDetailActivity::class.java, rows = 1)
        // The screen loads its overtime rows separately from the request form, so they are waited
        // for before the layout.
        SignInFlow.idleUntil { detail.viewModel.overtimeRows.size == 1 } // /postotauthorization/requests
        val b = SignInFlow.binding<ActivityEditBinding>(detail)
        SignInFlow.layout(b.mRecyclerView)
        val row = (b.mRecyclerView.findViewHolderForAdapterPosition(0) as OvertimeRequestAdapter.ItemViewHolder).binding
        // The row shows the shift, then clock-in and clock-out times, as submitted for that day.
        assertEquals(listOf("General 08:30-17:30", "08:25 AM", "07:40 PM"), listOf(row.tvTitle, row.tvClockInTime, row.tvClockOutTime).map { it.text.toString() })
        SignInFlow.layout(row.rvRate)
        // Collects every text in the rate list, which yields the rate's label and then its hours.
        assertEquals(listOf("Off day", "2:15"), texts(row.rvRate)) // the first rate's hours
        b.mSubtitleView.setText("As worked")
        // mSaveButton approves on this screen.
        SignInFlow.tap(b.mSaveButton)
        SignInFlow.idleUntil { detail.isFinishing }
        decided(nimals, "approved", "As worked")
        // the row's decision as /postotauthorization sent it: approved (C), with the hours asked for (not edited)
        val kept = TimeSheetApi.postOt(detail.viewModel.overtimeRows[0].postOverTimeId)
        assertEquals(listOf("C", "2:15", "2:15", "A"), listOf("approvalStatus", "overtimeRate1Approved", "overtimeRate1Requested", "requestStatus").map { kept[it].asString })
    }

    /**
     * The form shared by both post overtime requests in the tests that seed them with two().
     */
    private fun postOt() = form("Year" to 2026, "Month" to 11, "TotalOvertime" to "04:00", "ShiftName" to "General")

    /** Two travel requests (14/202), Nimal's with its travel record; returns Nimal's. */
    private fun travel(): JsonObject {
        // The trip form: a 45000 LKR total shown on the detail, and two destinations whose
        // TicketInfoId values match the seeded travel record's legs.
        val trip = JsonParser.parseString("""{"RequestFormDetails":{"TotalAmount":{"Currency":"LKR","Amount":45000},
            "AdvancedAmount":{"Currency":"LKR","Amount":10000},"CostType":"perdiem","SelectedRegionName":"Kandy","SelectedTravelRequestType":"dom",
            "Destinations":[{"TicketInfoId":1,"TravelFrom":"Colombo","TravelTo":"Kandy","SelectedTravelIconCode":1},
            {"TicketInfoId":2,"TravelFrom":"Kandy","TravelTo":"Galle","SelectedTravelIconCode":1}]},"IsTravelMethodEnable":true,"IsVehicleModeEnable":false}""").asJsonObject
        // The travel record the detail screen loads for request 6201: two legs, the second with a
        // ticket document and the purpose "Site visit" that the leg screen is waited on for.
        StandInServer.state().seed.add("travelRequests", JsonParser.parseString("""[{"travelRequestId":3,"employeeCode":1001,"requestId":6201,"destinations":[{"ticketInfoId":1,
            "travelFrom":"Colombo","travelTo":"Kandy","departure":{"date":"2026-11-02T00:00:00","daySession":"morning"},"arrival":{"date":"2026-11-03T00:00:00","daySession":"evening"},
            "selectedTravelMethod":{"id":1},"selectedtravelClass":{"value":"Economy"},"selectedVehicleMode":"","selectedtravelPurpose":{"value":"Client meeting"},
            "perdiem":{"currency":"LKR","amount":5000},"totalAmount":{"currency":"LKR","amount":10000},"comment":"","attachedDocuments":""},
            {"ticketInfoId":2,"travelFrom":"Kandy","travelTo":"Galle","departure":{"date":"2026-11-03T00:00:00","daySession":"evening"},"arrival":{"date":"2026-11-04T00:00:00","daySession":"evening"},
            "selectedTravelMethod":{"id":1},"selectedtravelClass":{"value":"Economy"},"selectedVehicleMode":"","selectedtravelPurpose":{"value":"Site visit"},
            "perdiem":{"currency":"LKR","amount":5000},"totalAmount":{"currency":"LKR","amount":10000},"comment":"",
            "attachedDocuments":"[{\"DocumentId\":701,\"DocumentName\":\"ticket.pdf\",\"DocumentType\":\"pdf\"}]"}]}]"""))
        // Request 6201 is the first employee's and 6202 the second's, both in module 14, object
        // 202.
        return two(6201, 14, 202, trip)
    }

    @Test
    fun travelApprovedWithRemarks() {
        val nimals = travel()
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as AttachmentAdapter.AttachmentViewHolder).binding.iconImage }, TravelRequestDetailActivity::class.java)
        val b = SignInFlow.binding<FormBindingBase2>(detail)
        // The form's total is formatted with its currency, grouping and two decimals: 45000 gives
        // "LKR 45,000.00".
        assertEquals("LKR 45,000.00", b.amountViewLabel.text.toString())
        b.llDropdown.getChildAt(2).performClick() // the second destination's row
        // Builds the destination screen the tap asked for, so the leg's own data and attachments
        // can be checked.
        val leg = SignInFlow.start(detail, TravelRequestDestinationActivity::class.java)
        // "Site visit" is the second leg's purpose, which shows the screen loaded the leg that was
        // tapped.
        SignInFlow.idleUntil { leg.viewModel.attachments.purpose == "Site visit" }
        // The ticket is uploaded before the tap, so the download finds a document under the code
        // the seeded leg names.
        upload("ticket.pdf") // the leg's ticket opens (reimbursement/document/view)
        SignInFlow.layout(leg.binding.listView)
        leg.binding.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("hello", opened(leg, "ticket.pdf"))
        // nameViewLabel takes the remarks and actionButton approves.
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
        // Only this request names a document; the second one keeps the empty default.
        val nimals = TodoFlow.request(6301, 1001, 4, 106, move("TransferReason" to "Branch opening",
            "AttachedDocument" to """[{"DocumentId":701,"DocumentName":"letter.pdf","DocumentType":"pdf"}]""")) // the stand-in's first document code
        TodoFlow.request(6302, 1003, 4, 106, move("TransferReason" to "Own request"))
        val todo = TodoFlow.approvals("dilani")
        // The letter is uploaded before the row opens, so the first document code the form names
        // exists when the screen downloads it.
        upload("letter.pdf")
        val (detail, intent) = openRow(todo, { (it as RequestSummaryAdapter.SummaryViewHolder).binding.iconImage }, TransferRequestDetailActivity::class.java)
        // The cast reaches the screen's typed binding directly instead of through
        // SignInFlow.binding.
        val b = (detail as TransferRequestDetailActivity).binding
        // Its levels, then the documents added at this level, load first: a reload still on its way would empty the list after an upload.
        SignInFlow.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        // The transfer reason from the seeded form reaches the screen's remarks holder.
        assertEquals("Branch opening", detail.viewModel.remarksHolder.reason)
        // The request's document opens (/document/view); the approver adds one at their level and deletes it again.
        SignInFlow.layout(b.listView)
        val letter = (b.listView.findViewHolderForAdapterPosition(0) as SimpleListAdapter.SimpleViewHolder).binding.itemLayout
        letter.performClick()
        assertEquals("hello", opened(detail, "letter.pdf"))
        // With no app to view it, the screen's warning shows.
        shadowOf(detail.application).checkActivities(true)
        letter.performClick()
        SignInFlow.idleUntil { SignInFlow.toastText() == "Nfs error" }
        // Checking is turned off again so later intents are recorded instead of failing.
        shadowOf(detail.application).checkActivities(false)
        // secondaryImage starts the document picker, and picked answers it with a file named
        // "scan.pdf".
        b.secondaryImage.performClick()
        picked(detail, "scan.pdf")
        val level = detail.viewModel.currentRequest!!.approvalLevel
        // Asks the server directly for what is stored for request 6301 at the screen's current
        // approval level, so the upload and the delete are checked beyond the screen's own list.
        fun added() = runBlocking { api().doGetApprovalAttachments(6301, level).body()!!.data.toString() }
        SignInFlow.idleUntil { detail.viewModel.attachmentAdapter.itemCount == 1 }
        assertTrue(added().contains("scan.pdf"))
        SignInFlow.layout(b.secondListView)
        (b.secondListView.findViewHolderForAdapterPosition(0) as AttachmentListAdapter2.AttachmentListViewHolder).binding.rootLayout.performClick()
        SignInFlow.idleUntil { detail.viewModel.attachmentAdapter.itemCount == 0 }
        assertEquals("[]", added())
        // On this screen iconImage asks for the camera and badgeImage opens the requester's
        // profile.
        sideButtons(detail, b.iconImage, b.badgeImage)
        b.titleInput.setText("Agreed")
        // titleInput takes the remarks and actionButton approves.
        SignInFlow.tap(b.actionButton)
        pruned(todo, detail, intent)
        assertEquals("approved", nimals.get("status").asString)
        assertEquals("Agreed", nimals.getAsJsonArray("history")[0].asJsonObject.get("comment").asString)
    }

    /** The approver adds a file whose name has no extension: it is uploaded under that name. */
    @Test
    fun transferApproverAddsAFileWithoutAnExtension() {
        // Neither request names a document, so the only attachment that can appear is the one the
        // approver adds.
        TodoFlow.request(6301, 1001, 4, 106, move("TransferReason" to "Branch opening"))
        TodoFlow.request(6302, 1003, 4, 106, move("TransferReason" to "Own request"))
        val (detail, _) = openRow(TodoFlow.approvals("dilani"), { (it as RequestSummaryAdapter.SummaryViewHolder).binding.iconImage }, TransferRequestDetailActivity::class.java)
        SignInFlow.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        detail.binding.secondaryImage.performClick()
        // A name without a dot, to check the upload keeps it as given.
        picked(detail, "scan")
        SignInFlow.idleUntil { detail.viewModel.attachmentAdapter.itemCount == 1 }
        val level = detail.viewModel.currentRequest!!.approvalLevel
        // The server lists the attachment under its bare name.
        assertTrue(runBlocking { api().doGetApprovalAttachments(6301, level).body()!!.data.toString() }.contains("scan"))
    }

    /**
     * Adds promotion type, reason, grade and category to the transfer fields; [kv] comes last, so
     * it can override any of them.
     */
    private fun promotion(vararg kv: Pair<String, Any>) = move("PromotionTypeName" to "Grade", "PromotionReasonName" to "Performance", "GradeName" to "G5##5", "CategoryName" to "Staff##1", *kv)

    @Test
    fun promotionRejectedWithRemarks() {
        // Only this request names a document; the one seeded next has none.
        val nimals = TodoFlow.request(6401, 1001, 4, 107, promotion("AttachedDocument" to """[{"DocumentId":701,"DocumentName":"grade.pdf","DocumentType":"pdf"}]"""))
        TodoFlow.request(6402, 1003, 4, 107, promotion())
        val todo = TodoFlow.approvals("dilani")
        upload("grade.pdf")
        // The promotion row is opened through its iconView.
        val (detail, intent) = openRow(todo, { (it as RequestListAdapter.RequestViewHolder).binding.iconView }, PromotionRequestDetailActivity::class.java)
        val b = SignInFlow.binding<FragmentLayoutBinding>(detail)
        // The request's document opens; attach document asks for a file (adding and deleting one runs in the transfer test).
        SignInFlow.layout(b.attachmentList)
        (b.attachmentList.findViewHolderForAdapterPosition(0) as TitleListAdapter.TitleViewHolder).binding.containerLayout.performClick()
        assertEquals("hello", opened(detail, "grade.pdf"))
        b.attachDocument.performClick()
        // The picker request is checked but not answered here.
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, shadowOf(detail).nextStartedActivityForResult.intent.action)
        sideButtons(detail, b.attachPhoto, b.viewProfile)
        b.searchInput.setText("Next cycle")
        // searchInput takes the remarks, and confirmButton is the control that rejects on this
        // screen.
        SignInFlow.tap(b.confirmButton)
        pruned(todo, detail, intent)
        assertEquals("rejected", nimals.get("status").asString)
        assertEquals("Next cycle", nimals.getAsJsonArray("history")[0].asJsonObject.get("comment").asString)
    }

    /** A document whose name has no dot is attached to a promotion request as any other. */
    @Test
    fun promotionAttachesADocumentNamedWithoutADot() {
        TodoFlow.request(6401, 1001, 4, 107, promotion())
        // A single request is seeded, so the group has one row.
        val (detail, _) = openRow(TodoFlow.approvals("dilani"), { (it as RequestListAdapter.RequestViewHolder).binding.iconView }, PromotionRequestDetailActivity::class.java, rows = 1)
        SignInFlow.binding<FragmentLayoutBinding>(detail).attachDocument.performClick()
        picked(detail, "scan")
        // The promotion screen keeps added documents in documentAdapter rather than
        // attachmentAdapter.
        SignInFlow.idleUntil { detail.viewModel.documentAdapter.itemCount == 1 }
        assertTrue(runBlocking { api().doGetApprovalAttachments(6401, detail.viewModel.currentRequest!!.approvalLevel).body()!!.data.toString() }.contains("scan"))
    }

    /** Two requests of [moduleId]/[objectId] with [form] (Nimal's and Ashan's); returns Nimal's. */
    private fun two(first: Int, moduleId: Int, objectId: Int, form: JsonObject): JsonObject {
        // The second request gets id [first] + 1 and employee 1003 with the same form, and the
        // first one's record is returned.
        return TodoFlow.request(first, 1001, moduleId, objectId, form).also { TodoFlow.request(first + 1, 1003, moduleId, objectId, form) }
    }

    /**
     * Checks the stored status and the comment in the record's first history entry.
     */
    private fun decided(r: JsonObject, status: String, remarks: String) {
        assertEquals(status, r.get("status").asString)
        assertEquals(remarks, r.getAsJsonArray("history")[0].asJsonObject.get("comment").asString)
    }

    /**
     * A one-and-a-half-hour short leave form, from 09:00 to 10:30.
     */
    private fun shortLeave() = form("Date" to "2026-11-20T00:00:00", "FromTimeString" to "09:00", "ToTimeString" to "10:30", "HourString" to "01:30", "Remarks" to "Clinic")

    @Test
    fun shortLeaveApprovedWithRemarks() {
        val nimals = two(6501, 2, 21, shortLeave())
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as LeaveRequestAdapter.RequestViewHolder).binding.mIconView }, ShortLeaveRequestDetailActivity::class.java)
        val b = SignInFlow.binding<FormBindingBase>(detail)
        b.noteInput.setText("Fine")
        // minusButton approves on this screen; plusButton rejects, as the second-row test shows.
        SignInFlow.tap(b.minusButton)
        pruned(todo, detail, intent)
        decided(nimals, "approved", "Fine")
    }

    /**
     * A single-day, not hourly, Annual Leave cancellation form.
     */
    private fun leaveCancellation() = form("LeaveTypeName" to "Annual Leave", "IsHourly" to false, "FromDate" to "2026-12-21T00:00:00", "ToDate" to "2026-12-21T00:00:00",
        "StartDate" to "2026-12-21T00:00:00", "EndDate" to "2026-12-21T00:00:00", "NoOfDays" to 1.0, "Remarks" to "Plans changed")

    @Test
    fun leaveCancellationRejectedWithRemarks() {
        val nimals = two(6601, 2, 22, leaveCancellation())
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as LeaveRecordAdapter.LeaveRecordViewHolder).binding.badgeImage }, CancelLeaveRequestDetailActivity::class.java)
        val b = SignInFlow.binding<EditProfileBinding>(detail)
        // The leave form's title carries the requester's name.
        assertEquals("Nimal Perera", (detail as CancelLeaveRequestDetailActivity).viewModel.leaveForm.titleText)
        b.editText.setText("Cover is booked")
        // nextButton rejects on this screen, and backButton approves in the second-row test.
        SignInFlow.tap(b.nextButton)
        pruned(todo, detail, intent)
        decided(nimals, "rejected", "Cover is booked")
    }

    private fun shiftChange() = form("Date" to "2026-11-23T00:00:00", "CurrentShiftName" to "Day", "NewShiftName" to "Night", "Remarks" to "Study")

    @Test
    fun shiftChangeApprovedWithRemarks() {
        val nimals = two(6701, 2, 24, shiftChange())
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as ShiftRequestAdapter.ShiftRequestViewHolder).binding.badgeImage }, ShiftChangeRequestDetailActivity::class.java)
        val b = SignInFlow.binding<ActivityBindingBase>(detail)
        b.commentEdit.setText("Covered")
        // nextButton approves here, and prevButton rejects in the second-row test.
        SignInFlow.tap(b.nextButton)
        pruned(todo, detail, intent)
        decided(nimals, "approved", "Covered")
    }

    @Test
    fun shiftChangeApprovedWithoutDataConnectionSaysSo() {
        two(6701, 2, 24, shiftChange())
        val todo = TodoFlow.approvals("dilani")
        val (detail, _) = openRow(todo, { (it as ShiftRequestAdapter.ShiftRequestViewHolder).binding.badgeImage }, ShiftChangeRequestDetailActivity::class.java)
        val phone = detail.getSystemService(android.net.ConnectivityManager::class.java)
        // Empty capabilities on the active network give no transport at all, so the screen's
        // connectivity check fails before any call is sent.
        shadowOf(phone).setNetworkCapabilities(phone.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()) // no Wi-Fi, no mobile data
        SignInFlow.tap(SignInFlow.binding<ActivityBindingBase>(detail).nextButton)
        SignInFlow.idleUntil { SignInFlow.toastText()?.trim() == "Make sure you have an active data connection" }
        // Nothing reached the server, so the request is still pending.
        assertEquals("pending", request(6701).get("status").asString)
    }

    /**
     * The exchange names the other employee as the partner.
     */
    private fun shiftExchange() = form("Date" to "2026-11-24T00:00:00", "CurrentShiftName" to "Day", "NewShiftName" to "Night", "EmployeeName" to "Ashan Silva",
        "EmployeeImagePath" to "1003", "Remarks" to "Swap")

    @Test
    fun shiftExchangeRejectedWithRemarks() {
        val nimals = two(6801, 2, 25, shiftExchange())
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as ShiftChangeAdapter.ShiftChangeViewHolder).binding.badgeImage }, ShiftExchangeRequestDetailActivity::class.java)
        val b = SignInFlow.binding<AbstractDetailBinding>(detail)
        b.searchField.setText("Both on leave")
        // doneButton rejects, and cancelButton approves in the second-row test.
        SignInFlow.tap(b.doneButton)
        pruned(todo, detail, intent)
        decided(nimals, "rejected", "Both on leave")
    }

    /**
     * A time change from a missed clock-in to new in and out times of 08:30 and 17:30.
     */
    private fun timeChange() = form("Date" to "2026-11-25T00:00:00", "TimeChangeReason" to "Forgot to clock in", "Remarks" to "-", "ShiftName" to "Day",
        "NewInDate" to "2026-11-25T00:00:00", "NewOutDate" to "2026-11-25T00:00:00", "NewInTime" to "08:30", "NewOutTime" to "17:30",
        "OldInDate" to "1901-01-01T00:00:00", "OldOutDate" to "2026-11-25T00:00:00", "OldInTime" to "00:00", "OldOutTime" to "17:30")

    @Test
    fun timeChangeApprovedWithRemarks() {
        val nimals = two(6901, 2, 44, timeChange())
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as ShiftAdapter.ShiftViewHolder).binding.thumbImage }, TimeChangeRequestDetailActivity::class.java)
        val b = SignInFlow.binding<ScreenBaseBinding>(detail)
        b.dateLabelLayout.setText("Seen on the camera")
        // submit approves, and divider5 is the control that rejects in the second-row test.
        SignInFlow.tap(b.submit)
        pruned(todo, detail, intent)
        decided(nimals, "approved", "Seen on the camera")
    }

    /**
     * A two-hour prior overtime form, from 18:00 to 20:00.
     */
    private fun priorOt() = form("Date" to "2026-11-26T00:00:00", "ToDate" to "2026-11-26T00:00:00", "OverTimeFrom" to "18:00", "OverTimeTo" to "20:00",
        "Hours" to 2.0, "HourString" to "02:00", "Remarks" to "Release")

    @Test
    fun priorOvertimeApprovedWithRemarks() {
        val nimals = two(7001, 2, 45, priorOt())
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as RequestAdapter2.RequestViewHolder).binding.iconImage }, PriorOTRequestDetailActivity::class.java)
        val b = SignInFlow.binding<EditFormBinding>(detail)
        b.subtitleText.setText("Two hours")
        SignInFlow.tap(b.actionButton)
        pruned(todo, detail, intent)
        decided(nimals, "approved", "Two hours")
        // The approval also writes an authorization whose approvalStatus is "C", the same code the
        // post overtime row carries when approved.
        assertEquals("C", nimals.getAsJsonObject("authorization").get("approvalStatus").asString)
    }

    /** Two claims (14/192) for Nimal's linked travel, Nimal's with two items; returns Nimal's and the items. */
    private fun claim(): Pair<JsonObject, JsonArray> {
        val seed = StandInServer.state().seed
        // Travel request 7 belongs to no request (requestId 0); the claim links to it through
        // RefTravelRequestId 7.
        seed.add("travelRequests", JsonParser.parseString("""[{"travelRequestId":7,"employeeCode":1001,"requestId":0,"regionId":1,"regionType":"dom",
            "destinations":[{"ticketInfoId":1,"travelFrom":"Colombo","travelTo":"Kandy","departure":{"date":"2026-11-02T00:00:00"},
            "arrival":{"date":"2026-11-03T00:00:00"},"selectedTravelMethod":{"id":1},"totalAmount":{"amount":10000}}]}]"""))
        // A 2500 LKR claim; this amount is what the detail shows when its items cannot load.
        val claim = form("ReimbursementId" to 1, "BudgetPeriodId" to 1, "CurrencySymbol" to "LKR", "Amount" to "2500", "TotalRequestAmount" to 2500, "RefTravelRequestId" to 7, "Comments" to "Kandy trip")
        val nimals = two(7101, 14, 192, claim)
        // The array is put into the seed before it is filled, and tests change it afterwards
        // through the returned reference, so they rely on the seed holding this same array.
        val items = JsonArray().also { seed.add("claimItems", it) }
        // Two items of 1250 each, receipts R-1 and R-2, both on request 7101.
        for ((id, no) in listOf(1 to "R-1", 2 to "R-2")) items.add(JsonParser.parseString("""{"reimburshmentOtherId":$id,"requestId":7101,"employeeCode":1001,
            "reimbursementId":1,"reimbursementName":"Travel","amount":"1250","totalAmount":1250.0,"exchangeRate":1,"currencyCode":1,
            "receiptDate":"2026-11-02T00:00:00","receiptNo":"$no","billAmount":"1250","comment":"","currencySymbol":"LKR"}"""))
        return nimals to items
    }

    @Test
    fun reimbursementApprovedWithItsItemsAndLinkedTravel() {
        val (nimals, items) = claim()
        // Only the second item gets a receipt document, which the item screen below opens.
        items[1].asJsonObject.addProperty("attachedDocument", """[{"ReimbursementDocumentId":1,"DocumentId":701,"DocumentName":"Bill","DocumentType":"pdf","RequestedDocument":"bill.pdf"}]""")
        val todo = TodoFlow.approvals("dilani")
        upload("bill.pdf")
        val (detail, intent) = openRow(todo, { (it as ExpenseAdapter2.ExpenseViewHolder).binding.iconImage }, ReimbursementRequestDetailActivity::class.java)
        // The claim's items load after the form, so both are waited for before the list is laid
        // out.
        SignInFlow.idleUntil { (detail as ReimbursementRequestDetailActivity).viewModel.reimbursementItems.size == 2 }
        val b = SignInFlow.binding<FormScreenBinding>(detail)
        SignInFlow.layout(b.itemList)
        (TodoFlow.row(b.itemList, 1) as ReimbursementItemAdapter.ReimbursementViewHolder).binding.rowLayout.performClick()
        val item = SignInFlow.start(detail, ReimbursementOtherItemDetailActivity::class.java)
        // Receipt R-2 shows that the second row's item was opened.
        SignInFlow.idleUntil { item.viewModel.uiState.receiptNo == "R-2" }
        // The item's receipt opens (reimbursement/document/view) once storage is granted.
        shadowOf(item.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val receipts = SignInFlow.binding<app.ui.binding4.DetailScreenBinding>(item).itemList.also { SignInFlow.layout(it) }
        // The receipt list is nested: each group row holds its own list of documents, which must
        // be laid out in turn.
        val bill = (receipts.findViewHolderForAdapterPosition(0) as app.ui.adapter.AttachmentGroupAdapter.AttachmentGroupViewHolder).binding.recyclerView.also { SignInFlow.layout(it) }
        (bill.findViewHolderForAdapterPosition(0) as app.ui.adapter.AttachmentAdapter2.AttachmentViewHolder).binding.rowLayout.performClick()
        assertEquals("hello", opened(item, "bill.pdf"))
        // cancelButton opens the linked travel, and moreButton rejects in the second-row test.
        SignInFlow.tap(b.cancelButton)
        val trip = SignInFlow.start(detail, ReimbursementLinkedTravelActivity::class.java)
        SignInFlow.idleUntil { trip.viewModel.items.size == 1 }
        // The linked travel's single leg shows its destination.
        assertEquals("Kandy", trip.viewModel.items[0].detail)
        b.emailInput.setText("Receipts match")
        // emailInput takes the remarks and saveButton approves.
        SignInFlow.tap(b.saveButton)
        pruned(todo, detail, intent)
        decided(nimals, "approved", "Receipts match")
        // The approver's remarks are also stored on the claim's items.
        assertEquals("Receipts match", items[1].asJsonObject.get("approverRemarks").asString)
    }

    /** The claim's linked travel has two legs, each with its own ticket: each leg lists its own. */
    @Test
    fun eachLinkedTravelLegListsItsOwnTicket() {
        claim()
        val legs = StandInServer.state().seed.getAsJsonArray("travelRequests")[0].asJsonObject.getAsJsonArray("destinations")
        // A deep copy, so the two legs are separate objects; adding the same object twice would
        // let the second document replace the first one's.
        legs.add(legs[0].deepCopy())
        for ((i, name) in listOf("colombo.pdf", "kandy.pdf").withIndex())
            // The first leg gets document 701 and the second document 702, each with its own file
            // name.
            legs[i].asJsonObject.addProperty("attachedDocuments", """[{"DocumentId":${701 + i},"DocumentName":"$name","DocumentType":"pdf"}]""")
        val todo = TodoFlow.approvals("dilani")
        val (detail, _) = openRow(todo, { (it as ExpenseAdapter2.ExpenseViewHolder).binding.iconImage }, ReimbursementRequestDetailActivity::class.java)
        SignInFlow.idleUntil { (detail as ReimbursementRequestDetailActivity).viewModel.reimbursementItems.size == 2 }
        SignInFlow.tap(SignInFlow.binding<FormScreenBinding>(detail).cancelButton)
        val trip = SignInFlow.start(detail, ReimbursementLinkedTravelActivity::class.java)
        SignInFlow.idleUntil { trip.viewModel.items.size == 2 }
        SignInFlow.layout(trip.binding.list)
        // Each leg's row has its own document list; the first entry of each is read and must name
        // that leg's file.
        assertEquals(listOf("colombo.pdf", "kandy.pdf"), (0..1).map { i ->
            val docs = (trip.binding.list.findViewHolderForAdapterPosition(i) as app.ui.adapter.ExpenseAdapter.ItemViewHolder).binding!!.listView.also { SignInFlow.layout(it) }
            (docs.findViewHolderForAdapterPosition(0) as app.ui.adapter.OptionAdapter.OptionViewHolder).binding.labelText.text.toString()
        })
    }

    /** The server goes down once the approver's list is in: the claim's items can't load, and its detail shows the amount claimed. */
    @Test
    fun reimbursementShowsItsAmountWhenItsItemsCannotLoad() {
        claim()
        val todo = TodoFlow.approvals("dilani")
        // The list has loaded, so only the detail screen's later calls fail.
        StandInServer.stop()
        val (detail, _) = openRow(todo, { (it as ExpenseAdapter2.ExpenseViewHolder).binding.iconImage }, ReimbursementRequestDetailActivity::class.java)
        val b = SignInFlow.binding<FormScreenBinding>(detail)
        SignInFlow.idleUntil { b.nameText.text.isNotEmpty() }
        // With no items, the claim's own amount is shown, formatted as in the travel test: 2500
        // gives "LKR 2,500.00".
        assertEquals("LKR 2,500.00", b.nameText.text.toString())
    }

    /** Two requisition requests (11/147) for requisition 4; returns Nimal's. */
    private fun requisition(): JsonObject {
        // Requisition 4 with reporting person 1002 and one document; the requests refer to it
        // through RecruitmentRequisitionCode.
        StandInServer.state().seed.add("requisitions", JsonParser.parseString("""[{"recruitmentRequisitionCode":4,"recruitmentRequisitionName":"RRF/2026/4",
            "employeeCode":1001,"approvalStatus":"P","designationName":"Software Engineer","vacancies":2,"jobCategoryCode":1,"gradeCode":1,"gradeName":"G5",
            "commenceWorkOn":"2027-01-04T00:00:00","reportingPersonCode":1002,"attachedDocument":"[{\"DocumentId\":701,\"DocumentName\":\"jd.pdf\",\"DocumentType\":\"pdf\"}]"}]"""))
        return two(7201, 11, 147, form("RecruitmentRequisitionCode" to 4, "DesignationName" to "Software Engineer", "Vacancies" to 2))
    }

    @Test
    fun requisitionApprovedWithRemarks() {
        val nimals = requisition()
        val todo = TodoFlow.approvals("dilani")
        val (detail, intent) = openRow(todo, { (it as VacancyAdapter.VacancyViewHolder).binding.iconImage }, RecruitmentRequisitionDActivity::class.java)
        // Here the document is uploaded after the screen opens; it is downloaded only when tapped
        // in the dialog.
        upload("jd.pdf")
        // The screen fills in from the requisition and its approvers in separate loads, and both
        // must have arrived before its buttons are used.
        SignInFlow.idleUntil { (detail as RecruitmentRequisitionDActivity).viewModel.reportingPersonCode == 1002 && detail.viewModel.approverDialog.itemCount == 1 }
        val b = SignInFlow.binding<ProfileEditBinding>(detail)
        assertEquals("Software Engineer", b.headerSubtitle.text.toString()) // the designation
        SignInFlow.tap(b.actionButton) // its documents; the first opens (/document/view)
        val docs = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(2131362483) // the list the dialog is built with
        SignInFlow.layout(docs)
        docs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("hello", opened(detail, "jd.pdf"))
        SignInFlow.tap(b.deleteButton) // the requisition's full detail
        // The full detail is started from the application context, so its intent is read from the
        // application's shadow.
        val full = Robolectric.buildActivity(RecruitmentRequisitionDetailActivity::class.java,
            shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity).setup().visible().get()
        assertTrue(texts(full.window.decorView).contains("Software Engineer"))
        b.searchInput.setText("Budgeted")
        // searchInput takes the remarks and saveButton approves; submitButton rejects in the
        // second-row test.
        SignInFlow.tap(b.saveButton)
        pruned(todo, detail, intent)
        decided(nimals, "approved", "Budgeted")
        // The requisition's start date is carried into the authorization the approval writes.
        assertEquals("2027-01-04T00:00:00", nimals.getAsJsonObject("authorization").get("commenceWorkOn").asString)
    }

    @Test
    fun requisitionDocumentsListedOnceAfterTheScreenTurns() {
        requisition()
        val todo = TodoFlow.approvals("dilani")
        (TodoFlow.row(TodoFlow.open(todo, 0), 0) as VacancyAdapter.VacancyViewHolder).binding.iconImage.performClick()
        // The controller is kept so the activity can be recreated.
        val screen = Robolectric.buildActivity(RecruitmentRequisitionDActivity::class.java, shadowOf(todo).nextStartedActivityForResult.intent).setup().visible()
        SignInFlow.idleUntil { screen.get().viewModel.approverDialog.itemCount == 1 }
        screen.recreate() // the phone turns: the screen is made again and loads the requisition again
        val detail = screen.get()
        // The reload after the turn shows a progress dialog; the documents are opened only after
        // it closes.
        SignInFlow.idleUntil { detail.progressDialog?.isShowing == false }
        SignInFlow.tap(SignInFlow.binding<ProfileEditBinding>(detail).actionButton) // its documents
        val docs = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(2131362483)
        SignInFlow.layout(docs)
        assertEquals(1, docs.adapter!!.itemCount) // jd.pdf once
    }

    // The other decision on the second row, then a refused one (each screen's own approve or reject job).
    @Test fun postOvertimeApprovedOnTheSecondRow() { two(6101, 2, 46, postOt())
        // Each second-row test seeds two requests and passes the remarks field and the decision
        // control of its screen; mSaveButton approves here.
        secondRowThenRefused(6101, { (it as OvertimeAdapter.OvertimeViewHolder).binding.mainLayout }, PostOTRequestDetailActivity::class.java, "approved") { d, r ->
            SignInFlow.binding<ActivityEditBinding>(d).run { mSubtitleView.setText(r); SignInFlow.tap(mSaveButton) } } }

    @Test fun travelRejectedOnTheSecondRow() { travel()
        secondRowThenRefused(6201, { (it as AttachmentAdapter.AttachmentViewHolder).binding.iconImage }, TravelRequestDetailActivity::class.java, "rejected") { d, r ->
            SignInFlow.binding<FormBindingBase2>(d).run { nameViewLabel.setText(r); SignInFlow.tap(confirmButton) } } }

    @Test fun transferRejectedOnTheSecondRow() { two(6301, 4, 106, move("TransferReason" to "Branch opening"))
        secondRowThenRefused(6301, { (it as RequestSummaryAdapter.SummaryViewHolder).binding.iconImage }, TransferRequestDetailActivity::class.java, "rejected") { d, r ->
            d.binding.run { titleInput.setText(r); SignInFlow.tap(saveButton) } } }

    @Test fun promotionApprovedOnTheSecondRow() { two(6401, 4, 107, promotion())
        secondRowThenRefused(6401, { (it as RequestListAdapter.RequestViewHolder).binding.iconView }, PromotionRequestDetailActivity::class.java, "approved") { d, r ->
            SignInFlow.binding<FragmentLayoutBinding>(d).run { searchInput.setText(r); SignInFlow.tap(actionButton) } } }

    @Test fun shortLeaveRejectedOnTheSecondRow() { two(6501, 2, 21, shortLeave())
        secondRowThenRefused(6501, { (it as LeaveRequestAdapter.RequestViewHolder).binding.mIconView }, ShortLeaveRequestDetailActivity::class.java, "rejected") { d, r ->
            SignInFlow.binding<FormBindingBase>(d).run { noteInput.setText(r); SignInFlow.tap(plusButton) } } }

    @Test fun leaveCancellationApprovedOnTheSecondRow() { two(6601, 2, 22, leaveCancellation())
        secondRowThenRefused(6601, { (it as LeaveRecordAdapter.LeaveRecordViewHolder).binding.badgeImage }, CancelLeaveRequestDetailActivity::class.java, "approved") { d, r ->
            SignInFlow.binding<EditProfileBinding>(d).run { editText.setText(r); SignInFlow.tap(backButton) } } }

    @Test fun shiftChangeRejectedOnTheSecondRow() { two(6701, 2, 24, shiftChange())
        secondRowThenRefused(6701, { (it as ShiftRequestAdapter.ShiftRequestViewHolder).binding.badgeImage }, ShiftChangeRequestDetailActivity::class.java, "rejected") { d, r ->
            SignInFlow.binding<ActivityBindingBase>(d).run { commentEdit.setText(r); SignInFlow.tap(prevButton) } } }

    @Test fun shiftExchangeApprovedOnTheSecondRow() { two(6801, 2, 25, shiftExchange())
        secondRowThenRefused(6801, { (it as ShiftChangeAdapter.ShiftChangeViewHolder).binding.badgeImage }, ShiftExchangeRequestDetailActivity::class.java, "approved") { d, r ->
            SignInFlow.binding<AbstractDetailBinding>(d).run { searchField.setText(r); SignInFlow.tap(cancelButton) } } }

    @Test fun timeChangeRejectedOnTheSecondRow() { two(6901, 2, 44, timeChange())
        secondRowThenRefused(6901, { (it as ShiftAdapter.ShiftViewHolder).binding.thumbImage }, TimeChangeRequestDetailActivity::class.java, "rejected") { d, r ->
            SignInFlow.binding<ScreenBaseBinding>(d).run { dateLabelLayout.setText(r); SignInFlow.tap(divider5) } } }

    @Test fun priorOvertimeRejectedOnTheSecondRow() { two(7001, 2, 45, priorOt())
        secondRowThenRefused(7001, { (it as RequestAdapter2.RequestViewHolder).binding.iconImage }, PriorOTRequestDetailActivity::class.java, "rejected") { d, r ->
            SignInFlow.binding<EditFormBinding>(d).run { subtitleText.setText(r); SignInFlow.tap(confirmButton) } } }

    @Test fun reimbursementRejectedOnTheSecondRow() { claim()
        secondRowThenRefused(7101, { (it as ExpenseAdapter2.ExpenseViewHolder).binding.iconImage }, ReimbursementRequestDetailActivity::class.java, "rejected") { d, r ->
            SignInFlow.binding<FormScreenBinding>(d).run { emailInput.setText(r); SignInFlow.tap(moreButton) } } }

    @Test fun requisitionRejectedOnTheSecondRow() { requisition()
        secondRowThenRefused(7201, { (it as VacancyAdapter.VacancyViewHolder).binding.iconImage }, RecruitmentRequisitionDActivity::class.java, "rejected") { d, r ->
            SignInFlow.idleUntil { d.viewModel.reportingPersonCode == 1002 } // its start date and reporting person have come
            // searchInput takes the remarks and submitButton rejects.
            SignInFlow.binding<ProfileEditBinding>(d).run { searchInput.setText(r); SignInFlow.tap(submitButton) } } }

    /**
     * The app's own injected API client, so the test's calls go through the same client and
     * sign-in as the screens.
     */
    private fun api() = (ApplicationProvider.getApplicationContext<android.app.Application>() as DIAware).di.direct.instance<ThingsToDoApiInterface>()

    /** A document ("hello") stored on the stand-in through the app's own client, once signed in; the first one gets code 701. */
    private fun upload(name: String) = runBlocking { api().doFileUpload(form("fileName" to name, "fileContent" to "aGVsbG8=", "requestId" to 0, "approvalLevel" to 0)) }

    /** The downloaded document [name]'s text, once written and handed to a viewer. */
    private fun opened(a: android.app.Activity, name: String): String {
        // The app downloads documents into this folder under the app's external cache directory.
        val f = java.io.File(a.externalCacheDir, "MI_HCM/Attachments/$name")
        SignInFlow.idleUntil { f.exists() }
        // Drains the recorded started activities until one is a view intent; generateSequence ends
        // at the first null, so the check fails if none was started.
        assertTrue(generateSequence { shadowOf(a).nextStartedActivity }.any { it.action == android.content.Intent.ACTION_VIEW })
        return f.readText()
    }

    /** Answers the document picker [a] started with a file [name] ("scan"), its name and bytes as a provider would give them. */
    private fun picked(a: android.app.Activity, name: String) {
        val uri = android.net.Uri.parse("content://standin.files/$name")
        // The app reads the chosen file's bytes through the content resolver, so the shadow serves
        // this stream for the URI.
        shadowOf(a.contentResolver).registerInputStreamSupplier(uri) { "scan".byteInputStream() }
        // The cursor gives the display name for the app to name the upload: column 0 for
        // DISPLAY_NAME, -1 for any other column.
        shadowOf(a.contentResolver).setCursor(uri, object : org.robolectric.fakes.BaseCursor() {
            override fun getColumnIndex(column: String) = if (column == android.provider.OpenableColumns.DISPLAY_NAME) 0 else -1
            override fun moveToFirst() = true
            override fun getString(column: Int) = name
            override fun close() {}
        })
        // The picker must be the last activity started for a result, and it must be a document
        // picker.
        val asked = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, asked.action)
        // Answers as a picker would, with RESULT_OK and the file's URI as data.
        shadowOf(a).receiveResult(asked, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
    }

    /** [camera] asks for the camera; [profile] opens Nimal's profile. */
    private fun sideButtons(a: android.app.Activity, camera: View, profile: View) {
        camera.performClick()
        // The camera button requests the camera permission and nothing else.
        assertEquals(listOf(android.Manifest.permission.CAMERA), shadowOf(a).lastRequestedPermission.requestedPermissions.toList())
        profile.performClick()
        // The profile is opened with the requester's code, 1001, as a string extra.
        assertEquals("1001", shadowOf(a).nextStartedActivity.getStringExtra("employeeId"))
    }

    /**
     * Fails with an exception if no request has this id.
     */
    private fun request(id: Int) = StandInServer.state().requests.first { it.get("requestId").asInt == id }

    /**
     * Ashan's request (row 1, [first] + 1) decided by [decide] with remarks: stored as [status], Nimal's still pending and
     * the only row left; then Nimal's (row 0), withdrawn meanwhile, refused with the server's message and the list kept.
     */
    private fun <T : android.app.Activity> secondRowThenRefused(first: Int, view: (RecyclerView.ViewHolder) -> View, type: Class<T>, status: String,
                                                                     refusal: String? = "The request is not waiting for you", decide: (T, String) -> Unit) {
        val todo = TodoFlow.approvals("dilani")
        // Row 1 holds the request with id [first] + 1.
        val (detail, intent) = openRow(todo, view, type, row = 1)
        decide(detail, "Second row")
        pruned(todo, detail, intent)
        // The decided request changes, while the first one stays pending and is the only row left.
        decided(request(first + 1), status, "Second row")
        assertEquals("pending", request(first).get("status").asString)
        assertEquals(first, (todo.viewModel.groups[0].childArray[0] as org.json.JSONObject).getInt("requestId"))
        // Row 0 is opened again, from a list that now has one row.
        val (again, intent2) = openRow(todo, view, type, rows = 1)
        // Marked cancelled while the screen is open, so the server refuses the next decision.
        request(first).addProperty("status", "cancelled")
        // The toast count is recorded before the decision.
        val toasts = ShadowToast.shownToastCount()
        decide(again, "Too late")
        // The server's message is shown as a toast.
        if (refusal != null) SignInFlow.idleUntil { SignInFlow.toastText()?.trim() == refusal }
        else { var shown = false // the loading dialog comes and goes
            SignInFlow.idleUntil { ShadowDialog.getLatestDialog()?.isShowing.also { if (it == true) shown = true } == false && shown }
            assertEquals(listOf(toasts, false), listOf(ShadowToast.shownToastCount(), again.isFinishing)) }
        if (again.isFinishing) shadowOf(todo).receiveResult(intent2, shadowOf(again).resultCode, shadowOf(again).resultIntent)
        SignInFlow.layout(todo.binding.itemList)
        // The refused decision leaves the count at 1 and the badge at "01".
        assertEquals(listOf(1, "01"), listOf(todo.viewModel.pendingCount, TodoFlow.group(todo, 0).valueText.text.toString()))
    }
}
