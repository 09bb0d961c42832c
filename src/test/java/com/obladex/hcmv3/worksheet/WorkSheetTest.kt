package com.obladex.hcmv3.worksheet

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.binding.cart.CartItemBinding
import app.binding.cart.DetailBinding
import app.calendar.WorkSheetAdapter
import androidx.recyclerview.widget.RecyclerView
import app.handlers2.DashboardMenuListener
import com.obladex.hcmv3.R
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.ui.activity.DashBoardActivity
import com.obladex.hcmv3.worksheet.ui.activity.WorkSheetRequestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import standin.WorkSheetApi
import java.util.concurrent.TimeUnit

/** Worksheet: the HCM Task tile opens the day's work items; add, edit, delete and submit them. */
@RunWith(RobolectricTestRunner::class)
class WorkSheetTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    /**
     * Set only by open(), so screen() and row() need open() to have run first; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var ws: WorkSheetRequestActivity

    private fun open() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        SignInFlow.companyCode(login, "acme")
        SignInFlow.oidc(login, "dilani")
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        // The menu loads asynchronously; without this wait, first on the next line throws
        // NoSuchElementException when no item has id 9 yet.
        SignInFlow.idleUntil { dashboard.viewModel.menuItems.any { it!!.id == 9 } }
        DashboardMenuListener(dashboard).onItemClick(dashboard.viewModel.menuItems.first { it!!.id == 9 })
        // The activity is built from the intent the dashboard started, so it gets whatever extras
        // the menu click put in.
        ws = Robolectric.buildActivity(WorkSheetRequestActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        // Every test starts only after the categories have arrived, so the screen is past its
        // first load.
        SignInFlow.idleUntil { ws.viewModel.categories.isNotEmpty() }
    }

    private fun dialog() = ShadowDialog.getLatestDialog()
    /**
     * The lookup is in the latest dialog only; an id that dialog lacks gives null and the click
     * throws a NullPointerException.
     */
    private fun <T : View> tap(id: Int) = dialog().findViewById<T>(id).performClick()

    /** In the item dialog: the hours through the hours editor (typed hhmm), the description, then [button]. */
    private fun fill(item: Dialog, hhmm: String, text: String, button: Int) {
        // The hours field opens a second dialog, the hours editor, which becomes the latest one:
        // the digits and save go to it through dialog(), while the description and the button go
        // to item.
        item.findViewById<View>(R.id.hours_field_layout).performClick()
        val hours = dialog().findViewById<View>(R.id.txtHours)
        // KEYCODE_0 to KEYCODE_9 are consecutive, so '2' gives KEYCODE_0 + 2, which is KEYCODE_2;
        // "0230" sends 0, 2, 3, 0 and is later read back as "02:30". A character that is not a
        // digit maps to some other key code.
        hhmm.forEach { hours.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (it - '0'))) }
        tap<View>(R.id.save)
        item.findViewById<EditText>(R.id.et_item_description).setText(text)
        item.findViewById<View>(button).performClick()
    }

    /**
     * The binding is on the first child of the activity's content view; if that child has none,
     * getBinding gives null and !! throws.
     */
    private fun screen() = DataBindingUtil.getBinding<DetailBinding>(ws.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * Robolectric runs no layout pass by itself, so the list is scrolled, measured and laid out at
     * 1000 by 2000 px to get a view holder bound at position i; without it the holder is null and
     * the cast fails.
     */
    private fun row(i: Int): CartItemBinding {
        val list = ws.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(i)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return (list.findViewHolderForAdapterPosition(i) as WorkSheetAdapter.WorkSheetViewHolder).binding
    }

    @Test
    fun addEditDeleteAndSubmitTheDay() {
        open()
        SignInFlow.idleUntil { ws.viewModel.bindings.empty }
        // Runs the posted view updates so the visibility read next reflects the empty list.
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, screen().hintText.visibility) // the day's empty hint
        screen().resetButton.performClick() // the add icon
        val add = dialog()
        fill(add, "0230", "Sprint planning", R.id.Add_iv)
        SignInFlow.idleUntil { ws.viewModel.items.size == 1 }
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, screen().hintText.visibility)
        // Reuses add, the dialog from the first entry, which is dismissed only after the second
        // item is in.
        fill(add, "0100", "Code review", R.id.Add_iv)
        SignInFlow.idleUntil { ws.viewModel.items.size == 2 }
        add.dismiss()
        // The server keeps items in the order they were added, with hours as hh:mm text.
        assertEquals(listOf("Sprint planning" to "02:30", "Code review" to "01:00"), WorkSheetApi.items.map { it["description"].asString to it["hoursSpent"].asString })

        row(0).actionIcon.performClick() // edit
        fill(dialog(), "0300", "Sprint planning and review", R.id.save_btn)
        // Waits on the server's copy, since the edit is only proven once it has been stored there.
        SignInFlow.idleUntil { WorkSheetApi.items[0]["hoursSpent"].asString == "03:00" }
        row(1).iconView.performClick() // delete, then yes
        // The delete icon opens a confirmation, now the latest dialog, so its yes button is found
        // through tap.
        tap<View>(R.id.btnDiaYes)
        SignInFlow.idleUntil { ws.viewModel.items.size == 1 }
        SignInFlow.idleUntil { SignInFlow.toastText() == "Data deleted" }

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the button drops taps in the clock's first second
        screen().actionButton.performClick() // submit the day
        SignInFlow.idleUntil { SignInFlow.toastText() == "Resubmit success" }
        // Only the edited item is left after the delete; the category name and status are the
        // values the server stored on submit.
        assertEquals(listOf("Sprint planning and review|03:00|Development|C"),
            WorkSheetApi.items.map { listOf("description", "hoursSpent", "categoryName", "requestStatus").joinToString("|") { k -> it[k].asString } })
    }

    /** The day's items are submitted while the server can't be reached: the screen says the request failed. */
    @Test
    fun aSubmissionThatCannotReachTheServerIsReported() {
        open()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the button drops taps in the clock's first second
        // The server is stopped after open(), so loading succeeded and only the submission fails.
        StandInServer.stop()
        screen().actionButton.performClick() // submit the day
        SignInFlow.idleUntil { SignInFlow.toastText() == "Request failed" }
    }

    @Test
    fun anEntryWithoutHoursOrDescriptionIsRefused() {
        open()
        screen().resetButton.performClick()
        val add = dialog()
        add.findViewById<EditText>(R.id.et_item_description).setText("Sprint planning")
        // Hours are checked before the description, so this first refusal names the hours.
        tap<View>(R.id.Add_iv)
        assertEquals("Please enter the hours", SignInFlow.toastText())
        // A description of one space is refused like an empty one, so blank text counts as
        // missing.
        fill(add, "0130", " ", R.id.Add_iv)
        assertEquals("Please enter a description", SignInFlow.toastText())
        assertEquals(0, WorkSheetApi.items.size)
    }

    /** The day strip opens on this month with today chosen; another day of it (yesterday, or tomorrow on the 1st) is picked with no arrow and lists its items. */
    @Test
    fun theStripOpensOnThisMonth() {
        open()
        val today = java.time.LocalDate.now()
        // The strip has one cell per day of the month and selectedPosition counts from zero: on
        // the 15th of a 30-day month this expects 30 and 14.
        assertEquals(listOf(today.lengthOfMonth(), today.dayOfMonth - 1), listOf(screen().categoryList.adapter!!.itemCount, ws.viewModel.calendarAdapter.selectedPosition))
        // Keeps the picked day in the current month: on the 1st, yesterday would fall in the month
        // before, so tomorrow is used.
        val day = if (today.dayOfMonth > 1) today.minusDays(1) else today.plusDays(1)
        // Added to the server after the screen loaded, so it can only appear once that day is
        // picked and its items are fetched again.
        WorkSheetApi.items.add(com.google.gson.JsonParser.parseString("""{"itemId":900,"headerId":1,"employeeCode":1002,"date":"${day}T00:00:00","categoryId":1,
            "categoryName":"Development","description":"Item","hoursSpent":"01:00","requestStatus":"P","approverComment":""}""").asJsonObject)
        val strip = screen().categoryList
        strip.scrollToPosition(day.dayOfMonth - 1); SignInFlow.layout(strip)
        strip.findViewHolderForAdapterPosition(day.dayOfMonth - 1)!!.itemView.performClick()
        SignInFlow.idleUntil { ws.viewModel.items.isNotEmpty() }
        assertEquals(listOf("${day}T00:00:00"), ws.viewModel.items.map { it.date })
    }

    /** The month's back arrow (January stays): the strip's first day is chosen, its items listed, and new items go to it. */
    @Test
    fun anotherMonthListsItsFirstDay() {
        open()
        val now = java.time.YearMonth.now()
        // One month back, or this month in January; in March this is the 1st of February.
        val first = (if (now.monthValue == 1) now else now.minusMonths(1)).atDay(1)
        // One item on the chosen first day and one a month later; only the first is expected, so
        // the list holds the chosen day's items alone.
        listOf(first, first.plusMonths(1)).forEachIndexed { i, day -> WorkSheetApi.items.add(com.google.gson.JsonParser.parseString(
            """{"itemId":${900 + i},"headerId":1,"employeeCode":1002,"date":"${day}T00:00:00","categoryId":1,"categoryName":"Development",
            "description":"Item $i","hoursSpent":"01:00","requestStatus":"P","approverComment":""}""").asJsonObject) }
        SignInFlow.tap(screen().removeButton)
        SignInFlow.idleUntil { ws.viewModel.items.isNotEmpty() }
        assertEquals(listOf("${first}T00:00:00"), ws.viewModel.items.map { it.date })
        // The selected date is kept as MM/dd/yyyy text, so the 1st of February reads 02/01
        // followed by the year.
        assertEquals(first.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")), ws.viewModel.selectedDate)
    }
}
