package com.obladex.hcmv3.shell

import android.app.Application
import android.app.slice.SliceManager
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.R
import com.obladex.hcmv3.slices.HCMSliceProvider
import com.obladex.hcmv3.ui.activity.AssistantSettingActivity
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
import standin.TimeApi
import java.time.Year

/** The Assistant: its help page from the dashboard's icon, and its slices (HCMSliceProvider with AttendanceSlice). */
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

    /** The leave-balance slice: loading, then a cell per leave type with what is left of its allocation (pending counts). */
    @Test
    fun leaveBalanceSlice() {
        ShellFlow.signIn()
        StandInServer.state().requests.removeIf { it["employeeCode"].asInt == 1001 }
        StandInServer.state().requests.add(JsonParser.parseString("""{"requestId":4998,"objectId":20,"employeeCode":1001,"status":"pending",
            "requestForm":"{\"LeaveYear\":${Year.now().value},\"LeaveTypeCode\":2,\"NoOfDays\":1.5}"}""").asJsonObject)
        val uri = Uri.parse("content://com.obladex.hcmv3.slices.provider/leaveb")
        val provider = slices()
        assertEquals(listOf("header: Leave summary | Loading…"), provider.onBindSlice(uri).items)
        SignInFlow.idleUntil { HCMSliceProvider.debugEnabled }
        assertEquals(listOf("header: Leave summary | ", "cell: Annual Leave | 14/14.0", "cell: Casual Leave | 5.5/7.0",
            "cell: Medical Leave | 21/21.0", "see more: Custom Title | Custom Text"), provider.onBindSlice(uri).items)
    }

    /** Check-out named in the slice's query (the provider's second route): the clocking is logged as OUT, captured by the Assistant. */
    @Test
    fun checkOutByNameSlice() {
        ShellFlow.signIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location("gps").apply { latitude = 6.9025; longitude = 79.8531 })
        val uri = Uri.parse("content://com.obladex.hcmv3.slices.provider/assistant?name=CHECK_OUT")
        val provider = slices()
        val before = TimeApi.logs.size
        provider.onBindSlice(uri)
        SignInFlow.idleUntil { TimeApi.logs.size == before + 1 }
        assertEquals(listOf("1001", "OUT", "2"), listOf("employeeCode", "inOutType", "captureTypeCode").map { TimeApi.logs.last()[it].asString })
        SignInFlow.idleUntil { HCMSliceProvider.debugEnabled }
        assertEquals(listOf("header: Attendance | "), provider.onBindSlice(uri).items)
    }

    /** At the process start the app grants the Assistant (the voice interaction service the user chose) its slices: the authority it grants is the slice provider's. */
    @Test
    fun theAssistantIsGrantedTheSlices() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val pm = shadowOf(app.packageManager)
        val slices = Uri.parse("content://" + app.packageManager.getProviderInfo(ComponentName(app, HCMSliceProvider::class.java), 0).authority)
        for ((name, uid) in listOf("standin.alt" to 12346, "standin.assistant" to 12345)) { // another voice service is listed first
            pm.installPackage(PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name; this.uid = uid } })
            val voice = ComponentName(name, "$name.Voice")
            pm.addServiceIfNotPresent(voice)
            pm.addIntentFilterForService(voice, IntentFilter("android.service.voice.VoiceInteractionService"))
        }
        Settings.Secure.putString(app.contentResolver, "voice_interaction_service", "standin.assistant/standin.assistant.Voice")
        app.onCreate() // the start's grant, now with the Assistant installed and chosen
        assertEquals(PackageManager.PERMISSION_GRANTED, app.getSystemService(SliceManager::class.java).checkSlicePermission(slices, 1, 12345))
        assertEquals(PackageManager.PERMISSION_DENIED, app.getSystemService(SliceManager::class.java).checkSlicePermission(slices, 1, 12346))
    }

    private fun slices() = Robolectric.buildContentProvider(HCMSliceProvider::class.java).create("com.obladex.hcmv3.slices.provider").get()
}
