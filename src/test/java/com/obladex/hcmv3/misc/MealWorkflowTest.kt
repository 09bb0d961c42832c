package com.obladex.hcmv3.misc

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import org.robolectric.shadows.ShadowDialog
import app.ui.form.ActivityMealRequestWorkflowBinding
import com.obladex.hcmv3.meal.ui.activity.MealRequestWorkflowActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/**
 * Meal request workflow (no screen or tile starts it; started as its own screen with the meal form as "formData", as
 * its sibling workflow screens are): the one workflow of module 2 / object 46 is chosen, its approver, the
 * requester's manager, is filled in, and approving stores the meal request pending for the manager; the "select
 * workflow" and "edit approver" rows open the pickers of the form's workflows and approvers.
 */
@RunWith(RobolectricTestRunner::class)
class MealWorkflowTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    /** The workflow screen as the meal form starts it, once its one workflow and approver are in. */
    private fun open(): MealRequestWorkflowActivity {
        val form = """{"ModuleId":2,"ObjectId":46,"Date":"01/12/2026","Meal":"Lunch"}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), MealRequestWorkflowActivity::class.java).putExtra("formData", form)
        val workflow = Robolectric.buildActivity(MealRequestWorkflowActivity::class.java, intent).setup().visible().get()
        SignInFlow.idleUntil { "Post overtime approval" in shown(workflow) && shown(workflow).any { it.startsWith("Dilani") } }
        return workflow
    }

    private fun shown(workflow: MealRequestWorkflowActivity) = MiscFlow.views(workflow, TextView::class.java).map { it.text.toString() }

    @Test
    fun requestGoesToTheManager() {
        SignInFlow.dashboard()
        val workflow = open()
        SignInFlow.tap(SignInFlow.binding<ActivityMealRequestWorkflowBinding>(workflow).approveButton)
        SignInFlow.idleUntil { workflow.isFinishing }
        val request = StandInServer.state().requests.last()
        assertEquals(listOf(46, 1001, 1002), listOf("objectId", "employeeCode", "approverCode").map { request[it].asInt })
        assertEquals(listOf("pending", "Lunch"), listOf(request["status"].asString,
            com.google.gson.JsonParser.parseString(request["requestForm"].asString).asJsonObject["Meal"].asString))
    }

    /** The "select workflow" row opens the picker of the form's workflows; the one picked shows, and its approver is chosen again from the approver picker. */
    @Test
    fun aWorkflowIsPickedFromThePicker() {
        SignInFlow.dashboard()
        val workflow = open()
        SignInFlow.tap(SignInFlow.binding<ActivityMealRequestWorkflowBinding>(workflow).selectWorkflowLayout)
        val picker = ShadowDialog.getLatestDialog()
        val rows = picker.findViewById<RecyclerView>(R.id.recyclerview)
        SignInFlow.idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        SignInFlow.layout(rows)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Post Overtime Approval", row.findViewById<TextView>(R.id.timePeriod).text.toString())
        row.performClick()
        assertFalse(picker.isShowing)
        SignInFlow.idleUntil { shown(workflow).none { it.startsWith("Dilani") } }
        assertTrue("Post overtime approval" in shown(workflow))
        SignInFlow.tap(SignInFlow.binding<ActivityMealRequestWorkflowBinding>(workflow).editApproverLayout)
        val approvers = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerview)
        SignInFlow.idleUntil { (approvers.adapter?.itemCount ?: 0) > 0 }
        SignInFlow.layout(approvers)
        val approver = approvers.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Dilani Fernando", approver.findViewById<TextView>(R.id.approverName).text.toString())
        approver.performClick()
        SignInFlow.idleUntil { shown(workflow).any { it.startsWith("Dilani") } }
    }
}
