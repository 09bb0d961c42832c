package com.obladex.hcmv3.misc

import android.app.Application
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import com.obladex.hcmv3.noticeboard.ui.activity.NoticeboardActivity
import com.obladex.hcmv3.noticeboard.ui.activity.PdfViewerActivity
import com.obladex.hcmv3.start.SignInFlow
import app.viewer.PdfBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.obladex.hcmv3.ui.activity.DashBoardActivity
import standin.StandInServer

/** Noticeboard from its dashboard tile: notices by type, a notice's PDF (read, its two pages counted), consent to a notice that asks it. */
@RunWith(RobolectricTestRunner::class)
class NoticeboardTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    private fun notice(code: Int) = StandInServer.state().seed.getAsJsonArray("notices").map { it.asJsonObject }
        .first { it["documentCode"].asInt == code }

    @Test
    fun openAndConsentToANotice() {
        val board = SignInFlow.tile(SignInFlow.dashboard(), 10102, NoticeboardActivity::class.java)
        val list = board.findViewById<RecyclerView>(R.id.secondary_title)
        SignInFlow.idleUntil { list.adapter!!.itemCount == 2 }
        SignInFlow.layout(list)
        val policies = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Policies", policies.findViewById<TextView>(R.id.title_layout).text.toString())
        policies.performClick()
        SignInFlow.layout(list)
        val documents = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.bind_recycler_view)
        SignInFlow.layout(documents)
        documents.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        SignInFlow.idleUntil { notice(502)["readBy"].asJsonArray.size() == 1 }
        val pdf = SignInFlow.start(board, PdfViewerActivity::class.java)
        assertEquals("1 / 2", SignInFlow.binding<PdfBinding>(pdf).pageCount.text.toString())
        val consent = MiscFlow.views(pdf, android.widget.Button::class.java)[0]
        SignInFlow.idleUntil { consent.visibility == View.VISIBLE }
        assertEquals("Accept", consent.text.toString())
        consent.performClick()
        SignInFlow.idleUntil { notice(502).has("consentedBy") }
        assertEquals(1001, notice(502)["consentedBy"].asJsonArray[0].asInt)
        // opened again once consented: the server says so, and the consent is not asked again
        val again = SignInFlow.binding<PdfBinding>(Robolectric.buildActivity(PdfViewerActivity::class.java, pdf.intent).setup().visible().get())
        SignInFlow.idleUntil { again.metadata.attachmentsVisible != null }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(false, View.GONE), listOf(again.metadata.attachmentsVisible, again.button.visibility))
    }

    /**
     * A notice that needs consent and isn't read yet: the dashboard opens it in consent mode, straight to its PDF —
     * on a later start (the first one stores the company logo, a branch the code takes instead).
     */
    @Test
    fun consentNoticeFromTheDashboard() {
        // FileProvider keeps the first test's cache root in a static map; each Robolectric test has its own
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        SignInFlow.dashboard()
        Robolectric.buildActivity(DashBoardActivity::class.java).setup().visible()
        val notice = started(NoticeboardActivity::class.java)
        assertEquals("consent", notice.getStringExtra("type"))
        Robolectric.buildActivity(NoticeboardActivity::class.java, notice).setup().visible()
        val pdf = Robolectric.buildActivity(PdfViewerActivity::class.java, started(PdfViewerActivity::class.java)).setup().visible().get()
        val consent = MiscFlow.views(pdf, android.widget.Button::class.java)[0]
        SignInFlow.idleUntil { consent.visibility == View.VISIBLE }
        consent.performClick()
        SignInFlow.idleUntil { notice(502).has("consentedBy") }
    }

    /** The next screen of [type] the app starts (the permission and sign-in screens started meanwhile are passed over). */
    private fun started(type: Class<*>): Intent {
        var found: Intent? = null
        SignInFlow.idleUntil { shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity?.takeIf { it.component?.className == type.name }?.also { found = it } != null }
        return found!!
    }
}
