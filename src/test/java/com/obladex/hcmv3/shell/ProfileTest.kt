package com.obladex.hcmv3.shell

import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.ui.activity.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Profile (dashboard tile 8): GET /profile fills the signed-in employee's profile and its tabs. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Before fun start() { StandInServer.start() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun showsTheSignedInProfile() {
        val dashboard = ShellFlow.dashboard()
        ShellFlow.tile(dashboard, 8)
        val profile = SignInFlow.start(dashboard, ProfileActivity::class.java)
        SignInFlow.idleUntil { profile.tabAdapter != null }
        assertEquals("Nimal Perera", profile.viewModel.getProfile.personalInfo.employeeName)
    }
}
