package com.obladex.hcmv3.leave

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.databinding2.AbstractLeaveBinding
import app.leave.viewmodel.LeaveTypeItem
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
import com.obladex.hcmv3.leave.ui.activity.CancelLeaveWorkflowActivity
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

/** The cancel-leave workflow step, started with the extras CancelLeaveDetailActivity gives it: cancelling a day of the seed's approved leave 4001. */
@RunWith(RobolectricTestRunner::class)
class CancelLeaveWorkflowTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun submitStoresTheCancellation() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        SignInFlow.companyCode(login, "acme")
        SignInFlow.oidc(login)
        val form = """{"RefLeaveEntryCode":400100,"RefRequestId":4001,"Remarks":"Plans changed","LeaveDayList":["2026-11-03T00:00:00~1,"],"ModuleId":2,"ObjectId":22,
            "SystemLeaveTypeCode":"ANN","LeaveTypeName":"Annual Leave","LeaveYear":2026,"FromDate":"2026-11-02T00:00:00","ToDate":"2026-11-03T00:00:00","OldRemarks":"Family trip","IsHourly":false}"""
        val leave = LeaveTypeItem("Annual Leave", null, "A", "A", "Vacation", "2026-11-02T00:00:00", "2026-11-03T00:00:00", 0, "", 1, null, null, "ANN", "400100",
            null, null, null, null, "Family trip", null, null, null, false, "AL", null, null, null, 0, true, null, null)
        val intent = Intent(ApplicationProvider.getApplicationContext(), CancelLeaveWorkflowActivity::class.java)
            .putExtra("formData", form).putExtra("cancelLeaveModel", leave).putExtra("finalCount", "2")
        val screen = Robolectric.buildActivity(CancelLeaveWorkflowActivity::class.java, intent).setup().visible().get()
        val binding = SignInFlow.binding<AbstractLeaveBinding>(screen)
        SignInFlow.idleUntil { screen.viewModel.selectedApproverId != -1 }
        val before = StandInServer.state().requests.size
        SignInFlow.tap(binding.submitButton)
        SignInFlow.idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("100", shadowOf(screen).resultIntent.getStringExtra("result"))
        val stored = StandInServer.state().requests.drop(before).single()
        assertEquals(listOf(22, 1001, 1002, "pending"), listOf(stored["objectId"].asInt, stored["employeeCode"].asInt, stored["approverCode"].asInt, stored["status"].asString))
    }
}
