package com.obladex.hcmv3.misc

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.time.YearMonth
import com.obladex.hcmv3.mideria.ui.activity.MideRiaViewActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Payslip PDF (no tile or controller starts it; started as its own screen): a month without a payslip shows the error state, last month's loads its two pages. */
@RunWith(RobolectricTestRunner::class)
class PayslipPdfTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    private fun tap(list: RecyclerView, position: Int) {
        SignInFlow.layout(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** No storage permission is granted (the manifest asks for none): the payslip, held in memory, shows. */
    @Test
    fun latestPayslipShows() {
        SignInFlow.dashboard()
        val pdf = Robolectric.buildActivity(MideRiaViewActivity::class.java).setup().visible().get()
        // this month has no payslip yet: the screen is in its error state
        SignInFlow.idleUntil { pdf.viewModel.loadingState.allowed == true }
        val last = YearMonth.now().minusMonths(1)
        if (last.year != YearMonth.now().year) tap(pdf.binding.yearList, 1)
        tap(pdf.binding.monthList, last.monthValue - 1)
        SignInFlow.idleUntil { pdf.viewModel.pdfBytes != null }
        // loaded (no error) with one page view a page
        assertEquals(listOf(false, 2), listOf(pdf.viewModel.loadingState.allowed, (pdf.binding.pdfView.getChildAt(0) as ViewGroup).childCount))
    }

    /** The phone turns on the payslip screen: the screen is made again on the same view model and still lists the year's twelve months. */
    @Test
    fun twelveMonthsAfterThePhoneTurns() {
        SignInFlow.dashboard()
        val screen = Robolectric.buildActivity(MideRiaViewActivity::class.java).setup().visible()
        SignInFlow.idleUntil { screen.get().viewModel.loadingState.allowed == true }
        screen.recreate()
        val pdf = screen.get()
        SignInFlow.idleUntil { pdf.viewModel.loadingState.allowed == true }
        assertEquals(12, pdf.binding.monthList.adapter!!.itemCount)
    }
}
