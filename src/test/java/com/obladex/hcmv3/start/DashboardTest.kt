package com.obladex.hcmv3.start

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.DashboardMenuAdapter
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.JsonParser
import com.google.firebase.messaging.FirebaseMessaging
import com.obladex.hcmv3.R
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
import com.obladex.hcmv3.ui.activity.DashBoardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import standin.StandInServer

/** Dashboard: after sign-in its tiles are the two fixed ones and the signed-in role's menus from /home/initialloading. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun tilesAreTheRolesMenus() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        SignInFlow.companyCode(login, "acme")
        SignInFlow.oidc(login)
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        SignInFlow.idleUntil { dashboard.viewModel.menuAdapter.itemCount > 2 }
        // things to do, notice board, then the seed's employee role: Attendance, Leave, Payslip, Claims, Time Log, Profile
        assertEquals(listOf(10101, 10102, 1, 5, 2, 4, 7, 8), dashboard.viewModel.menuItems.map { it!!.id })
        assertEquals(8, dashboard.viewModel.menuAdapter.itemCount)
        // the push registration: the device's FCM token went with the initial loading and is the signed-in employee's
        assertEquals(1001, StandInServer.state().devices[FirebaseMessaging.getInstance().token.result])
    }

    /** The server refuses the dashboard's load with errorValue 1: its message shows, and two seconds later the app closes. */
    @Test
    fun aLoadRefusedWithErrorValue1Closes() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        SignInFlow.companyCode(login, "acme")
        SignInFlow.oidc(login)
        StandInServer.state().company("acme").add("loadingRefusal", JsonParser.parseString("""{"errorValue":1,"message":"Your access is suspended"}"""))
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        SignInFlow.idleUntil { SignInFlow.toastText() == "Your access is suspended" }
        assertFalse(dashboard.isFinishing)
        SignInFlow.idleUntil { dashboard.isFinishing }
    }

    /** Each tile opens its feature's first screen through the feature's controller. */
    @Test
    fun tilesOpenTheirFeatures() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        SignInFlow.companyCode(login, "acme")
        SignInFlow.oidc(login)
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        SignInFlow.idleUntil { dashboard.viewModel.menuAdapter.itemCount > 2 }
        while (shadowOf(dashboard).nextStartedActivity != null) continue
        val opened = dashboard.viewModel.menuItems.map { item ->
            dashboard.viewModel.menuAdapter.clickListener.onItemClick(item)
            shadowOf(dashboard).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.')
        }
        assertEquals(listOf("ThingsToDoCommonActivity", "NoticeboardActivity", "AttendanceDashboardActivity",
            "LeaveDashboardActivity", "PayslipActivity", "ClaimDashboardActivity", "TimeLogMapActivity", "ProfileActivity"), opened)
    }

    /** The server's unread-notice count shows on the notice board tile (the badge was read for menu 7, the time log). */
    @Test
    fun unreadNoticesShowOnTheNoticeboardTile() {
        val dashboard = SignInFlow.dashboard()
        val grid = dashboard.findViewById<RecyclerView>(R.id.recyclerView)
        SignInFlow.layout(grid)
        val tile = (grid.findViewHolderForAdapterPosition(1) as DashboardMenuAdapter.MenuViewHolder).binding
        assertEquals(listOf(View.VISIBLE, "2"), listOf(tile.container.visibility, tile.titleText.text.toString()))
    }

    /** The Assistant's leave-balance link: the allocation chart, one stacked bar per leave type (pending, taken, left: 100 %). */
    @Test
    fun leaveBalanceLinkShowsTheAllocationChart() {
        val dashboard = SignInFlow.dashboard()
        Robolectric.buildActivity(DashBoardActivity::class.java, Intent(dashboard, DashBoardActivity::class.java)
            .putExtra("deepLinkEnable", true).putExtra("leaveBalance", true)).setup().visible()
        SignInFlow.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.barChart) != null }
        val bars = ShadowDialog.getLatestDialog()!!.findViewById<BarChart>(R.id.barChart).data.dataSets[0].entries
        assertEquals(listOf(100, 100, 100), bars.map { Math.round(it.yVals.sum()) }) // annual, casual, medical
    }

    /** The Assistant's who-else link: the dialog lists the colleagues on leave today. */
    @Test
    fun whoElseLinkListsColleaguesOnLeaveToday() {
        val dashboard = SignInFlow.dashboard()
        val today = LocalDate.now()
        StandInServer.state().requests.add(JsonParser.parseString("""{"requestId":4999,"objectId":20,"employeeCode":1003,"status":"approved",
            "requestForm":"{\"StartDate\":\"${today}T00:00:00\",\"EndDate\":\"${today}T00:00:00\"}"}""").asJsonObject)
        val other = Robolectric.buildActivity(DashBoardActivity::class.java, Intent(dashboard, DashBoardActivity::class.java)
            .putExtra("deepLinkEnable", true).putExtra("whoElse", true)).setup().visible().get()
        SignInFlow.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_who_else) != null }
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.dialog_who_else).visibility)
        assertEquals(listOf("Ashan Silva"), other.viewModel.dialogItems.map { it!!.title })
    }
}
