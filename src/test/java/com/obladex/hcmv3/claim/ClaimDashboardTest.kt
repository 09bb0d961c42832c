package com.obladex.hcmv3.claim

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding4.DashboardBindingBase
import com.obladex.hcmv3.claim.ui.activity.ClaimDashboardActivity
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestSummaryActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** Claim dashboard: from the claims tile; the travel card shows by the role right for object 202; the reimbursement card opens the summary. */
@RunWith(RobolectricTestRunner::class)
class ClaimDashboardTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun cardsFollowTheRoleRights() {
        val screen = ClaimFlow.open<ClaimDashboardActivity>(ClaimFlow.claimTile())
        // The binding is read from the root view of the content frame, and the !! fails the test
        // at once if that view was not inflated through data binding.
        val binding = DataBindingUtil.findBinding<DashboardBindingBase>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // The travel card turning visible shows that the rights have come, so the tap below does
        // not race the rights fetch.
        SignInFlow.idleUntil { binding.detailCard.visibility == View.VISIBLE }
        SignInFlow.tap(binding.summaryCard)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ReimbursementRequestSummaryActivity::class.java.name, next.component!!.className)
        // A default of -1 tells a missing extra apart from the 0 the summary card sends.
        assertEquals(0, next.getIntExtra("reimbursementId", -1))
    }

    @Test
    fun noTravelCardWithoutTheRight() {
        // This must run before the dashboard opens, because the rights are read from the seed when
        // they are fetched.
        StandInServer.state().seed.getAsJsonObject("roleRights").getAsJsonArray("employee").removeAll { it.asJsonObject.get("objectId").asInt == 202 }
        val screen = ClaimFlow.open<ClaimDashboardActivity>(ClaimFlow.claimTile())
        // While no dialog exists, the safe call gives null, which is not equal to false, so the
        // wait goes on.
        SignInFlow.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == false }   // the loader closes when the rights have come
        val binding = DataBindingUtil.findBinding<DashboardBindingBase>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals(View.GONE, binding.detailCard.visibility)
        assertEquals(View.VISIBLE, binding.summaryCard.visibility)
    }
}
