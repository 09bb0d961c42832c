package com.obladex.hcmv3.start

import app.ui.adapter2.MovieAdapter
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
import com.obladex.hcmv3.ui.activity.DashBoardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        // things to do, notice board, then the seed's employee role: Attendance, Leave, Payslip, Profile
        assertEquals(listOf(10101, 10102, 1, 5, 2, 8), dashboard.viewModel.menuItems.map { it!!.id })
        assertEquals(6, dashboard.viewModel.menuAdapter.itemCount)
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
            MovieAdapter.clickListener.onItemClick(item)
            shadowOf(dashboard).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.')
        }
        assertEquals(listOf("ThingsToDoCommonActivity", "NoticeboardActivity", "AttendanceDashboardActivity",
            "LeaveDashboardActivity", "PayslipActivity", "ProfileActivity"), opened)
    }
}
