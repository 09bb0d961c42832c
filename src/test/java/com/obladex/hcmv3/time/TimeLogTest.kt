package com.obladex.hcmv3.time

import com.obladex.hcmv3.start.CameraStandIn
import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obladex.hcmv3.R
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Tasks
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
import com.obladex.hcmv3.slices.HCMSliceProvider
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.time.ui.activity.TimeLogMapActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import standin.StandInServer
import standin.TimeApi
import java.lang.reflect.Proxy
import java.time.Duration

/** Clock in and out: the time log tile opens the map screen; a fix inside the geofence is logged, one outside or a mock one is refused. */
@RunWith(RobolectricTestRunner::class)
class TimeLogTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    /** The device's fused location provider (no Play services here): every request gets [fix]. */
    private fun gps(fix: Location) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, m, args ->
        if (m.name == "requestLocationUpdates") { updates = args[1] as LocationCallback; android.os.Handler(Looper.getMainLooper()).post { updates!!.onLocationResult(LocationResult.create(listOf(fix))) } }
        Tasks.forResult(if (m.name == "getLastLocation") fix else null)
    } as FusedLocationProviderClient

    /** Where the screen asked for location updates: a later fix goes there (the device moved). */
    private var updates: LocationCallback? = null

    private fun fix(lat: Double, lng: Double) = Location("gps").apply { latitude = lat; longitude = lng; accuracy = 10f; time = System.currentTimeMillis() }

    private fun signIn() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        SignInFlow.companyCode(login, "acme")
        SignInFlow.oidc(login)
    }

    private lateinit var screen: ActivityController<TimeLogMapActivity>

    /** Opens the time log from its tile, or as the Assistant's check-in does ([checkInLink]: TimeController.start's extras). */
    private fun open(fix: Location, checkInLink: Boolean = false): TimeLogMapActivity {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val dashboard = SignInFlow.dashboard()
        SignInFlow.tapTile(dashboard, 7)
        val intent = shadowOf(dashboard).nextStartedActivity.apply { if (checkInLink) putExtra("deepLinkEnable", true).putExtra("isCheckIn", true) }
        screen = Robolectric.buildActivity(TimeLogMapActivity::class.java, intent).create()
        screen.get().fusedLocationClient = gps(fix)
        return screen.start().postCreate(null).resume().visible().get()
    }

    /** The device: GPS on, automatic time and time zone. */
    private fun device() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
    }

    /** Long press on the log thumb, a log type (the first: Office, in), a comment, then submit. */
    private fun log(t: TimeLogMapActivity, comment: String, type: Int = 0) {
        SignInFlow.idleUntil { t.viewModel.isNotifyEnabled && t.binding.logButton.isEnabled }
        t.binding.logButton.performLongClick()
        pick(comment, type)
    }

    /** In the log-type picker: a type (the first: Office, in), a comment, then submit. */
    private fun pick(comment: String, type: Int = 0) {
        val picker = ShadowDialog.getLatestDialog()
        val types = picker.findViewById<RecyclerView>(R.id.recycler_view)
        types.scrollToPosition(type)
        types.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        types.layout(0, 0, 1000, 1000)
        types.findViewHolderForAdapterPosition(type)!!.itemView.performClick()
        picker.findViewById<EditText>(R.id.firstInput).setText(comment)
        picker.findViewById<View>(R.id.tv_cancel).performClick()
    }

    @Test
    fun clockInInsideTheGeofenceAndOut() {
        device()
        val t = open(fix(6.9025, 79.8531)) // about 35 m from Head Office, radius 200 m
        log(t, "Early start")
        SignInFlow.idleUntil { TimeApi.logs.size == 3 && TimeApi.locationLogs.size == 1 }
        val l = TimeApi.logs.last()
        assertEquals(listOf("1001", "IN", "1", "1", "6.9025", "79.8531", "Early start"),
            listOf("employeeCode", "inOutType", "shiftCode", "captureTypeCode", "latitude", "longitude", "comment").map { l[it].asString })
        assertEquals("General 08:30-17:30", t.binding.shiftText.text.toString())
        SignInFlow.idleUntil { t.resultDialog?.isShowing == true }
        assertEquals("Congratulations!", t.resultDialog!!.findViewById<TextView>(R.id.statusTxt).text.toString())
        t.resultDialog!!.dismiss()

        log(t, "Done", 2) // Work from home, out: check-out may be made anywhere
        SignInFlow.idleUntil { TimeApi.logs.size == 4 }
        assertEquals(listOf("OUT", "3", "Done"), listOf("inOutType", "captureTypeCode", "comment").map { TimeApi.logs.last()[it].asString })
    }

    /** Clocked in at the office, then out of the geofence: a second check-in there is refused too (the day's status leaves the geofence on). */
    @Test
    fun aSecondCheckInOutsideTheGeofenceIsRefused() {
        device()
        val t = open(fix(6.9025, 79.8531))
        log(t, "Early start")
        SignInFlow.idleUntil { TimeApi.logs.size == 3 && t.resultDialog?.isShowing == true }
        t.resultDialog!!.dismiss()
        updates!!.onLocationResult(LocationResult.create(listOf(fix(6.9271, 79.8612)))) // Colombo Fort, about 3 km away
        ShadowToast.reset()
        log(t, "Back from the client")
        SignInFlow.idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("You are not at an allowed location", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_txt).text.toString())
        assertEquals(3, TimeApi.logs.size)
    }

    @Test
    fun aFixOutsideTheGeofenceIsRefused() {
        device()
        val t = open(fix(6.9271, 79.8612)) // Colombo Fort, about 3 km away
        log(t, "Early start")
        SignInFlow.idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("You are not at an allowed location", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_txt).text.toString())
        assertEquals(2, TimeApi.logs.size) // the seed's two
    }

    @Test
    fun aMockLocationIsRefused() {
        device()
        val t = open(fix(6.9025, 79.8531).apply { isMock = true })
        SignInFlow.idleUntil { t.isFinishing }
        assertEquals("Mock location detected. Please turn it off", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_txt).text.toString())
    }

    /** The Assistant's check-in with a mock fix: the screen closes and logs nothing, once the allowed locations are in too. */
    @Test
    fun aMockLocationIsNotLoggedByTheAssistantsCheckIn() {
        device()
        val t = open(fix(6.9025, 79.8531).apply { isMock = true }, checkInLink = true)
        SignInFlow.idleUntil { t.isFinishing && t.viewModel.isNotifyEnabled }
        val settled = System.currentTimeMillis() + 2000
        SignInFlow.idleUntil { System.currentTimeMillis() > settled }
        assertEquals(2, TimeApi.logs.size) // the seed's two
    }

    /** Back from the date settings with automatic time turned on: the screen is still there and the log goes through. */
    @Test
    fun backFromTheDateSettingsTheLogGoesOn() {
        device()
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 0)
        val t = open(fix(6.9025, 79.8531))
        log(t, "Early start")
        SignInFlow.idleUntil { question() == t.getString(R.string.time_enable_location_txt) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        val settings = shadowOf(t).nextStartedActivityForResult.intent
        screen.pause().stop()
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        shadowOf(t).receiveResult(settings, Activity.RESULT_CANCELED, null)
        screen.start().resume()
        assertFalse(t.isFinishing)
        log(t, "Early start")
        SignInFlow.idleUntil { TimeApi.logs.size == 3 }
    }

    @Test
    fun withoutAutomaticTimeTheLogWaitsForTheDateSettings() {
        device()
        Settings.Global.putInt(ApplicationProvider.getApplicationContext<Application>().contentResolver, Settings.Global.AUTO_TIME, 0)
        val t = open(fix(6.9025, 79.8531)) // inside the geofence: only the device's clock holds the log
        log(t, "Early start")
        SignInFlow.idleUntil { question() == t.getString(R.string.time_enable_location_txt) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(t).nextStartedActivityForResult.intent.action)
        assertEquals(2, TimeApi.logs.size) // the seed's two
    }

    /** A face as the camera sees it (a JPEG): a head whose eyes sit [eyes] px apart, so that two values make two people. */
    private fun face(eyes: Int): ByteArray {
        val image = java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { fillOval(8, 4, 32, 40); color = java.awt.Color.BLACK; fillOval(21 - eyes / 2, 16, 6, 6); fillOval(21 + eyes / 2, 16, 6, 6) }
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    /** Face check-in, on for the company and the employee, who has no face yet: the face is enrolled; another face is refused, unlogged; the enrolled one checks in. */
    @Test
    @Config(shadows = [CameraStandIn.Device::class, CameraStandIn.Session::class, CameraStandIn.Frame::class])
    fun aFaceIsEnrolledThenOnlyItChecksIn() {
        val state = StandInServer.state()
        val me = state.employee(1001).apply { addProperty("faceAuthRights", true) }
        state.companyOf(me).getAsJsonArray("appSettings").map { it.asJsonObject }.first { it["keyName"].asString == "EnableFaceCheckin" }
            .addProperty("value", "1")
        device()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        CameraStandIn.install()
        CameraStandIn.photo = face(16)
        val t = open(fix(6.9025, 79.8531))
        CameraStandIn.showPreview(t.binding.texture)
        SignInFlow.idleUntil { question() == "Register your face?" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        SignInFlow.tap(t.binding.captureButton)
        SignInFlow.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); question() == "Face registered. Please scan again" } // after a 1 s countdown
        assertTrue(me["faceAuthorization"].asJsonObject["hasRegistered"].asBoolean) // person made, the photo added, its id saved (/timelogs/faceauth)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        fun checkIn(photo: ByteArray, result: String) {
            CameraStandIn.photo = photo
            SignInFlow.tap(t.binding.captureIcon)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
            SignInFlow.idleUntil { t.binding.resultText.text.toString() == result }
        }
        checkIn(face(24), "Face did not match") // someone else
        SignInFlow.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); question() == t.getString(R.string.time_face_confirm_fail) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        assertEquals(2, TimeApi.logs.size) // the seed's two
        checkIn(face(16), "Face matched") // the enrolled face, verified, and a log type picked
        SignInFlow.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.recycler_view) != null }
        pick("Face check-in")
        SignInFlow.idleUntil { TimeApi.logs.size == 3 }
        assertEquals(listOf("IN", "Face check-in"), listOf("inOutType", "comment").map { TimeApi.logs.last()[it].asString })
    }

    private fun question() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.heading)?.text?.toString()

    /** Check in from the Assistant's slice: the slice shows loading, logs the clocking, then shows the stats. */
    @Test
    fun checkInFromTheSlice() {
        signIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix(6.9025, 79.8531))
        val provider = Robolectric.buildContentProvider(HCMSliceProvider::class.java).create("com.obladex.hcmv3.slices").get()
        val uri = Uri.parse("content://com.obladex.hcmv3.slices/checkin")
        assertEquals("header: Loading… | ", provider.onBindSlice(uri).items.first())
        SignInFlow.idleUntil { TimeApi.logs.size == 3 }
        val l = TimeApi.logs.last()
        assertEquals(listOf("1001", "IN", "1", "1", "6.9025", "79.8531"),
            listOf("employeeCode", "inOutType", "shiftCode", "captureTypeCode", "latitude", "longitude").map { l[it].asString })
        SignInFlow.idleUntil { HCMSliceProvider.debugEnabled }
        assertEquals("header: Attendance | ", provider.onBindSlice(uri).items.first())
    }
}
