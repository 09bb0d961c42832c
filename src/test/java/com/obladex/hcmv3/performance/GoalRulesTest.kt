/*
 * Two rule checks on the goal screens. A comments screen built from a hand-made CommentTarget
 * sends nothing when its input is empty, which shows as a toast and an unchanged feedback count. A
 * signed-off goal refuses a ring drag to 25%: the seed's first goal is marked signed off after its
 * page has opened, and both the page's model and the stored score must stay at 40.
 */
package com.obladex.hcmv3.performance

import android.content.Intent
import android.view.MotionEvent
import android.widget.Button
import app.feedback.CommentTarget
import app.performance.GoalDetailFragment
import app.ui.binding2.GoalFeedbackBinding
import com.obladex.hcmv3.R
import com.obladex.hcmv3.misc.MiscFlow
import com.obladex.hcmv3.performance.ui.activity.FeedCommentActivity
import com.obladex.hcmv3.performance.utils.CircularSeekBar
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import performance.PerformanceController
import standin.StandInServer

/** The goal pages' rules: an empty feedback comment is not sent; progress the server refuses is rolled back with its message. */
@RunWith(RobolectricTestRunner::class)
class GoalRulesTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    /**
     * Counts the feedback entries in the server's seed, used before and after a send.
     */
    private fun feedbacks() = StandInServer.state().seed.getAsJsonArray("feedbacks").size()

    @Test
    fun anEmptyCommentIsNotSent() {
        SignInFlow.dashboard("nimal")
        val before = feedbacks()
        // The feedback item is built in the test rather than loaded, and it is passed to the
        // screen as the "feedItem" extra.
        val feedback = CommentTarget(1, 1, 0, "goal", "Dilani Fernando", "2026-01-05T09:00:00", "Good start.", "")
        val comments = Robolectric.buildActivity(FeedCommentActivity::class.java, Intent(PerformanceController.instance!!.context, FeedCommentActivity::class.java)
            .putExtra("feedItem", feedback).putExtra("goalId", 1).putExtra("goalName", "Ship the mobile release")).setup().visible().get()
        SignInFlow.tap(SignInFlow.binding<GoalFeedbackBinding>(comments).commentWatcher2)
        // The toast is compared with the app's own string resource, so rewording the resource does
        // not break the test.
        assertEquals(comments.getString(R.string.goal_feedback_enter_comment), SignInFlow.toastText())
        // An unchanged count shows that nothing reached the server.
        assertEquals(before, feedbacks())
    }

    /** The goal is signed off after its page opened: the dragged progress is refused, the ring goes back to the stored 40%. */
    @Test
    fun refusedProgressIsRolledBack() {
        val details = GoalFlow.firstGoalDetails()
        // The seed's goal is changed in place after its page loaded, so only the save sees it as
        // signed off.
        val goal = StandInServer.state().seed.getAsJsonArray("goals")[0].asJsonObject
        goal.getAsJsonObject("goalSignOff").addProperty("isSignedOff", true)
        // Layout gives the ring its size; without it width and height are zero and the touch point
        // below collapses to the origin.
        SignInFlow.layout(details.window.decorView)
        val ring = MiscFlow.views(details, CircularSeekBar::class.java).single()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) // dragged to three o'clock: 25%
            // All three events carry time 0 and the same point, at the ring's right edge and mid
            // height.
            ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, ring.width.toFloat(), ring.height / 2f, 0))
        val page = details.supportFragmentManager.fragments.filterIsInstance<GoalDetailFragment>().single()
        // Before saving, the dragged 25 is already held as the page model's saved progress.
        assertEquals(25f, page.viewModel!!.savedProgress)
        // The save button is looked up in the latest dialog, the one opened after the drag.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_save).performClick()
        // The server's message ends in a newline, and the toast shows it as it is.
        SignInFlow.idleUntil { SignInFlow.toastText() == "The goal is signed off\n" }
        assertEquals(listOf(40f, 40f), listOf(page.viewModel!!.savedProgress, page.viewModel!!.progressModel.progress))
        // A delta of 0.0 requires the stored score to be exactly 40.
        assertEquals(40.0, goal["employeeScore"].asDouble, 0.0)
    }
}
