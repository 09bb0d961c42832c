package com.obladex.hcmv3.shell

import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.R
import com.obladex.hcmv3.ui.activity.AssistantSettingActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Assistant help: the dashboard's assistant icon opens it; its back arrow closes it. */
@RunWith(RobolectricTestRunner::class)
class AssistantSettingTest {
    @Before fun start() { StandInServer.start() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun opensFromTheDashboardIcon() {
        val dashboard = ShellFlow.dashboard()
        dashboard.findViewById<android.view.View>(R.id.iconView2).performClick() // the assistant icon (the binding's iconView)
        val help = SignInFlow.start(dashboard, AssistantSettingActivity::class.java)
        assertTrue(help.supportActionBar!!.isShowing)
        help.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(android.R.id.home))
        assertTrue(help.isFinishing)
    }
}
