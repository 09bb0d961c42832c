/*
 * Signs in as Dilani, opens the recruitment dashboard from RecruitmentController's context, taps
 * cardHrPlan and builds the requisition form from the intent that tap started. It then waits for
 * the form's budget fields and checks the label its form model holds.
 */
package com.obladex.hcmv3.recruitment

import android.content.Intent
import app.approval.ui.DashboardBinding
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentDashboardActivity
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentRequisitionActivity
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.team.TeamFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Recruitment requisition: the form from the dashboard's requisition card, in the company's budget mode. */
@RunWith(RobolectricTestRunner::class)
class RequisitionTest {
    @After fun stop() { StandInServer.stop() }

    @Test
    fun formLoadsInBudgetMode() {
        TeamFlow.signIn("dilani")
        val dash = Robolectric.buildActivity(RecruitmentDashboardActivity::class.java,
            Intent(RecruitmentController.instance!!.context, RecruitmentDashboardActivity::class.java)).setup().get()
        SignInFlow.tap(SignInFlow.binding<DashboardBinding>(dash).cardHrPlan) // the first card: a new requisition
        // nextStartedActivity returns the intent the card tap just started, so the form is built
        // with whatever extras the dashboard put on it.
        val screen = Robolectric.buildActivity(RecruitmentRequisitionActivity::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        SignInFlow.idleUntil { screen.viewModel.formModel.budgetFieldsVisible == true } // the seed's designation-wise budget
        // The form model's iconUrl field is expected to hold the text of the
        // requisition_details_label string.
        assertEquals(screen.getString(com.obladex.hcmv3.R.string.requisition_details_label), screen.viewModel.formModel.iconUrl)
    }
}
