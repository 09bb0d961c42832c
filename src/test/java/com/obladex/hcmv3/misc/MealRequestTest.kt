package com.obladex.hcmv3.misc

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.databinding.DataBindingUtil.getBinding
import androidx.recyclerview.widget.RecyclerView
import app.requisition.DefaultViewModel
import app.ui.binding4.SearchBinding
import app.ui.form.BaseAvatarItemBinding
import app.ui.form.BaseCardBinding
import app.ui.form.BaseRowBinding
import app.ui.form.LeaveRequestItemAdapter
import com.obladex.hcmv3.R
import com.obladex.hcmv3.meal.ui.activity.MealRequestActivity
import com.obladex.hcmv3.meal.ui.activity.MealRequestWorkflowActivity
import com.obladex.hcmv3.meal.ui.activity.MealSummeryActivity
import com.obladex.hcmv3.meal.ui.activity.NewMealRequestActivity
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.thingstodo.ui.activity.MealRequestDetailActivity
import mealbinding.ActivityMealRequestBinding
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/**
 * Meal summary (no tile starts it): its apply action opens the new meal request form with its three meals; the
 * form's action starts the meal workflow with the form (module 2 / object 46, the chosen meal, date and title) as
 * "formData" (MealWorkflowTest submits such a form to the approver). The meal request screen and the meal request
 * detail, which nothing starts, are started by an intent from the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class MealRequestTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun formGoesToTheWorkflow() {
        // Sign-in comes first. The summary is then built by Robolectric directly, because the
        // class doc says nothing starts it.
        SignInFlow.dashboard()
        val summary = Robolectric.buildActivity(MealSummeryActivity::class.java).setup().visible().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // taps within 1 s of the last are ignored
        shadowOf(summary).clickMenuItem(R.id.apply)
        // The form is taken as the screen the summary started after the apply click, not built by
        // the test.
        val form = SignInFlow.start(summary, NewMealRequestActivity::class.java)
        val binding = SignInFlow.binding<LeaveRequestItemAdapter>(form)
        // The list holds three meals. Picking child 1 selects the second of them, which the final
        // assertion expects to be "Dinner".
        assertEquals(3, binding.mealOptionList.adapter!!.itemCount)
        // The list is laid out first so that its rows exist as children; before layout
        // getChildAt(1) has no row to return.
        SignInFlow.layout(binding.mealOptionList)
        SignInFlow.tap(binding.mealOptionList.getChildAt(1))
        binding.titleText.setText("Team dinner")
        // Today's date line is kept only to prove below that picking a date changes it.
        val today = binding.dateText.text.toString()
        SignInFlow.tap(binding.dateLayout) // another day picked: the date line shows it
        // Three days ahead always differs from today. DatePickerDialog months count from zero, so
        // monthValue - 1 is passed: for example, March (3) goes in as 2.
        val day = java.time.LocalDate.now().plusDays(3)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day.year, day.monthValue - 1, day.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the picked date reach the date line before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertNotEquals(today, binding.dateText.text.toString())
        SignInFlow.tap(binding.actionLayout)
        val workflow = SignInFlow.start(form, MealRequestWorkflowActivity::class.java)
        // The extra holds a JSON string; !! fails the test if the workflow was started without it.
        val sent = JSONObject(workflow.intent.getStringExtra("formData")!!)
        // The date is compared with the date line's own text, so the test does not depend on the
        // format the form writes.
        assertEquals(listOf(2, 46, "Dinner", "Team dinner", binding.dateText.text.toString()),
            listOf(sent.getInt("ModuleId"), sent.getInt("ObjectId"), sent.getString("Meal"), sent.getString("Title"), sent.getString("Date")))
    }

    /**
     * Opens the meal request screen from the dashboard and reads the labels of its two lists and
     * the first of its five cards.
     */
    @Test
    fun mealRequestShowsItsTabsTypesAndCards() {
        val dashboard = SignInFlow.dashboard()
        dashboard.startActivity(Intent(dashboard, MealRequestActivity::class.java))
        val binding = SignInFlow.binding<ActivityMealRequestBinding>(SignInFlow.start(dashboard, MealRequestActivity::class.java))
        SignInFlow.layout(binding.root)
        // Maps each adapter position to its row's label. findViewHolderForAdapterPosition gives
        // null for a position with no laid-out row, so each list must fit after the layout above.
        fun labels(list: RecyclerView, row: (View) -> String) = (0 until list.adapter!!.itemCount).map { row(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        assertEquals(listOf("Previous", "Future"), labels(binding.historyTabList) { getBinding<BaseRowBinding>(it)!!.label.text.toString() })
        assertEquals(listOf("My requests", "Other employees' requests"), labels(binding.requestTypeList) { getBinding<BaseCardBinding>(it)!!.title.text.toString() })
        // The pager's first child is taken as the list of meal cards.
        val cards = binding.mealPager.getChildAt(0) as RecyclerView
        assertEquals(5, cards.adapter!!.itemCount)
        val first = getBinding<BaseAvatarItemBinding>(cards.findViewHolderForAdapterPosition(0)!!.itemView)!!
        // Both the subtitle and the label of the first card are checked.
        assertEquals(listOf("Chicken", "Chicken fried rice, chili paste, brinjal moju with chop suey"), listOf(first.subtitle.text.toString(), first.label.text.toString()))
    }

    /** Turned, the meal request screen is made again with its view model kept: still two tabs, two types and five cards. */
    @Test
    fun mealRequestKeepsItsListsWhenTurned() {
        val dashboard = SignInFlow.dashboard()
        val screen = Robolectric.buildActivity(MealRequestActivity::class.java, Intent(dashboard, MealRequestActivity::class.java)).setup().visible()
        // The controller applies a landscape configuration; afterwards screen.get() is read again
        // so the binding comes from the screen that now shows.
        screen.configurationChange(Configuration(screen.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        val binding = SignInFlow.binding<ActivityMealRequestBinding>(screen.get())
        // Expected counts: two history tabs, two request types and five cards, the same as in the
        // unturned test.
        assertEquals(listOf(2, 2, 5), listOf(binding.historyTabList, binding.requestTypeList, binding.mealPager.getChildAt(0) as RecyclerView).map { it.adapter!!.itemCount })
    }

    /**
     * Opens the detail screen from the dashboard and checks that its binding holds the default
     * model, with hidden rows, empty texts and inert buttons.
     */
    @Test
    fun mealRequestDetailBindsItsEmptyModel() {
        val dashboard = SignInFlow.dashboard()
        dashboard.startActivity(Intent(dashboard, MealRequestDetailActivity::class.java))
        val detail = SignInFlow.start(dashboard, MealRequestDetailActivity::class.java)
        val binding = SignInFlow.binding<SearchBinding>(detail)
        assertTrue(binding.itemModel is DefaultViewModel)
        // Both the header and the second row are hidden while the model is empty.
        assertEquals(listOf(View.GONE, View.GONE), listOf(binding.headerLayout.visibility, binding.rowTwoText.visibility))
        assertEquals(listOf("", "", "", ""), listOf(binding.titleText, binding.rowOneText, binding.rowThreeText, binding.searchInput).map { it.text.toString() })
        shadowOf(detail).clearNextStartedActivities() // e.g. a consent notice the dashboard opened
        SignInFlow.tap(binding.saveButton); SignInFlow.tap(binding.closeButton) // bound, and they do nothing
        // Both buttons have listeners, yet neither tap finishes the screen.
        assertTrue(binding.saveButton.hasOnClickListeners() && binding.closeButton.hasOnClickListeners() && !detail.isFinishing)
        // No screen was started by the two taps; screens started earlier were cleared above, so
        // they cannot satisfy this check.
        assertNull(shadowOf(detail).nextStartedActivity)
    }
}
