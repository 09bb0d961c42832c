package com.obladex.hcmv3.recruitment

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.approval.ui.ApprovalDetailBinding
import app.approval.ui.DashboardBinding
import app.approval.ui.RequisitionFormBinding
import com.obladex.hcmv3.R
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentDashboardActivity
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentRequisitionActivity
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentRequisitionWorkflowActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/**
 * Requisition from the dashboard's card: save with nothing chosen is refused; with the pickers' choices made, save
 * stores a draft and submit saves it again and opens its workflow, whose workflow and approver pickers choose the
 * manager, who gets the request.
 */
@RunWith(RobolectricTestRunner::class)
class RequisitionSubmitTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun savedThenSubmittedToTheManager() {
        val form = form()
        val b = SignInFlow.binding<RequisitionFormBinding>(form)
        SignInFlow.tap(b.saveButton)
        assertEquals(form.getString(R.string.please_select_org_structure_to_indicate_if_a_preferred_replacement), SignInFlow.toastText()) // the seed enables positions
        choose(form)
        SignInFlow.tap(b.saveButton)
        SignInFlow.idleUntil { SignInFlow.toastText() == form.getString(R.string.changes_saved) }
        fun drafts() = StandInServer.state().seed.getAsJsonArray("requisitions").map { it.asJsonObject["approvalStatus"].asString }
        assertEquals(listOf("S"), drafts())
        SignInFlow.tap(b.submitButton)
        forResult(form) { flow ->
            val w = SignInFlow.binding<ApprovalDetailBinding>(flow)
            pick(w.infoLayout) // the workflow
            pick(w.headerLayout) // its approver
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            assertEquals(listOf("Requisition approval", "Dilani Fernando"), listOf(w.titleText, w.nameText).map { it.text.toString() }) // the picks show
            pick(w.infoLayout) // the workflow again clears its approver
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            assertEquals(listOf("", ""), listOf(w.nameText, w.emailText).map { it.text.toString() })
            pick(w.headerLayout)
            SignInFlow.tap(w.editButton)
        }
        val request = StandInServer.state().requests.last()
        assertEquals(listOf(147, 1002, 2), listOf("objectId", "approverCode", "Vacancies").map {
            (if (it == "Vacancies") com.google.gson.JsonParser.parseString(request["requestForm"].asString).asJsonObject else request)[it].asInt })
        assertEquals("pending", request["status"].asString)
        assertEquals(listOf("P"), drafts()) // the one draft, saved again by submit, now waits for approval
    }

    /** The server refuses a draft asking more than its designation's budget has left (4 of 5 asked for): its message shows, nothing is stored. */
    @Test
    fun overBudgetDraftIsRefused() {
        val form = form()
        StandInServer.state().seed.add("requisitions", com.google.gson.JsonParser.parseString(
            """[{"recruitmentRequisitionCode": 1, "employeeCode": 1002, "designationCode": 1, "vacancies": 4, "approvalStatus": "P"}]"""))
        choose(form)
        SignInFlow.tap(SignInFlow.binding<RequisitionFormBinding>(form).saveButton)
        SignInFlow.idleUntil { SignInFlow.toastText() == "Vacancies left in the budget of Software Engineer: 1\n" }
        assertEquals(1, StandInServer.state().seed.getAsJsonArray("requisitions").size())
    }

    /** A joining date picked before today is refused with the form's message; one after today is saved as the draft's commencement date. */
    @Test
    fun joiningDateBeforeTodayIsRefused() {
        val form = form()
        choose(form)
        val save = SignInFlow.binding<RequisitionFormBinding>(form).saveButton
        pickJoiningDate(form, -1)
        SignInFlow.tap(save)
        assertEquals(form.getString(R.string.please_enter_joining_date), SignInFlow.toastText())
        pickJoiningDate(form, 1)
        SignInFlow.tap(save)
        SignInFlow.idleUntil { SignInFlow.toastText() == form.getString(R.string.changes_saved) }
        val tomorrow = java.time.LocalDate.now().plusDays(1).atStartOfDay().toString() + ":00"
        assertEquals(tomorrow, StandInServer.state().seed.getAsJsonArray("requisitions").last().asJsonObject["commenceWorkOn"].asString)
    }

    /** Signs in as Ashan (Dilani, 1002, is his manager) and opens a new requisition from the dashboard's card. */
    private fun form(): RecruitmentRequisitionActivity {
        SignInFlow.dashboard("ashan")
        val dash = Robolectric.buildActivity(RecruitmentDashboardActivity::class.java,
            Intent(RecruitmentController.instance!!.context, RecruitmentDashboardActivity::class.java)).setup().get()
        SignInFlow.tap(SignInFlow.binding<DashboardBinding>(dash).cardHrPlan)
        val form = Robolectric.buildActivity(RecruitmentRequisitionActivity::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        SignInFlow.idleUntil { form.viewModel.formModel.budgetFieldsVisible == true }
        return form
    }

    /** What the org-level, budget, designation, category, type, location, person and date pickers set: 2 software engineers. */
    private fun choose(form: RecruitmentRequisitionActivity) = with(form.viewModel) {
        formModel.summary = "1:Company>3:Technology"; budgetPeriodId = 1; formModel.format = "2"; designationCode = 1
        jobCategoryCode = 1; employmentTypeCode = 1; locationCode = 1; reportingPersonCode = 1002
        formModel.pattern = dateFormatAdapter.dateFormatter.getTodayText()
    }

    /** Sets the day [days] from today as the form's date dialog does on OK. */
    private fun pickJoiningDate(form: RecruitmentRequisitionActivity, days: Int) = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, days) }.let {
        app.recruitment.requisition.DatePickerListener(form.viewModel).onDateSet(null, it.get(java.util.Calendar.YEAR), it.get(java.util.Calendar.MONTH), it.get(java.util.Calendar.DAY_OF_MONTH))
    }

    /** Opens the picker [v] opens and taps its first row. */
    private fun pick(v: android.view.View) {
        SignInFlow.tap(v)
        val list = ShadowDialog.getShownDialogs().last { it.findViewById<RecyclerView>(R.id.recyclerView) != null }.findViewById<RecyclerView>(R.id.recyclerView)
        SignInFlow.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        SignInFlow.layout(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    private fun forResult(from: android.app.Activity, drive: (RecruitmentRequisitionWorkflowActivity) -> Unit) {
        var request = shadowOf(from).nextStartedActivityForResult
        SignInFlow.idleUntil { request?.intent?.hasExtra("formData") == true || run { request = shadowOf(from).nextStartedActivityForResult; false } }
        val screen = Robolectric.buildActivity(RecruitmentRequisitionWorkflowActivity::class.java, request.intent).setup().visible().get()
        drive(screen)
        SignInFlow.idleUntil { screen.isFinishing }
        shadowOf(from).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }
}
