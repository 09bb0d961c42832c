package com.obladex.hcmv3.recruitment

import android.content.Intent
import android.net.ConnectivityManager
import app.approval.ui.ProfileBinding
import com.obladex.hcmv3.R
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentRequisitionWorkflowActivity
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.team.TeamFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServer

/** Requisition workflow (opened by the form's submit with the form as formData): submitting before a workflow is chosen is refused. */
@RunWith(RobolectricTestRunner::class)
class RequisitionWorkflowTest {
    @After fun stop() { StandInServer.stop() }

    @Test
    fun submitWithoutWorkflowIsRefused() {
        TeamFlow.signIn("dilani")
        // The form travels as a JSON string extra, and its Justification is the text the first
        // case expects in phoneText.
        val screen = Robolectric.buildActivity(RecruitmentRequisitionWorkflowActivity::class.java,
            Intent(RecruitmentController.instance!!.context, RecruitmentRequisitionWorkflowActivity::class.java).putExtra("formData", FORM)).setup().get()
        val b = SignInFlow.binding<ProfileBinding>(screen)
        // Runs a frame before the bound text is read; the second case makes the same call inside
        // its wait.
        TeamFlow.frame()
        assertEquals("Team growth", b.phoneText.text.toString())
        SignInFlow.tap(b.editButton)
        // The toast is awaited first, so the assertion below compares two real messages rather
        // than one against null.
        SignInFlow.idleUntil { SignInFlow.toastText() != null }
        assertEquals(screen.getString(R.string.recruitment_requisition_wf_msg_war_select_workflow), SignInFlow.toastText())
        // Matches objectId 147, the form's ObjectId; zero means the refused submit sent nothing to
        // the server.
        assertEquals(0, StandInServer.state().requests.count { it.get("objectId").asInt == 147 })
    }

    @Test
    fun submitWithoutDataConnectionSaysSo() {
        TeamFlow.signIn("ashan") // Dilani, his manager, is the one approver of the one requisition workflow
        val screen = Robolectric.buildActivity(RecruitmentRequisitionWorkflowActivity::class.java,
            Intent(RecruitmentController.instance!!.context, RecruitmentRequisitionWorkflowActivity::class.java).putExtra("formData", FORM)).setup().visible().get()
        val b = SignInFlow.binding<ProfileBinding>(screen)
        // The approver's name is polled with a frame on each pass, so the tap below happens only
        // once a workflow is set, and any refusal then comes from the connection check.
        SignInFlow.idleUntil { TeamFlow.frame(); b.nameText.text.toString() == "Dilani Fernando" } // both picked for him
        // Replaces the active network's capabilities with an empty instance, so the network object
        // stays but reports no transports.
        val phone = screen.getSystemService(ConnectivityManager::class.java)
        shadowOf(phone).setNetworkCapabilities(phone.activeNetwork, ShadowNetworkCapabilities.newInstance()) // no Wi-Fi, no mobile data
        SignInFlow.tap(b.editButton)
        // The expected toast is a literal text rather than a string resource, so any change in its
        // wording in the app stops this wait from succeeding.
        SignInFlow.idleUntil { SignInFlow.toastText() == "Make sure you have an active data connection" }
        assertEquals(0, StandInServer.state().requests.count { it.get("objectId").asInt == 147 })
    }

    private companion object {
        /**
         * ObjectId 147 is the value both cases count on the server, and Justification is the text
         * the first case expects on screen.
         */
        const val FORM = """{"ModuleId":11,"ObjectId":147,"RecruitmentRequisitionCode":0,"NoOfVacancies":1,"Justification":"Team growth"}"""
    }
}
