/*
 * Runs the leave approval flow under Robolectric against StandInServer. Pending leave requests are
 * seeded, and a row's details button starts LeaveRequestDetailActivity for a result. The test
 * builds that activity from the captured intent, types remarks, taps a decision button and waits
 * for the screen to finish. It then hands the result back to the list by hand. The seeded JSON
 * records are read again for status and history, and the list's pending count and two-digit badge
 * show whether the row was pruned.
 */
package com.obladex.hcmv3.thingstodo

import app.ui.adapter.LeaveDetailsAdapter
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.thingstodo.ui.activity.LeaveRequestDetailActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface
import kotlinx.coroutines.runBlocking
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * A leave request's detail screen from its row: rejected with remarks, the list pruned from its result; an approval the
 * server refuses leaves the list as it was; the second row approved after its attachment and who else is on leave.
 */
@RunWith(RobolectricTestRunner::class)
class LeaveRequestDetailTest {
    /**
     * Runs before each test with freshFileProvider; the server started here is stopped in stop(),
     * so each test seeds its own requests.
     */
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    /** The app's file provider keeps the first test's cache directory (each test has its own): forget it. */
    @Before fun freshFileProvider() = (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    @After fun stop() { StandInServer.stop() }

    @Test
    fun rejectsWithRemarks() {
        // Seeded first, so it is row 0 of the group; its record is kept because the rejection must
        // change it.
        val nimals = TodoFlow.pendingLeave(6001, 1001, "2026-12-21")
        // A second pending request keeps one row in the group after the first is decided, which
        // the badge check at the end relies on.
        TodoFlow.pendingLeave(6002, 1003, "2026-12-22")
        val todo = TodoFlow.approvals("dilani")
        val leaves = TodoFlow.open(todo, 0)
        (leaves.findViewHolderForAdapterPosition(0) as LeaveDetailsAdapter.DetailsViewHolder).binding.detailsButton.performClick()
        // The list asked for the detail with a result launcher, so Robolectric only records the
        // intent and the screen is built from it here.
        val asked = shadowOf(todo).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(LeaveRequestDetailActivity::class.java, asked.intent).setup().visible().get()
        assertEquals("Nimal Perera", detail.viewModel.remarksHolder.cardTitle)
        detail.binding.searchInput.setText("Release week")
        // In this screen backButton is the control that records a rejection, as the status check
        // below shows.
        detail.binding.backButton.performClick()
        SignInFlow.idleUntil { detail.isFinishing }
        assertEquals("rejected", nimals.get("status").asString)
        assertEquals("Release week", nimals.getAsJsonArray("history")[0].asJsonObject.get("comment").asString)
        // Robolectric does not pass a finished activity's result to its caller, so the result code
        // and intent are delivered explicitly; without this the list would not reload.
        shadowOf(todo).receiveResult(asked.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        SignInFlow.idleUntil { todo.viewModel.pendingCount == 1 }
        SignInFlow.layout(todo.binding.itemList)
        // The badge is the group's pending count as two digits: 2 requests, one decided, gives
        // "01".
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
        // Changing the seeded record after the screen has loaded means the server no longer finds
        // the request pending when the approval reaches it.
        nimals.addProperty("status", "cancelled")
        detail.binding.saveButton.performClick()
        SignInFlow.idleUntil { detail.isFinishing }
        assertEquals("The request is not waiting for you", SignInFlow.toastText()?.trim())
        // The default is true, so a result intent without a "success" extra fails this check as
        // well.
        assertFalse(shadowOf(detail).resultIntent.getBooleanExtra("success", true))
        shadowOf(todo).receiveResult(asked.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        SignInFlow.layout(todo.binding.itemList)
        // Both rows stay, and the record keeps "cancelled" rather than being overwritten by the
        // refused approval.
        assertEquals(listOf(2, "cancelled"), listOf(todo.viewModel.pendingCount, nimals.get("status").asString))
        assertEquals("02", TodoFlow.group(todo, 0).valueText.text.toString())
    }

    /** Ashan's leave (the second row), on Nimal's day: who else is on leave shows Nimal, its attachment opens (`/document/view`), approved with remarks. */
    @Test
    fun approvesTheSecondRowAfterItsAttachmentAndWhoElse() {
        val nimals = TodoFlow.pendingLeave(6001, 1001, "2026-12-21")
        // Same leave day as the first request, so the second request's who-else-on-leave list has
        // the first employee in it.
        val ashans = TodoFlow.pendingLeave(6002, 1003, "2026-12-21")
        // requestForm holds JSON as a string, so it is parsed, extended and written back as a
        // string.
        val form = com.google.gson.JsonParser.parseString(ashans.get("requestForm").asString).asJsonObject
        form.addProperty("Attachments", """[{"DocumentId":701,"DocumentName":"note.pdf"}]""") // the stand-in's first document code
        ashans.addProperty("requestForm", form.toString())
        val todo = TodoFlow.approvals("dilani")
        val api = (ApplicationProvider.getApplicationContext<android.app.Application>() as DIAware).di.direct.instance<LeaveAPIInterface>()
        // The document is uploaded through the app's own injected client before the detail opens,
        // so the attachment tap can download it.
        runBlocking { api.doFileUpload(JsonObject().apply { addProperty("FileName", "note.pdf"); addProperty("FileContent", "aGVsbG8=") }) }
        (TodoFlow.row(TodoFlow.open(todo, 0), 1) as LeaveDetailsAdapter.DetailsViewHolder).binding.detailsButton.performClick()
        val asked = shadowOf(todo).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(LeaveRequestDetailActivity::class.java, asked.intent).setup().visible().get()
        // One entry: the other employee on leave that day.
        SignInFlow.idleUntil { detail.viewModel.pendingItems.size == 1 }
        assertEquals(listOf("Nimal Perera", "Annual Leave"), detail.viewModel.pendingItems[0]!!.let { listOf(it.firstValue, it.thirdValue) })
        SignInFlow.layout(detail.binding.itemsList)
        (detail.binding.itemsList.findViewHolderForAdapterPosition(0) as app.ui.adapter.HolidayAdapter.HolidayViewHolder).binding.actionButton.performClick()
        val note = java.io.File(detail.externalCacheDir, "MI_HCM/Attachments/note.pdf")
        SignInFlow.idleUntil { note.exists() }
        assertEquals("hello", note.readText())
        // Drains the recorded started activities until one is a view intent; generateSequence ends
        // at the first null, so the check fails if none was started.
        assertTrue(generateSequence { shadowOf(detail).nextStartedActivity }.any { it.action == android.content.Intent.ACTION_VIEW })
        detail.binding.searchInput.setText("Covered")
        detail.binding.saveButton.performClick()
        SignInFlow.idleUntil { detail.isFinishing }
        assertEquals(listOf("approved", "pending"), listOf(ashans.get("status").asString, nimals.get("status").asString))
        assertEquals("Covered", ashans.getAsJsonArray("history")[0].asJsonObject.get("comment").asString)
        shadowOf(todo).receiveResult(asked.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        SignInFlow.idleUntil { todo.viewModel.pendingCount == 1 }
        assertEquals(6001, (todo.viewModel.groups[0].childArray[0] as org.json.JSONObject).getInt("requestId"))
    }
}
