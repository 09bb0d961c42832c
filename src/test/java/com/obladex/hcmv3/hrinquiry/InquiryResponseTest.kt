package com.obladex.hcmv3.hrinquiry

import android.content.Intent
import androidx.core.content.FileProvider
import android.widget.Button
import java.io.File
import android.widget.EditText
import app.binding2.ProfileDetailBinding
import app.documents.RequestListAdapter
import app.rating.RequestListModel
import com.obladex.hcmv3.R
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.syvetec.SyveTecController
import com.obladex.hcmv3.syvetec.ui.activity.SyveTecResponseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/**
 * An HR inquiry's responses, a response's attachment and the inquiry's rating. Nothing in the app starts SyveTecResponseActivity (its inquiry list
 * screen is not in the code), so the test starts it as that list would: with the inquiry as "syveTecRequestListModel".
 */
@RunWith(RobolectricTestRunner::class)
class InquiryResponseTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun responsesAreReadAndTheInquiryRated() {
        SignInFlow.dashboard("nimal")
        val inquiry = RequestListModel(1, "Salary certificate", "I need a salary certificate.", "2026-01-05T10:00:00", "Responded", 0.0, true, 1, false)
        val screen = Robolectric.buildActivity(SyveTecResponseActivity::class.java,
            Intent(SyveTecController.instance!!.context, SyveTecResponseActivity::class.java).putExtra("syveTecRequestListModel", inquiry))
            .setup().visible().get()
        val b = SignInFlow.binding<ProfileDetailBinding>(screen)
        SignInFlow.idleUntil { b.reviewList.adapter!!.itemCount == 2 }
        SignInFlow.layout(b.reviewList)
        val row = (b.reviewList.findViewHolderForAdapterPosition(0) as RequestListAdapter.ViewHolder).binding
        assertEquals(listOf("Dilani Fernando", "Your certificate is attached."), listOf(row.nameText.text, row.subtitleText.text).map { it.toString() })

        // the response's attachment is fetched, written to the attachments folder and opened in a viewer
        SignInFlow.layout(row.recycler)
        val app = shadowOf(screen.application)
        app.clearNextStartedActivities() // the dashboard's permission request
        // FileProvider keeps an earlier test's cache root in a static map; each Robolectric test has its own
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        SignInFlow.tap(row.recycler.findViewHolderForAdapterPosition(0)!!.itemView)
        SignInFlow.idleUntil { app.peekNextStartedActivity() != null }
        val view = app.nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "text/plain"), listOf(view.action, view.type))
        assertEquals("Salary certificate for Nimal Perera", File(screen.externalCacheDir, "MI_HCM/Attachments/salary-certificate.txt").readText())

        b.ratingBar.onRatingBarChangeListener.onRatingChanged(b.ratingBar, 4f, true)
        SignInFlow.tap(b.actionText)
        val dialog = ShadowDialog.getLatestDialog()
        SignInFlow.tap(dialog.findViewById<Button>(R.id.ratingSubmit))
        assertEquals("Please enter a comment", SignInFlow.toastText())
        dialog.findViewById<EditText>(R.id.ratingComment).setText("Quick and clear, thanks.")
        SignInFlow.tap(dialog.findViewById<Button>(R.id.ratingSubmit))
        SignInFlow.idleUntil { shadowOf(screen).resultIntent?.getStringExtra("result") == "1002" }
        val stored = StandInServer.state().seed.getAsJsonArray("inquiries")[0].asJsonObject
        assertEquals(listOf("4.0", "Quick and clear, thanks.", "true"), listOf("rating", "ratingComment", "submitted").map { stored[it].asString })
    }
}
