package com.obladex.hcmv3.shell

import android.app.Activity
import app.handlers2.DashboardMenuListener
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.ui.activity.DashBoardActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The shell tests' start (not a test): a real sign-in as the seed's user, then the dashboard with its tiles. */
object ShellFlow {
    fun signIn() {
        SignInFlow.installBrowser()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        SignInFlow.companyCode(login, "acme")
        SignInFlow.oidc(login)
    }

    fun dashboard(): DashBoardActivity {
        SignInFlow.installBrowser()
        return SignInFlow.dashboard()
    }

    /** Taps the dashboard tile with this menu id. */
    fun tile(dashboard: DashBoardActivity, id: Int) =
        DashboardMenuListener(dashboard).onItemClick(dashboard.viewModel.menuItems.first { it!!.id == id })

}
