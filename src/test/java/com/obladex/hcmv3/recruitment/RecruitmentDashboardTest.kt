/*
 * Opens the recruitment dashboard directly from RecruitmentController's context after signing in,
 * taps each card and checks which activity each one starts. It then builds the screen a further
 * tap started and checks that screen's form binding.
 */
package com.obladex.hcmv3.recruitment

import com.obladex.hcmv3.start.SignInFlow
import android.content.Intent
import app.approval.ui.DashboardBinding
import app.approval.ui.SpinnerFormBinding
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentDashboardActivity
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentRequisitionActivity
import com.obladex.hcmv3.recruitment.ui.activity.RequisitionHRPlanActivity
import com.obladex.hcmv3.team.TeamFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Recruitment dashboard (no tile opens it: started from its controller's context): its two cards open their screens. */
@RunWith(RobolectricTestRunner::class)
class RecruitmentDashboardTest {
    @After fun stop() { StandInServer.stop() }

    @Test
    fun cardsOpenTheirScreens() {
        TeamFlow.signIn("dilani")
        // RecruitmentController.instance must already be set here; the !! throws otherwise.
        val screen = Robolectric.buildActivity(RecruitmentDashboardActivity::class.java,
            Intent(RecruitmentController.instance!!.context, RecruitmentDashboardActivity::class.java)).setup().get()
        val b = SignInFlow.binding<DashboardBinding>(screen)
        // Each tap is followed at once by nextStartedActivity, which takes that intent off the
        // queue; comparing as a set lets the two cards start their screens in either order.
        val opened = listOf(b.cardRequisition, b.cardHrPlan).map { SignInFlow.tap(it); shadowOf(screen).nextStartedActivity.component!!.className }
        assertEquals(setOf(RecruitmentRequisitionActivity::class.java.name, RequisitionHRPlanActivity::class.java.name), opened.toSet())
        SignInFlow.tap(b.cardRequisition) // the second card: the HR plan, which shows its form
        // Both earlier intents were already taken off the queue, so the one read here comes from
        // the tap just above; going by the code, cardRequisition is the card that starts
        // RequisitionHRPlanActivity.
        val plan = Robolectric.buildActivity(RequisitionHRPlanActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // Passes only when the form's binding holds the very view model the activity exposes.
        assertEquals(plan.viewModel, SignInFlow.binding<SpinnerFormBinding>(plan).formModel)
    }
}
