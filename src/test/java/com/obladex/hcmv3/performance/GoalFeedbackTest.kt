/*
 * Opens the first goal's details through GoalFlow, then waits for its feedback page to list one
 * entry and taps it. The comments screen is built from the intent the details screen started for a
 * result. A reply is typed and sent, and the test checks the result the screen sets and the reply
 * stored last in the server's feedbacks.
 */
package com.obladex.hcmv3.performance

import app.performance.FeedBackFragment
import app.adapters.FeedbackTimelineAdapter
import app.ui.binding2.GoalFeedbackBinding
import com.obladex.hcmv3.performance.ui.activity.FeedCommentActivity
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

/** A goal from my goals opens its details; its feedback opens the comments, where a reply is posted to the server. */
@RunWith(RobolectricTestRunner::class)
class GoalFeedbackTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun feedbackIsAnsweredFromTheGoalsDetails() {
        val details = GoalFlow.firstGoalDetails()
        // The details screen must hold exactly one feedback fragment; its first list is the
        // feedback timeline.
        val feedback = GoalFlow.list(details.supportFragmentManager.fragments.filterIsInstance<FeedBackFragment>().single().requireView())
        SignInFlow.idleUntil { feedback.adapter!!.itemCount == 1 }
        SignInFlow.layout(feedback)
        SignInFlow.tap((feedback.findViewHolderForAdapterPosition(0) as FeedbackTimelineAdapter.FeedbackTimelineViewHolder).binding.containerLayout)
        // The comments screen is built from the intent the details screen started for a result.
        val comments = Robolectric.buildActivity(FeedCommentActivity::class.java, shadowOf(details).nextStartedActivityForResult.intent).setup().visible().get()
        val b = SignInFlow.binding<GoalFeedbackBinding>(comments)
        // On this screen the date line shows the goal's name.
        assertEquals("Ship the mobile release", b.dateText.text.toString())
        b.commentInput.setText("Thanks, on track for the release.")
        SignInFlow.tap(b.commentWatcher2)
        // Polling continues until the screen's result intent carries "1012". The stored reply is
        // read only after that.
        SignInFlow.idleUntil { shadowOf(comments).resultIntent?.getStringExtra("result") == "1012" }
        val reply = StandInServer.state().seed.getAsJsonArray("feedbacks").last().asJsonObject
        // The reply must point at goal 1 and feedback 1 and hold the typed text; all three fields
        // are read as strings.
        assertEquals(listOf("1", "1", "Thanks, on track for the release."), listOf("refGoalId", "replyFeedbackId", "feedbackText").map { reply[it].asString })
    }
}
