package com.obladex.hcmv3.performance

import android.content.Intent
import app.performance.MyGoalSummaryFragment
import com.obladex.hcmv3.performance.ui.activity.GoalsSummeryActivity
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.team.TeamFlow
import org.junit.After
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
        val screen = Robolectric.buildActivity(GoalsSummeryActivity::class.java,
            Intent(PerformanceController.instance!!.context, GoalsSummeryActivity::class.java)
                .putExtra("selfAssessment", "true").putExtra("teamAssessment", "false")).setup().get()
        val mine = screen.supportFragmentManager.fragments.filterIsInstance<MyGoalSummaryFragment>().single()
        SignInFlow.idleUntil { mine.viewModel.goalAdapter.itemCount == 2 }
    }
}
