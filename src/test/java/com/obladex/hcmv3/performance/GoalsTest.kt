/*
 * Drives the goals summary screen under Robolectric for two signed-in users and checks what its
 * fragments show once loaded. Each test signs in, builds GoalsSummeryActivity with the two
 * assessment flags as string extras, and picks out the one summary fragment those flags produce.
 * It then waits until the fragment's data has arrived, reads the progress ring through swept and
 * reads the header texts through a cast binding.
 */
package com.obladex.hcmv3.performance

import android.content.Intent
import app.performance.MyGoalSummaryFragment
import app.performance.TeamGoalSummaryFragment
import com.obladex.hcmv3.performance.ui.activity.GoalsSummeryActivity
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.team.TeamFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import performance.PerformanceController
import standin.StandInServer

/** Goals: the summary as the dashboard opens it (its assessment flags), my goals from the appraisal. */
@RunWith(RobolectricTestRunner::class)
class GoalsTest {
    @After fun stop() { StandInServer.stop() }

    @Test
    fun myGoalsAreListed() {
        TeamFlow.signIn("nimal")
        // The flags go in as the strings "true" and "false", not booleans; self on and team off is
        // the combination that yields the MyGoalSummaryFragment looked up below.
        val screen = Robolectric.buildActivity(GoalsSummeryActivity::class.java,
            Intent(PerformanceController.instance!!.context, GoalsSummeryActivity::class.java)
                .putExtra("selfAssessment", "true").putExtra("teamAssessment", "false")).setup().get()
        // single() fails the test if the activity added no such fragment or more than one.
        val mine = screen.supportFragmentManager.fragments.filterIsInstance<MyGoalSummaryFragment>().single()
        // Waits for both goals to reach the adapter, so the ring and texts below are read after
        // loading rather than in their empty start state.
        SignInFlow.idleUntil { mine.viewModel.goalAdapter.itemCount == 2 }
        assertEquals(72f, swept(mine.binding.progressBar)) // the ring shows the average score, 20 (of 360 degrees for 100)
        val b = mine.binding as app.ui.binding2.CircleProgressItemBinding
        // The percent here keeps one decimal place ("20.0%"), while the team header at the same
        // score shows "20%".
        assertEquals(listOf("0", "2", "20.0%", android.view.View.GONE), listOf(b.titleView.text.toString(), b.subtitleView.text.toString(), b.timeView.text.toString(), b.countView.visibility))
    }

    /** Dilani appraises Nimal and Ashan: her team page lists her first appraisee's goals. */
    @Test
    fun teamGoalsAreListed() {
        TeamFlow.signIn("dilani")
        val screen = Robolectric.buildActivity(GoalsSummeryActivity::class.java,
            Intent(PerformanceController.instance!!.context, GoalsSummeryActivity::class.java)
                .putExtra("selfAssessment", "false").putExtra("teamAssessment", "true")).setup().get()
        val team = screen.supportFragmentManager.fragments.filterIsInstance<TeamGoalSummaryFragment>().single()
        // Both pending goals must have arrived before their names are compared, in list order.
        SignInFlow.idleUntil { team.viewModel.pendingItems.size == 2 }
        assertEquals(listOf("Ship the mobile release", "Mentor a new engineer"), team.viewModel.pendingItems.map { it.goalName })
        assertEquals(72f, swept(team.binding.progressBar)) // Nimal's average score, 20
        val b = team.binding as app.ui.binding2.ListHeaderBinding
        assertEquals(listOf("0", "2", "20%", android.view.View.GONE), listOf(b.titleView.text.toString(), b.subtitleView.text.toString(), b.timeView.text.toString(), b.countView.visibility))
    }

    /** The ring's sweep once its animation has run. */
    private fun swept(ring: com.obladex.hcmv3.performance.utils.CircularProgressBar): Float {
        // Advances the main looper's clock by one second so the ring's animation runs to its end;
        // read any earlier, currentProgress could hold an in-between value.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        return ring.currentProgress
    }
}
