package com.obladex.hcmv3.misc

import android.app.DatePickerDialog
import android.content.DialogInterface
import app.ui.form.LeaveRequestItemAdapter
import com.obladex.hcmv3.R
import com.obladex.hcmv3.meal.ui.activity.MealRequestWorkflowActivity
import com.obladex.hcmv3.meal.ui.activity.MealSummeryActivity
import com.obladex.hcmv3.meal.ui.activity.NewMealRequestActivity
import com.obladex.hcmv3.start.SignInFlow
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
 * "formData" (MealWorkflowTest submits such a form to the approver).
 */
@RunWith(RobolectricTestRunner::class)
class MealRequestTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun formGoesToTheWorkflow() {
        SignInFlow.dashboard()
        val summary = Robolectric.buildActivity(MealSummeryActivity::class.java).setup().visible().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // taps within 1 s of the last are ignored
        shadowOf(summary).clickMenuItem(R.id.apply)
        val form = SignInFlow.start(summary, NewMealRequestActivity::class.java)
        val binding = SignInFlow.binding<LeaveRequestItemAdapter>(form)
        assertEquals(3, binding.mealOptionList.adapter!!.itemCount)
        SignInFlow.layout(binding.mealOptionList)
        SignInFlow.tap(binding.mealOptionList.getChildAt(1))
        binding.titleText.setText("Team dinner")
        val today = binding.dateText.text.toString()
        SignInFlow.tap(binding.dateLayout) // another day picked: the date line shows it
        val day = java.time.LocalDate.now().plusDays(3)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day.year, day.monthValue - 1, day.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertNotEquals(today, binding.dateText.text.toString())
        SignInFlow.tap(binding.actionLayout)
        val workflow = SignInFlow.start(form, MealRequestWorkflowActivity::class.java)
        val sent = JSONObject(workflow.intent.getStringExtra("formData")!!)
        assertEquals(listOf(2, 46, "Dinner", "Team dinner", binding.dateText.text.toString()),
            listOf(sent.getInt("ModuleId"), sent.getInt("ObjectId"), sent.getString("Meal"), sent.getString("Title"), sent.getString("Date")))
    }
}
