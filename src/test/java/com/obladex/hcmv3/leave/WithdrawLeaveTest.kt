/*
 * Withdraws a pending leave through the cancel screen. The test first stores a one-day casual
 * leave for next year using the leave flow. It opens the cancel card, picks that year, and waits
 * for the pending-type fragment to list the leave. It then taps the row's delete and confirms in
 * the dialog. It checks the success toast and that the server marked the stored request as
 * cancelled.
 */
package com.obladex.hcmv3.leave

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import adapters.LeaveCancelAdapter
import adapters.StringAdapter
import app.databinding2.MainBinding
import app.leave.summary.CancelLeaveFragment
import com.obladex.hcmv3.leave.ui.activity.CancelLeaveActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.LocalDate

/** Withdrawing a pending leave (the cancel screen from the leave dashboard's cancel card): its row's delete, yes → DELETE /leave/cancelrequest. */
@RunWith(RobolectricTestRunner::class)
class WithdrawLeaveTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun pendingLeaveIsWithdrawn() {
        val leave = LeaveFlow.dashboard()
        // a pending one-day leave next year, stored by the workflow step
        val year = LocalDate.now().year + 1
        val before = StandInServer.state().requests.size
        // A date in the next year keeps the leave in the future, so it is still pending and listed
        // under that year.
        LeaveFlow.casualLeaveDay(leave, LocalDate.of(year, 3, 2))
        // single() fails unless exactly one request was added by the leave step.
        val stored = StandInServer.state().requests.drop(before).single()

        SignInFlow.tap(leave.binding.cardThird)
        val screen = SignInFlow.start(leave, CancelLeaveActivity::class.java)
        val binding = SignInFlow.binding<MainBinding>(screen)
        // Laying out the year list creates its view holders; without it,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        SignInFlow.layout(binding.secondList)
        val years = binding.secondList.adapter as StringAdapter
        // The year row is found by its label text, so the position follows whatever order the
        // adapter lists the years in.
        SignInFlow.tap(binding.secondList.findViewHolderForAdapterPosition(years.items.indexOf("$year"))!!.itemView)
        // The fragment is looked up again on each call. It takes the last attached fragment of
        // type "P" whose view exists, so a fragment not yet laid out is skipped.
        fun pending() = screen.supportFragmentManager.fragments.lastOrNull { it is CancelLeaveFragment && it.arguments?.getString("type") == "P" && it.view != null } as CancelLeaveFragment?
        SignInFlow.idleUntil { (pending()?.viewModel?.pickerAdapter?.itemCount ?: 0) > 0 }
        val list = pending()!!.requireView().findViewById<RecyclerView>(app.R.id.list)
        SignInFlow.layout(list)
        SignInFlow.tap((list.findViewHolderForAdapterPosition(0) as LeaveCancelAdapter.LeaveCancelHolder).bindingA.actionLayout)
        // Clearing earlier toasts makes the wait below end only on the toast raised by the
        // confirmed delete.
        ShadowToast.reset()
        SignInFlow.tap(ShadowDialog.getLatestDialog().findViewById<Button>(app.R.id.pickerDataBoxPositiveBtn))
        SignInFlow.idleUntil { SignInFlow.toastText() != null }
        assertEquals("Success", SignInFlow.toastText())
        // stored is the entry taken from the server's request list, so this passes only if the
        // server updates that same object.
        assertEquals("cancelled", stored["status"].asString)
    }
}
