package com.obladex.hcmv3.shell

import android.content.Intent
import android.os.Looper
import app.prefs.PreferenceStore
import com.obladex.hcmv3.R
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.ui.activity.SettingActivity
import com.obladex.hcmv3.ui.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.security.Permission

/**
 * Settings (nothing in the code opens it; started from the signed-in dashboard): the user picks the US date format,
 * 24 hours and Sinhala and saves; the settings are stored and the app restarts through Splash.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before fun start() { StandInServer.start() }
    @After fun stop() { StandInServer.stop(); PreferenceStore.sharedPreferences = null } // the chosen language stays out of later tests

    @Test
    fun savesTheFormatsAndLanguageThenRestartsThroughSplash() {
        val dashboard = ShellFlow.dashboard()
        dashboard.startActivity(Intent(dashboard, SettingActivity::class.java))
        val settings = SignInFlow.start(dashboard, SettingActivity::class.java)
        SignInFlow.layout(settings.binding.recyclerView); SignInFlow.layout(settings.binding.listView)
        SignInFlow.tap(settings.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView) // US
        SignInFlow.tap(settings.binding.listView.findViewHolderForAdapterPosition(1)!!.itemView) // 24 hours
        settings.binding.spinner.setSelection(2) // සිංහල
        shadowOf(Looper.getMainLooper()).idle()
        var exits = 0
        System.setSecurityManager(object : SecurityManager() { // the restart ends the process: here it is refused
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) { exits++; throw SecurityException("exit $status") }
        })
        try {
            SignInFlow.tap(settings.binding.submitButton)
            val prefs = settings.authDataHandler
            assertEquals(listOf("us", "24", "si", "si"), listOf(prefs.dateFormat, prefs.timeFormat,
                prefs.storage.getString(settings.getString(R.string.tag_language)), PreferenceStore.getAppLanguage()))
            // (the dashboard's permission request was started before)
            SignInFlow.idleUntil { shadowOf(settings).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
            assertTrue(settings.isFinishing)
            SignInFlow.idleUntil { exits == 2 } // the save asks for the restart twice (date step, time step)
        } finally { System.setSecurityManager(null) }
    }

    /** Turning the phone keeps each language, date format and time format once (the view model outlives the screen). */
    @Test
    fun turningThePhoneListsEachChoiceOnce() {
        val dashboard = ShellFlow.dashboard()
        dashboard.startActivity(Intent(dashboard, SettingActivity::class.java))
        val turned = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().recreate().get()
        assertEquals(listOf(4, 2, 2), listOf(turned.binding.spinner.adapter.count,
            turned.binding.recyclerView.adapter!!.itemCount, turned.binding.listView.adapter!!.itemCount))
    }
}
