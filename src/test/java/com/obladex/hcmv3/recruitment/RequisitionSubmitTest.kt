package com.obladex.hcmv3.recruitment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.Spinner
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
 * Requisition from the dashboard's card, with the server's positions off (the seed has them on): the form is filled by
 * its pickers, spinners and typing. Save with nothing chosen is refused; a saved draft comes back on the screen with
 * its choices; submit saves it again and opens its workflow, whose workflow and approver pickers choose the manager,
 * who gets the request.
 */
@RunWith(RobolectricTestRunner::class)
class RequisitionSubmitTest {
    @Before fun start() { System.setProperty("robolectric.useRealSpinnerSelection", "true"); StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun savedThenSubmittedToTheManager() {
        val form = form()
        val b = SignInFlow.binding<RequisitionFormBinding>(form)
        SignInFlow.tap(b.saveButton)
        assertEquals(form.getString(R.string.please_select_org_structure), SignInFlow.toastText())
        choose(form)
        b.dateInput.setText("150000"); b.remarksInput.setText("25 to 35"); b.nameInput.setText("3"); b.durationInput.setText("Team growth")
        pick(b.startDateLabel) // justified by: the first employee
        pickJoiningDate(form, 1)
        SignInFlow.tap(b.saveButton)
        SignInFlow.idleUntil { SignInFlow.toastText() == form.getString(R.string.changes_saved) }
        fun drafts() = StandInServer.state().seed.getAsJsonArray("requisitions").map { it.asJsonObject }
        val draft = drafts().single()
        assertEquals(listOf(1, 1, 1, 1, 1, 1, 1002, 1001, 2), listOf("budgetPeriodId", "designationCode", "jobCategoryCode", "employmentTypeCode",
            "locationCode", "gradeCode", "reportingPersonCode", "justificationBy", "vacancies").map { draft[it].asInt })
        assertEquals(listOf("150000", "25 to 35", "3", "Team growth", "S"), listOf("salary", "ageText", "experienceYears", "justification", "approvalStatus").map { draft[it].asString })
        assertEquals("""[{"OrgEntity":" Division ","OrgLevelName":" Technology"}]""", draft["orgStructure"].asString)
        // the screen loads the saved draft again and shows it
        SignInFlow.idleUntil { b.filterLabel.text.toString() == "  Division  :  Technology " }
        assertEquals(listOf("2", "150000", "25 to 35", "3", "Team growth", "Software Engineer", "Dilani Fernando", "Nimal Perera"),
            listOf(b.searchInput, b.dateInput, b.remarksInput, b.nameInput, b.durationInput, b.dateLabel, b.formTitle, b.startDateLabel).map { it.text.toString() })
        assertEquals(listOf(1, 1, 1, 1, 1, 1), listOf(b.levelSpinner, b.titleSpinner, b.statusSpinner, b.locationSpinner, b.gradeSpinner, b.deptSpinner).map { it.selectedItemPosition })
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
        assertEquals(listOf("P"), drafts().map { it["approvalStatus"].asString }) // the one draft, saved again by submit, now waits for approval
    }

    /**
     * Positions mode (the seed's): the position picked in its dialog and validated fills designation, org structure,
     * category, grade, cost centre and reporting person; budget period, type, location, vacancies and joining date are
     * chosen on the form; saved, then submitted through the workflow to the manager with its position.
     */
    @Test
    fun positionsModeSavedThenSubmitted() {
        val form = form(positions = true)
        val b = SignInFlow.binding<RequisitionFormBinding>(form)
        pick(form.findViewById(R.id.positionsButton)) // SE-01 Software Engineer
        val positions = ShadowDialog.getLatestDialog()
        SignInFlow.tap(positions.findViewById(R.id.done_button))
        SignInFlow.idleUntil { !positions.isShowing }
        assertEquals(listOf("Software Engineer", " Division : Technology "), listOf(b.dateLabel, b.filterLabel).map { it.text.toString() })
        select(b.levelSpinner, b.statusSpinner, b.locationSpinner)
        b.searchInput.setText("1")
        pickJoiningDate(form, 1)
        SignInFlow.tap(b.saveButton)
        SignInFlow.idleUntil { SignInFlow.toastText() == form.getString(R.string.changes_saved) }
        val draft = StandInServer.state().seed.getAsJsonArray("requisitions").single().asJsonObject
        assertEquals(listOf(1, 1, 1, 1, 1002, 1), listOf("designationCode", "jobCategoryCode", "gradeCode", "costCenterCode", "reportingPersonCode", "vacancies").map { draft[it].asInt })
        assertEquals("SE-01 Software Engineer", draft.getAsJsonArray("positions").single().asJsonObject["value"].asString)
        SignInFlow.tap(b.submitButton)
        forResult(form) { flow ->
            val w = SignInFlow.binding<ApprovalDetailBinding>(flow)
            pick(w.infoLayout)
            pick(w.headerLayout)
            SignInFlow.tap(w.editButton)
        }
        val request = StandInServer.state().requests.last()
        assertEquals(listOf("1", "pending"), listOf(com.google.gson.JsonParser.parseString(request["requestForm"].asString).asJsonObject["PositionIds"], request["status"]).map { it.asString })
        assertEquals("P", StandInServer.state().seed.getAsJsonArray("requisitions").single().asJsonObject["approvalStatus"].asString) // the draft, saved again by submit
    }

    /** With the org structure and budget period picked and no vacancy count typed, save asks for it and stores nothing. */
    @Test
    fun emptyVacancyCountIsRefused() {
        val form = form()
        pickOrgStructure(form)
        val b = SignInFlow.binding<RequisitionFormBinding>(form)
        select(b.levelSpinner)
        SignInFlow.tap(b.saveButton)
        assertEquals(form.getString(R.string.please_enter_no_of_vacancies), SignInFlow.toastText())
        assertEquals(0, StandInServer.state().seed.getAsJsonArray("requisitions")?.size() ?: 0)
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
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(form.viewModel.formModel.pattern, SignInFlow.binding<RequisitionFormBinding>(form).nameLabel.text.toString()) // the form shows the picked date
        SignInFlow.tap(save)
        SignInFlow.idleUntil { SignInFlow.toastText() == form.getString(R.string.changes_saved) }
        val tomorrow = java.time.LocalDate.now().plusDays(1).atStartOfDay().toString() + ":00"
        assertEquals(tomorrow, StandInServer.state().seed.getAsJsonArray("requisitions").last().asJsonObject["commenceWorkOn"].asString)
    }

    /** Signs in as Ashan (Dilani, 1002, is his manager), turns the server's positions off unless [positions], and opens a new requisition from the dashboard's card. */
    private fun form(positions: Boolean = false): RecruitmentRequisitionActivity {
        SignInFlow.dashboard("ashan")
        if (!positions) StandInServer.state().seed.getAsJsonObject("recruitment").addProperty("positionEnabled", false)
        val dash = Robolectric.buildActivity(RecruitmentDashboardActivity::class.java,
            Intent(RecruitmentController.instance!!.context, RecruitmentDashboardActivity::class.java)).setup().get()
        SignInFlow.tap(SignInFlow.binding<DashboardBinding>(dash).cardHrPlan)
        val form = Robolectric.buildActivity(RecruitmentRequisitionActivity::class.java, shadowOf(dash).nextStartedActivity).setup().visible().get()
        SignInFlow.idleUntil { SignInFlow.binding<RequisitionFormBinding>(form).titleSpinner.count > 1 }
        return form
    }

    /** The org structure's picker: its first level's first row (Technology), then done. */
    private fun pickOrgStructure(form: RecruitmentRequisitionActivity) {
        SignInFlow.tap(SignInFlow.binding<RequisitionFormBinding>(form).filterLabel)
        val dialog = ShadowDialog.getLatestDialog()
        val level1 = dialog.findViewById<Spinner>(R.id.spinner1)
        SignInFlow.idleUntil { level1.count > 1 }
        level1.setSelection(1, false) // as the dropdown does (Robolectric's setSelection(int) also calls the listener itself, and level 1's appends)
        SignInFlow.tap(dialog.findViewById(R.id.apply))
    }

    /** The pickers, spinners and vacancy count of 2 software engineers reporting to Dilani; the joining date stays today. */
    private fun choose(form: RecruitmentRequisitionActivity) {
        val b = SignInFlow.binding<RequisitionFormBinding>(form)
        pickOrgStructure(form)
        select(b.levelSpinner) // budget period 2026
        b.searchInput.setText("2")
        pick(b.dateLabel) // designation: Software Engineer
        select(b.titleSpinner, b.statusSpinner, b.locationSpinner, b.gradeSpinner, b.deptSpinner)
        pick(b.formTitle, "Dilani") // reporting person
    }

    /** Picks each spinner's first row after N/A, as the dropdown does once the screen has settled; the pick is reported when the form is laid out. */
    private fun select(vararg spinners: Spinner) = spinners.forEach {
        val looper = shadowOf(android.os.Looper.getMainLooper())
        looper.idleFor(java.time.Duration.ofSeconds(1))
        it.setSelection(1)
        looper.idleFor(java.time.Duration.ofSeconds(1))
    }

    /** Picks the day [days] from today in the joining date's dialog. */
    private fun pickJoiningDate(form: RecruitmentRequisitionActivity, days: Int) {
        SignInFlow.tap(SignInFlow.binding<RequisitionFormBinding>(form).nameLabel)
        val day = java.time.LocalDate.now().plusDays(days.toLong())
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day.year, day.monthValue - 1, day.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Opens the picker [v] opens, types [search] into its search field if given, and taps its first row. */
    private fun pick(v: android.view.View, search: String? = null) {
        SignInFlow.tap(v)
        val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<RecyclerView>(R.id.recyclerView) != null || it.findViewById<RecyclerView>(R.id.recycler) != null }
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView) ?: dialog.findViewById(R.id.recycler)
        SignInFlow.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        if (search != null) {
            dialog.findViewById<EditText>(R.id.search_keyword).setText(search)
            SignInFlow.idleUntil { list.adapter?.itemCount == 1 }
        }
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
