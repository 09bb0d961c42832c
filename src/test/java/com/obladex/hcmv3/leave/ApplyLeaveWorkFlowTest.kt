package com.obladex.hcmv3.leave

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import app.databinding2.DetailScreenBinding
import app.leave.viewmodel.ItemSelectedDialogListener
import app.leave.viewmodel.LeaveDetail
import com.obladex.hcmv3.R
import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity
import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveWorkFlowActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * The apply-leave workflow step as the form's workflow launcher starts it (the confirmed path, stored request and all, is LeaveRoundTripTest's):
 * a requester without a manager gets no approver.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyLeaveWorkFlowTest {
    @Before fun start() { System.setProperty("robolectric.useRealSpinnerSelection", "true"); StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    /** Dilani (no manager) applies for a day of annual leave (a Monday a week or more on, for a vacation) from the apply card's form; confirming the step asks for an approver and sends nothing. */
    @Test
    fun confirmWithoutApproverAsksForOne() {
        val leave = LeaveFlow.dashboard("dilani")
        val form = LeaveFlow.applyForm(leave)
        val monday = LeaveFlow.monday
        LeaveFlow.pick(form.binding.statusText, monday)
        form.binding.currencySpinner.setSelection(1) // the reason spinner: Vacation, annual leave's first
        ItemSelectedDialogListener(form.viewModel, Dialog(form)).onSelect(LeaveDetail().apply { count = 1003; label = "Ashan Silva" })
        SignInFlow.tap(form.binding.firstButton)
        var asked: android.content.Intent? = null
        SignInFlow.idleUntil { asked = generateSequence { shadowOf(form).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == ApplyLeaveWorkFlowActivity::class.java.name }; asked != null }
        val step = Robolectric.buildActivity(ApplyLeaveWorkFlowActivity::class.java, asked).setup().visible().get()
        val binding = SignInFlow.binding<DetailScreenBinding>(step)
        SignInFlow.idleUntil { binding.mPresenter.noOfLevels == 1 }
        // the step shows the reason picked on the form
        assertEquals("Vacation", binding.roleText.text.toString())
        val before = StandInServer.state().requests.size
        SignInFlow.tap(binding.actionButton)
        assertEquals("Please select an approver", SignInFlow.toastText())
        assertEquals(before, StandInServer.state().requests.size)
    }
}
