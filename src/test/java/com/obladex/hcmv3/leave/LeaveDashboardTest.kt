package com.obladex.hcmv3.leave

import android.view.View
import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** Leave dashboard from its tile: the default policy's year, the fifth card by role right 39, the apply card's half day. */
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
        // the apply card's dialog: Half day opens the leave form for a range (ausDay false), editable, and closes
        assertEquals(listOf("Apply leave", "Leave calendar", "Cancel leave", "Leave summary"),
            listOf(leave.binding.labelFirst, leave.binding.labelSecond, leave.binding.labelThird, leave.binding.labelFourth).map { it.text.toString() })
        SignInFlow.tap(leave.binding.cardFirst)
        val dialog = ShadowDialog.getLatestDialog()
        SignInFlow.tap(dialog.findViewById(com.obladex.hcmv3.R.id.btnHalfDay))
        val next = shadowOf(leave).nextStartedActivity
        assertEquals(listOf(ApplyLeaveActivity::class.java.name, false, true),
            listOf(next.component!!.className, next.getBooleanExtra("ausDay", true), next.getBooleanExtra("editable", false)))
        assertFalse(dialog.isShowing)
    }
}
