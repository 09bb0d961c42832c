package com.obladex.hcmv3.leave

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.databinding2.DetailScreenBinding
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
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
import standin.StandInServer

/** The apply-leave workflow step, started with the extras ApplyLeaveActivity gives it: the sole workflow and approver are taken, confirming stores the request. */
@RunWith(RobolectricTestRunner::class)
class ApplyLeaveWorkFlowTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    /** Signs in as [user] and starts the step with a two-day casual leave's form, as ApplyLeaveActivity does. */
    private fun open(user: String? = null): ApplyLeaveWorkFlowActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        SignInFlow.companyCode(login, "acme")
        SignInFlow.oidc(login, user)
        val form = """{"EmployeeCode":0,"RequestId":0,"LeaveYear":2026,"LeaveTypeCode":2,"LeaveReasonCode":21,"LeaveReasonName":"Personal matters",
            "StartDate":"2026-12-21T00:00:00","EndDate":"2026-12-22T00:00:00","NoOfDays":2.0,"StartDateSession":"F","EndDateSession":"S","Remarks":"Moving house",
            "CoveringPersonCode":0,"IsHourly":false,"ModuleId":2,"ObjectId":20}"""
        val intent = Intent(ApplicationProvider.getApplicationContext(), ApplyLeaveWorkFlowActivity::class.java)
            .putExtra("formData", form).putExtra("startingHalf", "false").putExtra("endingHalf", "false").putExtra("ausDay", false)
        return Robolectric.buildActivity(ApplyLeaveWorkFlowActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun confirmStoresTheRequest() {
        val screen = open()
        val binding = SignInFlow.binding<DetailScreenBinding>(screen)
        SignInFlow.idleUntil { binding.titleText.text.isNotEmpty() }
        assertEquals("Leave approval", binding.footnoteText.text.toString())
        assertEquals("Personal matters", binding.roleText.text.toString())
        val before = StandInServer.state().requests.size
        SignInFlow.tap(binding.actionButton)
        SignInFlow.idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("100", shadowOf(screen).resultIntent.getStringExtra("result"))
        val stored = StandInServer.state().requests.drop(before).single()
        assertEquals(listOf(20, 1001, 1002, "pending"), listOf(stored["objectId"].asInt, stored["employeeCode"].asInt, stored["approverCode"].asInt, stored["status"].asString))
    }

    /** A requester without a manager gets no approver: confirming asks for one and sends nothing. */
    @Test
    fun confirmWithoutApproverAsksForOne() {
        val screen = open("dilani")
        val binding = SignInFlow.binding<DetailScreenBinding>(screen)
        SignInFlow.idleUntil { binding.mPresenter.noOfLevels == 1 }
        val before = StandInServer.state().requests.size
        SignInFlow.tap(binding.actionButton)
        assertEquals("Please select an approver", SignInFlow.toastText())
        assertEquals(before, StandInServer.state().requests.size)
    }
}
