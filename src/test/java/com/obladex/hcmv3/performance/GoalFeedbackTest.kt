package com.obladex.hcmv3.performance

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.performance.FeedBackFragment
import app.adapters.FeedbackTimelineAdapter
import app.performance.MyGoalSummaryFragment
import app.ui.binding2.GoalFeedbackBinding
import com.obladex.hcmv3.performance.ui.activity.FeedCommentActivity
import com.obladex.hcmv3.performance.ui.activity.GoalsDetailsActivity
import com.obladex.hcmv3.performance.ui.activity.GoalsSummeryActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import performance.PerformanceController
import standin.StandInServer

/** A goal from my goals opens its details; its feedback opens the comments, where a reply is posted to the server. */
@RunWith(RobolectricTestRunner::class)
class GoalFeedbackTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun feedbackIsAnsweredFromTheGoalsDetails() {
        SignInFlow.dashboard("nimal")
        val summary = Robolectric.buildActivity(GoalsSummeryActivity::class.java,
            Intent(PerformanceController.instance!!.context, GoalsSummeryActivity::class.java)
                .putExtra("selfAssessment", "true").putExtra("teamAssessment", "false")).setup().visible().get()
        val goals = list(summary.supportFragmentManager.fragments.filterIsInstance<MyGoalSummaryFragment>().single().requireView())
        SignInFlow.idleUntil { goals.adapter!!.itemCount == 2 }
        SignInFlow.layout(goals)
        SignInFlow.tap(goals.findViewHolderForAdapterPosition(0)!!.itemView)
        val details = Robolectric.buildActivity(GoalsDetailsActivity::class.java, shadowOf(summary).nextStartedActivityForResult.intent).setup().visible().get()
        val feedback = list(details.supportFragmentManager.fragments.filterIsInstance<FeedBackFragment>().single().requireView())
        SignInFlow.idleUntil { feedback.adapter!!.itemCount == 1 }
        SignInFlow.layout(feedback)
        SignInFlow.tap((feedback.findViewHolderForAdapterPosition(0) as FeedbackTimelineAdapter.FeedbackTimelineViewHolder).binding.containerLayout)
        val comments = Robolectric.buildActivity(FeedCommentActivity::class.java, shadowOf(details).nextStartedActivityForResult.intent).setup().visible().get()
        val b = SignInFlow.binding<GoalFeedbackBinding>(comments)
        assertEquals("Ship the mobile release", b.dateText.text.toString())
        b.commentInput.setText("Thanks, on track for the release.")
        SignInFlow.tap(b.commentWatcher2)
        SignInFlow.idleUntil { shadowOf(comments).resultIntent?.getStringExtra("result") == "1012" }
        val reply = StandInServer.state().seed.getAsJsonArray("feedbacks").last().asJsonObject
        assertEquals(listOf("1", "1", "Thanks, on track for the release."), listOf("refGoalId", "replyFeedbackId", "feedbackText").map { reply[it].asString })
    }

    private fun list(v: View): RecyclerView = v as? RecyclerView
        ?: (0 until (v as ViewGroup).childCount).firstNotNullOf { (v.getChildAt(it) as? ViewGroup)?.let { c -> runCatching { list(c) }.getOrNull() } }
}
