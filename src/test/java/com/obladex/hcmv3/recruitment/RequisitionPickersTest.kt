package com.obladex.hcmv3.recruitment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RrfTagAdapter2
import app.approval.ui.DashboardBinding
import app.approval.ui.RequisitionFormBinding
import app.approval.ui.replacementList
import app.approval.ui.selectedTagList
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obladex.hcmv3.R
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentDashboardActivity
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentRequisitionActivity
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
import java.io.File
import java.time.LocalDate

/**
 * The requisition form's other pickers, on Ashan's saved draft RRF/<year>/1 (one software engineer, position SE-01,
 * tagged Kotlin): opening it from the saved list, deleting it, and the tags, replacement employee and attachment that
 * its save then sends.
 */
@RunWith(RobolectricTestRunner::class)
class RequisitionPickersTest {
    /**
     * The system property is set before the server starts and the browser is installed, so it is
     * in place before any screen is built.
     */
    @Before fun start() { System.setProperty("robolectric.useRealSpinnerSelection", "true"); StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun aSavedRequisitionOpensFromTheSavedList() {
        val form = opened()
        // The expected title is built from LocalDate.now().year the same way opened builds the
        // seeded draft's name.
        assertEquals("RRF/${LocalDate.now().year}/1", form.viewModel.formModel.title)
        // The list shows only the draft's own seeded tag, Kotlin.
        assertEquals(listOf("Kotlin"), rows(SignInFlow.binding<RequisitionFormBinding>(form).selectedTagList) { (it as RrfTagAdapter2.RrfTagViewHolder).binding.title.text })
    }

    @Test
    fun deletingTheOpenRequisitionRemovesItOnTheServer() {
        val form = opened()
        SignInFlow.tap(form.findViewById(R.id.deleteButton))
        // The toast is awaited first so the delete has been answered before the server's state is
        // read.
        SignInFlow.idleUntil { SignInFlow.toastText() == form.getString(R.string.rrf_deleted) }
        // The seed held exactly one requisition, so a size of 0 means that draft is the one
        // removed.
        assertEquals(0, StandInServer.state().seed.getAsJsonArray("requisitions").size())
    }

    /** A listed tag picked, and a new one typed and added, are saved with the draft's own tag. */
    @Test
    fun pickedAndTypedTagsAreSaved() {
        val form = opened()
        SignInFlow.tap(form.findViewById(R.id.tagsButton))
        val dialog = ShadowDialog.getLatestDialog()
        val search = dialog.findViewById<EditText>(R.id.search_keyword)
        search.setText("Test")
        val options = dialog.findViewById<RecyclerView>(R.id.recycler)
        // Typing "Test" must narrow the options to a single row before row 0 is tapped.
        SignInFlow.idleUntil { options.adapter!!.itemCount == 1 }
        // Lays the list out so row 0 has a view holder; findViewHolderForAdapterPosition returns
        // null for rows not laid out.
        SignInFlow.layout(options)
        SignInFlow.tap((options.findViewHolderForAdapterPosition(0) as RrfTagAdapter2.RrfTagViewHolder).binding.image) // Testing
        search.setText("Go")
        // "Go" matches no listed tag, so the list empties and the add button appears, letting the
        // typed text be added as a new tag.
        SignInFlow.idleUntil { options.adapter!!.itemCount == 0 && dialog.findViewById<android.view.View>(R.id.add_button).visibility == android.view.View.VISIBLE }
        SignInFlow.tap(dialog.findViewById(R.id.add_button))
        SignInFlow.tap(dialog.findViewById(R.id.done_button))
        val saved = save(form)
        // The draft's own tag comes first, then the picked one, then the typed one.
        assertEquals(listOf("Kotlin", "Testing", "Go"), saved.getAsJsonArray("tags").map { it.asJsonObject["tagName"].asString })
        // Only the typed tag, third in the list, is checked for sysTagCode "NEW".
        assertEquals("NEW", saved.getAsJsonArray("tags")[2].asJsonObject["sysTagCode"].asString)
    }

    @Test
    fun aPickedReplacementEmployeeIsSaved() {
        val form = opened()
        SignInFlow.tap(form.findViewById(R.id.replacementsButton))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.search_keyword).setText("Nimal")
        // The search narrows the picker to one row, and row 0 is tapped.
        tapFirstRow(dialog) { it == 1 }
        val b = SignInFlow.binding<RequisitionFormBinding>(form)
        // The form's replacement list must show the pick before saving.
        SignInFlow.idleUntil { b.replacementList.adapter!!.itemCount == 1 }
        // The picked employee's code is saved as a string, not a number.
        assertEquals("1001", save(form)["replaceEmployeeCodes"].asString)
    }

    @Test
    fun aPickedFileIsUploadedAndSavedWithTheDraft() {
        val form = opened()
        // FileProvider keeps an earlier test's cache root in a static map; each Robolectric test has its own
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // The file goes under externalCacheDir/MI_HCM/Attachments so FileProvider.getUriForFile
        // below can map it under the "com.obladex.hcmv3.provider" authority; getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        val cv = File(form.externalCacheDir, "MI_HCM/Attachments/cv.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4 cv") }
        SignInFlow.tap(form.findViewById(R.id.selectFile))
        // Answers the intent the tap started for a result as if cv.pdf had been chosen, returning
        // RESULT_OK with its content URI as the data.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(form, "com.obladex.hcmv3.provider", cv)))
        val list = form.findViewById<RecyclerView>(R.id.attachmentList)
        SignInFlow.idleUntil { list.adapter!!.itemCount == 1 }
        // attachedDocument is a JSON array stored as a string, so it is parsed again; single()
        // expects exactly one document.
        val document = JsonParser.parseString(save(form)["attachedDocument"].asString).asJsonArray.single().asJsonObject
        assertEquals(listOf("cv.pdf", "pdf"), listOf("DocumentName", "DocumentType").map { document[it].asString })
    }

