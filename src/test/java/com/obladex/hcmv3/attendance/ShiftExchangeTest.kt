/*
 * Sends a shift exchange for tomorrow with the colleague at position 1 of the picker through
 * ShiftExchangeRequestWorkflowActivity, then checks the stored request. filled() does the shared
 * setup. It opens the form, picks tomorrow in the DatePickerDialog, chooses the colleague and
 * waits for the new shift name. The offline test checks that confirmButton is disabled while the
 * attempt runs and enabled after it fails. After reconnecting, it checks that the workflow screen
 * is started for result.
 */
package com.obladex.hcmv3.attendance

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import app.approval.RequestDetailBinding
import app.approval.ShiftExchangeBinding
import com.obladex.hcmv3.attendance.ui.activity.ShiftExchangeActivity
import com.obladex.hcmv3.attendance.ui.activity.ShiftExchangeRequestWorkflowActivity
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
import java.time.LocalDate

/** Shift exchange from the dashboard: a day, a colleague and their shift, validate (object 25), the workflow screen submits to the manager. */
@RunWith(RobolectricTestRunner::class)
class ShiftExchangeTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    /** The form with tomorrow and Ashan Silva (on the morning shift) picked. */
    private fun filled(): Pair<ShiftExchangeActivity, ShiftExchangeBinding> {
        val form = AttendanceFlow.open(AttendanceFlow.attendance(), 25, ShiftExchangeActivity::class.java)
        val b = SignInFlow.binding<ShiftExchangeBinding>(form)
        val day = LocalDate.now().plusDays(1)
        // The click opens a DatePickerDialog; updateDate takes a zero-based month, hence
        // monthValue - 1, and the positive button confirms the day.
        b.contentLayout.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day.year, day.monthValue - 1, day.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        b.actionLayout.performClick()
        val people = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(2131362943)
        SignInFlow.idleUntil { (people.adapter?.itemCount ?: 0) > 0 }
        SignInFlow.layout(people)
        people.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Ashan Silva, on the morning shift
        // A non-null newShiftName means the colleague's shift has loaded into the form.
        SignInFlow.idleUntil { form.viewModel.requestState.newShiftName != null }
        return form to b
    }

    @Test
    fun requestGoesToTheManager() {
        val (form, b) = filled()
        b.confirmButton.performClick()
        forResult(form, ShiftExchangeRequestWorkflowActivity::class.java) { flow ->
            val w = SignInFlow.binding<RequestDetailBinding>(flow)
            SignInFlow.idleUntil { w.dateText.text.toString() == "Dilani Fernando" } // the manager, the only approver
            assertEquals("Shift exchange approval", w.footerText.text.toString())
            w.button.performClick()
        }
        val request = StandInServer.state().requests.last()
        assertEquals(listOf(25, 1001, 1002), listOf("objectId", "employeeCode", "approverCode").map { request[it].asInt })
        val sent = com.google.gson.JsonParser.parseString(request["requestForm"].asString).asJsonObject
        // ShiftChangeWith 1003 is the chosen colleague's code. NewShiftCode 2 and its name are
        // that colleague's morning shift, while CurrentShiftCode 1 stays the requester's.
        assertEquals(listOf("1", "1003", "2", "Morning 06:00-14:00"), listOf("CurrentShiftCode", "ShiftChangeWith", "NewShiftCode", "NewShiftName").map { sent[it].asString })
        SignInFlow.idleUntil { form.isFinishing }
    }

    /** Offline, submit fails but can be tapped again; back online it opens the workflow screen. */
    @Test
    fun submitOfflineCanBeTappedAgain() {
        val (form, b) = filled()
        SignInFlow.idleUntil { form.viewModel.requestState.submitEnabled == true } // the colleague's eligibility has come
        val online = offline()
        b.confirmButton.performClick()
        // executePendingBindings applies the data-binding update at once, so isEnabled reflects
        // the view model right after the tap.
        b.executePendingBindings()
        // The button is disabled while the offline attempt is in progress.
        assertFalse(b.confirmButton.isEnabled)
        // Bindings are flushed on every poll, as the failure re-enables the button through the
        // view model.
        SignInFlow.idleUntil { b.executePendingBindings(); b.confirmButton.isEnabled }
        online()
        SignInFlow.tap(b.confirmButton)
        // peekNextStartedActivityForResult looks without removing, so the check can be repeated on
        // each poll.
        SignInFlow.idleUntil { shadowOf(form).peekNextStartedActivityForResult()?.intent?.component?.className == ShiftExchangeRequestWorkflowActivity::class.java.name }
    }
}
