package com.obladex.hcmv3.misc

import android.widget.TextView
import com.obladex.hcmv3.meal.ui.activity.MealRequestWorkflowActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * Meal request workflow (no screen or tile starts it; started as its own screen): the one workflow of module 2 /
 * object 46 is chosen and its approver, the requester's manager, is filled in.
 */
@RunWith(RobolectricTestRunner::class)
class MealWorkflowTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun workflowAndApproverAreChosen() {
        SignInFlow.dashboard()
        val workflow = Robolectric.buildActivity(MealRequestWorkflowActivity::class.java).setup().visible().get()
        fun shown() = MiscFlow.views(workflow, TextView::class.java).map { it.text.toString() }
        SignInFlow.idleUntil { "Post overtime approval" in shown() && shown().any { it.startsWith("Dilani") } }
    }
}
