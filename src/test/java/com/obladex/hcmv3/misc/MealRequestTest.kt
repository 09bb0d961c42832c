package com.obladex.hcmv3.misc

import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import com.obladex.hcmv3.meal.ui.activity.MealSummeryActivity
import com.obladex.hcmv3.meal.ui.activity.NewMealRequestActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Meal summary (no tile starts it): its apply action opens the new meal request form with its three meals. */
@RunWith(RobolectricTestRunner::class)
class MealRequestTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun summaryOpensTheForm() {
        SignInFlow.dashboard()
        val summary = Robolectric.buildActivity(MealSummeryActivity::class.java).setup().visible().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // taps within 1 s of the last are ignored
        shadowOf(summary).clickMenuItem(R.id.apply)
        val form = SignInFlow.start(summary, NewMealRequestActivity::class.java)
        val meals = form.findViewById<RecyclerView>(R.id.spinnerLayout)
        assertEquals(3, meals.adapter!!.itemCount)
    }
}
