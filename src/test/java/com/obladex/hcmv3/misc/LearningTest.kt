package com.obladex.hcmv3.misc

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import com.obladex.hcmv3.learning.LearningController
import com.obladex.hcmv3.learning.ui.activity.TrainingProgramActivity
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.attendance.ProgramData
import app.binding.list.CardListBindingBase
import app.binding.list.ViewBindingBase
import com.obladex.hcmv3.start.CameraStandIn
import org.robolectric.annotation.Config
import app.binding.list.ScanDetailBindingBase
import android.widget.Button
import org.robolectric.shadows.ShadowDialog
import com.obladex.hcmv3.AppController
import com.obladex.hcmv3.learning.ui.activity.ScanAndMarkAttendanceActivity
import com.obladex.hcmv3.learning.ui.activity.ScanDashboardActivity
import com.obladex.hcmv3.learning.ui.activity.TrainingProgramsDetailsActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * Training programmes (no tile opens them: TrainingProgramActivity started from LearningController's context): its
 * tabs count the year's programmes; the scheduled tab opens a programme's details, the ongoing tab a batch's attendance.
 */
@RunWith(RobolectricTestRunner::class)
class LearningTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser(); thisYearsStarts() }

    /** The screen asks for this year's programmes (by start): on Jan 1 the ongoing batch starts today, on Dec 30 the scheduled one tomorrow. */
    private fun thisYearsStarts() {
        val today = java.time.LocalDate.now()
        if (today.dayOfYear == 1) training(21).addProperty("startOffset", 0)
        if (today.plusDays(2).year != today.year) training(31).apply { addProperty("startOffset", 1); addProperty("endOffset", 2) }
    }
    @After fun stop() { StandInServer.stop() }

    private fun training(batch: Int) = StandInServer.state().seed.getAsJsonArray("trainings").map { it.asJsonObject }
        .first { it["trainingBatchId"].asInt == batch }

    /** The programmes screen once its three tabs are in. */
    private fun programs(): TrainingProgramActivity {
        val screen = Robolectric.buildActivity(TrainingProgramActivity::class.java,
            Intent(LearningController.instance!!.context, TrainingProgramActivity::class.java)).setup().visible().get()
        SignInFlow.idleUntil { screen.binding.pager.adapter?.count == 3 }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return screen
    }

    /** The scheduled tab's programme opened: its details screen and binding. */
    private fun scheduledDetails(screen: TrainingProgramActivity): Pair<TrainingProgramsDetailsActivity, ScanDetailBindingBase> {
        val list = MiscFlow.views(screen, RecyclerView::class.java).first { it.adapter is app.list2.ScheduledProgramAdapter } // the scheduled tab
        SignInFlow.layout(list)
        SignInFlow.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val details = Robolectric.buildActivity(TrainingProgramsDetailsActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent)
            .setup().visible().get()
        return details to DataBindingUtil.getBinding<ScanDetailBindingBase>(details.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    @Test
    fun notifyMeOfAScheduledProgramme() {
        SignInFlow.dashboard()
        val screen = programs()
        val counts = (0..2).map { screen.binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.bg1).text.toString() }
        assertEquals(listOf("01", "01"), counts.take(2)) // one ongoing, one scheduled
        val (details, binding) = scheduledDetails(screen)
        assertEquals("Leading teams", details.intent.getSerializableExtra("programData").let { it as ProgramData }.trainingName)
        assertEquals("Lanka Institute of Management", binding.titleText.text.toString())
        binding.menuIcon.performClick()
        SignInFlow.idleUntil { training(31)["notified"].asJsonArray.size() == 1 }
        assertEquals(1001, training(31)["notified"].asJsonArray[0].asInt)
        SignInFlow.tap(binding.menuIcon)   // already notified: the bell turns it off
        SignInFlow.idleUntil { SignInFlow.toastText() == details.getString(R.string.notification_disabled) }
        assertEquals(0, training(31)["notified"].asJsonArray.size())
    }

    /** The scheduled programme's count-down runs out while its details show: the end line turns to "time ended", the bell goes. */
    @Test
    fun countDownEndsOnTheDetailsScreen() {
        SignInFlow.dashboard()
        val (details, binding) = scheduledDetails(programs())
        assertEquals(details.getString(R.string.on_until_class_ends), binding.noteText.text.toString())
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofDays(4)) // past its start (in two days)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf(details.getString(R.string.time_ended), View.GONE), listOf(binding.noteText.text.toString(), binding.expandIcon.visibility))
    }

    @Test
    fun attendAnOngoingOnlineBatch() {
        SignInFlow.dashboard()
        val screen = programs()
        SignInFlow.tap(screen.findViewById<View>(R.id.copyTextCopy)) // the ongoing tab's batch
        val page = Robolectric.buildActivity(ScanDashboardActivity::class.java,
            shadowOf(ApplicationProvider.getApplicationContext<AppController>()).nextStartedActivity).setup().visible().get()
        val binding = DataBindingUtil.getBinding<CardListBindingBase>(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.rightCard.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(2131362053).performClick()
        SignInFlow.idleUntil { training(21)["attended"].asJsonArray.size() == 1 }
        assertEquals(1001, training(21)["attended"].asJsonArray[0].asInt)
        SignInFlow.idleUntil { page.isFinishing } // "attendOnline" done: the page closes
    }

    /** The batch has ended by the time "attend" is tapped: the server's refusal shows, nothing is marked and the page stays. */
    @Test
    fun attendanceAfterTheBatchEndedIsRefused() {
        SignInFlow.dashboard()
        SignInFlow.tap(programs().findViewById<View>(R.id.copyTextCopy))
        val page = Robolectric.buildActivity(ScanDashboardActivity::class.java,
            shadowOf(ApplicationProvider.getApplicationContext<AppController>()).nextStartedActivity).setup().visible().get()
        training(21).addProperty("endOffset", -1)   // it ended yesterday
        DataBindingUtil.getBinding<CardListBindingBase>(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.rightCard.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(2131362053).performClick()
        SignInFlow.idleUntil { SignInFlow.toastText()?.trim() == "This training is not running today" }
        assertEquals(0, training(21)["attended"].asJsonArray.size())
        assertEquals(false, page.isFinishing)
    }

    /** The scan button starts the camera's QR analysis; a code the server refuses stops it until the button is tapped again. */
    @Test
    @Config(shadows = [CameraStandIn.Device::class, CameraStandIn.Session::class])
    fun attendAnOnsiteBatchByItsQrCode() {
        shadowOf(ApplicationProvider.getApplicationContext<AppController>()).grantPermissions(android.Manifest.permission.CAMERA)
        CameraStandIn.install(android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK)
        SignInFlow.dashboard()
        val screen = programs()
        SignInFlow.tap(screen.findViewById<View>(R.id.copyTextCopy))
        val page = Robolectric.buildActivity(ScanDashboardActivity::class.java,
            shadowOf(ApplicationProvider.getApplicationContext<AppController>()).nextStartedActivity).setup().visible().get()
        SignInFlow.tap(DataBindingUtil.getBinding<CardListBindingBase>(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.leftCard)
        val scan = Robolectric.buildActivity(ScanAndMarkAttendanceActivity::class.java, shadowOf(page).nextStartedActivity).setup().visible().get()
        val camera = scan.viewModel
        fun scanning() = camera.scanResult?.let { camera.barcodeScannerClient!!.isBound(it) } == true
        SignInFlow.idleUntil { camera.barcodeScannerClient != null } // the camera is ready
        val button = SignInFlow.binding<ViewBindingBase>(scan).contentLayout
        SignInFlow.tap(button) // start scanning
        SignInFlow.idleUntil { scanning() }
        scanned(scan, """{"verification":"other","batchId":21}""") // not the app's code: passed over
        scanned(scan, """{"verification":"mihcm","batchId":31}""") // a batch that starts later: refused by the server
        SignInFlow.idleUntil { SignInFlow.toastText()?.trim() == "This training is not running today" }
        assertEquals(false, scanning())
        SignInFlow.tap(button) // scan again
        SignInFlow.idleUntil { scanning() }
        scanned(scan, """{"verification":"mihcm","batchId":21}""")
        SignInFlow.idleUntil { scan.isFinishing }
        assertEquals(listOf(1001), training(21)["attended"].asJsonArray.map { it.asInt })
        assertEquals(0, training(31)["attended"].asJsonArray.size())
    }

    /**
     * ML Kit's detector stands in (it is native code; the camera stand-in sends the analysis no frames): the analyzer's
     * result listener gets a frame whose one QR code reads [payload].
     */
    private fun scanned(scan: ScanAndMarkAttendanceActivity, payload: String) {
        fun <T> standIn(type: Class<T>, answer: (String) -> Any?): T =
            type.cast(java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) })
        val code = com.google.mlkit.vision.barcode.common.Barcode(standIn(com.google.mlkit.vision.barcode.common.internal.BarcodeSource::class.java) {
            when (it) { "getValueType" -> com.google.mlkit.vision.barcode.common.Barcode.TYPE_TEXT; "getFormat" -> com.google.mlkit.vision.barcode.common.Barcode.FORMAT_QR_CODE
                "getRawValue", "getDisplayValue" -> payload; else -> null } })
        val frame = standIn(androidx.camera.core.ImageProxy::class.java) { null }
        app.attendance.ScanResultListener(frame, scan.viewModel).onComplete(com.google.android.gms.tasks.Tasks.forResult<Any>(listOf(code)))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