    /** A document's type is the text after the last dot of its name, and a name with no dot has none. */
    @Test
    fun aPickedFileIsTypedByItsLastDot() {
        val form = opened()
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val list = form.findViewById<RecyclerView>(R.id.attachmentList)
        // withIndex gives n = 0 and then 1, which the wait below uses to expect one more row per
        // pick.
        for ((n, name) in listOf("cv.v2.pdf", "cv").withIndex()) {
            val file = File(form.externalCacheDir, "MI_HCM/Attachments/$name").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4 cv") }
            SignInFlow.tap(form.findViewById(R.id.selectFile))
            shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().setData(FileProvider.getUriForFile(form, "com.obladex.hcmv3.provider", file)))
            // Waits until the list holds n + 1 rows, for example 2 after the second file, before
            // the next pick or the save.
            SignInFlow.idleUntil { list.adapter!!.itemCount == n + 1 }
        }
        val documents = JsonParser.parseString(save(form)["attachedDocument"].asString).asJsonArray.map { it.asJsonObject }
        // "cv.v2.pdf" is typed "pdf", not "v2.pdf", and "cv" has the empty string as its type.
        assertEquals(listOf(listOf("cv.v2.pdf", "pdf"), listOf("cv", "")), documents.map { d -> listOf("DocumentName", "DocumentType").map { d[it].asString } })
    }

    /** Signs in as Ashan, who has a saved draft, opens a new requisition from the dashboard's card and opens the draft from the saved list. */
    private fun opened(): RecruitmentRequisitionActivity {
        SignInFlow.dashboard("ashan")
        val year = LocalDate.now().year
        // The draft is added to the server's seed before the dashboard opens, so the saved list
        // built later can include it; its name uses the current year and its commencement date
        // lies 30 days ahead.
        StandInServer.state().seed.add("requisitions", JsonParser.parseString("""[{"recruitmentRequisitionCode": 1, "recruitmentRequisitionName": "RRF/$year/1",
            "year": $year, "employeeCode": 1003, "approvalStatus": "S", "budgetPeriodId": 1, "designationCode": 1, "designationName": "Software Engineer",
            "jobCategoryCode": 1, "employmentTypeCode": 1, "locationCode": 1, "gradeCode": 1, "costCenterCode": 1, "reportingPersonCode": 1002, "vacancies": 1,
            "commenceWorkOn": "${LocalDate.now().plusDays(30)}T00:00:00", "justificationDate": "1901-01-01T00:00:00", "positionIds": "1",
            "orgStructure": "[{\"OrgEntity\":\"Division\",\"OrgLevelName\":\"Technology\"}]", "replacement": false, "replaceEmployeeCodes": "",
            "tags": [{"tagId": 1, "sysTagCode": "SKILL", "tagName": "Kotlin"}], "positions": [{"id": 1, "value": "SE-01 Software Engineer"}]}]"""))
        val dash = Robolectric.buildActivity(RecruitmentDashboardActivity::class.java,
            Intent(RecruitmentController.instance!!.context, RecruitmentDashboardActivity::class.java)).setup().get()
        // Going by RecruitmentDashboardTest, cardHrPlan is the card that starts
        // RecruitmentRequisitionActivity, whose intent is read next.
        SignInFlow.tap(SignInFlow.binding<DashboardBinding>(dash).cardHrPlan)
        val form = Robolectric.buildActivity(RecruitmentRequisitionActivity::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        // The open button is used only once the form's budget fields are showing.
        SignInFlow.idleUntil { form.viewModel.formModel.budgetFieldsVisible == true }
        SignInFlow.tap(form.findViewById(R.id.openButton))
        tapFirstRow(ShadowDialog.getLatestDialog(), 1) { it == 2 } // the list's first row is the empty entry (a new requisition)
        // Returns only once the form model's format reads "1" after the saved draft is chosen.
        SignInFlow.idleUntil { form.viewModel.formModel.format == "1" }
        return form
    }

    /** Saves the form and answers the draft the server then holds. */
    private fun save(form: RecruitmentRequisitionActivity): JsonObject {
        SignInFlow.tap(SignInFlow.binding<RequisitionFormBinding>(form).saveButton)
        SignInFlow.idleUntil { SignInFlow.toastText() == form.getString(R.string.changes_saved) }
        // single() fails if the save added a second requisition instead of updating the seeded
        // one.
        return StandInServer.state().seed.getAsJsonArray("requisitions").single().asJsonObject
    }

    /** Waits until the picker's list has the rows [ready] asks for and taps row [row]. */
    private fun tapFirstRow(dialog: Dialog, row: Int = 0, ready: (Int) -> Boolean) {
        val list = dialog.findViewById<RecyclerView>(R.id.recycler)
        SignInFlow.idleUntil { ready(list.adapter!!.itemCount) }
        // Without this layout pass the holder for [row] would be null and the !! would throw.
        SignInFlow.layout(list)
        SignInFlow.tap(list.findViewHolderForAdapterPosition(row)!!.itemView)
    }

    /**
     * Returns one string per adapter row, in adapter order, using [text] to pull the wording out
     * of each view holder.
     */
    private fun rows(list: RecyclerView, text: (RecyclerView.ViewHolder) -> CharSequence): List<String> {
        SignInFlow.layout(list)
        return (0 until list.adapter!!.itemCount).map { text(list.findViewHolderForAdapterPosition(it)!!).toString() }
    }
}
