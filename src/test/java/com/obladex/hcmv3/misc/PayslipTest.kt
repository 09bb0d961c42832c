package com.obladex.hcmv3.misc

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.transactions.TransactionFragment
import java.time.YearMonth
import com.obladex.hcmv3.payslip.ui.activity.PayslipActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The payslip tile: the chosen year and month from /payslip/me, its summary, income and deduction pages. */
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

    /** Another month of this year is tapped in the month list: its totals come in (the screen opened on this month, empty). */
    @Test
    fun monthChoice() {
        val month = YearMonth.now().monthValue % 12 + 1 // next month, January in December: this year either way
        val payslips = StandInServer.state().seed.getAsJsonArray("payslips")
        payslips.add(payslips[0].deepCopy().apply { asJsonObject.addProperty("monthsAgo", YearMonth.now().monthValue - month) })
        val payslip = SignInFlow.tile(SignInFlow.dashboard(), 2, PayslipActivity::class.java)
        SignInFlow.idleUntil { payslip.binding.emptyView.visibility == View.VISIBLE }
        payslip.binding.monthRecycler.scrollToPosition(month - 1)
        SignInFlow.layout(payslip.binding.monthRecycler)
        SignInFlow.tap(payslip.binding.monthRecycler.findViewHolderForAdapterPosition(month - 1)!!.itemView)
        SignInFlow.idleUntil { payslip.binding.payslipContent.visibility == View.VISIBLE }
        assertEquals("232,500.00", payslip.binding.netPayText.text.toString())
    }

    /** A month with a payslip: the pay summary page's amounts, its income and deduction pages' lines; the bank details tab. */
    @Test
    fun summaryIncomeDeductionPages() {
        val payslips = StandInServer.state().seed.getAsJsonArray("payslips")
        payslips.add(payslips[0].deepCopy().apply { asJsonObject.addProperty("monthsAgo", 0) })
        val payslip = SignInFlow.tile(SignInFlow.dashboard(), 2, PayslipActivity::class.java)
        SignInFlow.idleUntil { payslip.binding.payslipContent.visibility == View.VISIBLE }
        val summary = payslip.payslipAdapter.getItem(0) as TransactionFragment
        SignInFlow.idleUntil { summary.binding.plusAmountText.text.isNotEmpty() }
        assertEquals(listOf("+265,000.00", "-32,500.00"), listOf(summary.binding.plusAmountText, summary.binding.minusAmountText).map { it.text.toString() })
        SignInFlow.layout(summary.binding.viewPager)
        assertEquals(listOf("Income", "Basic salary", "250,000.00", "Transport allowance", "15,000.00"), texts(summary.binding.viewPager.getChildAt(0)))
        SignInFlow.tap(summary.binding.tabLayout.getTabAt(1)!!.view)
        SignInFlow.layout(summary.binding.viewPager)
        assertEquals(listOf("Deduction", "EPF 8%", "20,000.00", "PAYE tax", "12,500.00"),
            texts((0 until summary.binding.viewPager.childCount).map { summary.binding.viewPager.getChildAt(it) }.first { "Deduction" in texts(it) }))
        SignInFlow.tap(payslip.binding.tabLayout.getTabAt(1)!!.view)
        assertEquals(1, payslip.binding.viewPager.currentItem)
    }

    /** The phone turns on a month's pay summary: the screen is made again, and its income page lists the month's lines again. */
    @Test
    fun summaryShownAgainWhenTheScreenTurns() {
        val payslips = StandInServer.state().seed.getAsJsonArray("payslips")
        payslips.add(payslips[0].deepCopy().apply { asJsonObject.addProperty("monthsAgo", 0) })
        val home = SignInFlow.dashboard()
        SignInFlow.tapTile(home, 2)
        val screen = Robolectric.buildActivity(PayslipActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible()
        SignInFlow.idleUntil { screen.get().binding.payslipContent.visibility == View.VISIBLE }
        screen.recreate()
        val payslip = screen.get()
        SignInFlow.idleUntil { payslip.binding.payslipContent.visibility == View.VISIBLE }
        val summary = payslip.payslipAdapter.getItem(0) as TransactionFragment
        SignInFlow.idleUntil { summary.binding.plusAmountText.text.isNotEmpty() }
        SignInFlow.layout(summary.binding.viewPager)
        assertEquals(listOf("Income", "Basic salary", "250,000.00", "Transport allowance", "15,000.00"), texts(summary.binding.viewPager.getChildAt(0)))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
