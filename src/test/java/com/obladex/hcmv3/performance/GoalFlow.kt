/*
 * Shared goal steps. The first signs in, builds the goal summary with self-assessment extras,
 * waits for its two goals, taps the first and builds the details screen from the intent the
 * summary started for a result. list searches a view tree depth first and returns its first
 * RecyclerView, looking only inside ViewGroup children. When no list is found it throws rather
 * than returning null.
 */
package com.obladex.hcmv3.performance

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.performance.MyGoalSummaryFragment
import com.obladex.hcmv3.performance.ui.activity.GoalsDetailsActivity
import com.obladex.hcmv3.performance.ui.activity.GoalsSummeryActivity
import com.obladex.hcmv3.start.SignInFlow
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import performance.PerformanceController

/** Steps the goal tests share (not a test). */
object GoalFlow {
    /** Signed in as nimal: his goal summary (self assessment), whose first goal's row opens its details. */
    fun firstGoalDetails(): GoalsDetailsActivity {
        SignInFlow.dashboard("nimal")
        // The extras are the strings "true" and "false". The controller's context is read after
        // sign-in, and !! fails the step if no instance exists.
        val summary = Robolectric.buildActivity(GoalsSummeryActivity::class.java,
            Intent(PerformanceController.instance!!.context, GoalsSummeryActivity::class.java)
                .putExtra("selfAssessment", "true").putExtra("teamAssessment", "false")).setup().visible().get()
        // The summary must hold exactly one goal summary fragment; its first list holds the goals.
        val goals = list(summary.supportFragmentManager.fragments.filterIsInstance<MyGoalSummaryFragment>().single().requireView())
        // The list fills from the server; this user is expected to have two goals.
        SignInFlow.idleUntil { goals.adapter!!.itemCount == 2 }
        SignInFlow.layout(goals)
        // Position 0 is the first goal shown; its row's tap starts the details screen for a
        // result.
        SignInFlow.tap(goals.findViewHolderForAdapterPosition(0)!!.itemView)
        return Robolectric.buildActivity(GoalsDetailsActivity::class.java, shadowOf(summary).nextStartedActivityForResult.intent).setup().visible().get()
    }

    /** The first list in [v]'s view tree. */
    fun list(v: View): RecyclerView = v as? RecyclerView
        ?: (0 until (v as ViewGroup).childCount).firstNotNullOf { (v.getChildAt(it) as? ViewGroup)?.let { c -> runCatching { list(c) }.getOrNull() } }
}
