package com.obladex.hcmv3.misc

import android.view.View
import com.obladex.hcmv3.payslip.ui.activity.PayslipActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The payslip tile: the chosen year's current month from /payslip/me. */
@RunWith(RobolectricTestRunner::class)
class PayslipTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    /** It opens on this month, which has no payslip in the seed (the empty view); once one is in, tapping the year shows its totals. */
    @Test
    fun monthsTotals() {
        val payslip = SignInFlow.tile(SignInFlow.dashboard(), 2, PayslipActivity::class.java)
        SignInFlow.idleUntil { payslip.binding.emptyView.visibility == View.VISIBLE }
        assertEquals("No data", payslip.binding.emptyView.text.toString())
        val payslips = StandInServer.state().seed.getAsJsonArray("payslips")
        payslips.add(payslips[0].deepCopy().apply { asJsonObject.addProperty("monthsAgo", 0) }) // last month's lines, this month
        payslip.binding.payslipRecycler.scrollToPosition(2)
        SignInFlow.layout(payslip.binding.payslipRecycler)
        SignInFlow.tap(payslip.binding.payslipRecycler.findViewHolderForAdapterPosition(2)!!.itemView)
        SignInFlow.idleUntil { payslip.binding.payslipContent.visibility == View.VISIBLE }
        assertEquals(listOf("265,000.00", "32,500.00", "232,500.00"),
            listOf(payslip.binding.totalEarningsText, payslip.binding.totalDeductionsText, payslip.binding.netPayText).map { it.text.toString() })
    }
}
