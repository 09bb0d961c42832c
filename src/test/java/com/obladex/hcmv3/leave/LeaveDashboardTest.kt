package com.obladex.hcmv3.leave

import android.view.View
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Leave dashboard from its tile: the default policy's year, the fifth card by role right 39. */
@RunWith(RobolectricTestRunner::class)
class LeaveDashboardTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun cardsByRoleRight() {
        val leave = LeaveFlow.dashboard("dilani")
        SignInFlow.idleUntil { leave.viewModel.resultHolder.visible == true }
        assertEquals(View.VISIBLE, leave.binding.cardFifth.visibility)
        assertEquals(java.time.LocalDate.now().year, leave.viewModel.authDataHandler.leaveYear)
    }
}
