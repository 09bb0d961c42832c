package com.obladex.hcmv3.thingstodo

import android.app.NotificationManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.LeaveDetailsAdapter
import com.google.firebase.messaging.RemoteMessage
import com.obladex.hcmv3.R
import com.obladex.hcmv3.fcm.NotifiFirebaseMessagingService
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.thingstodo.ui.activity.ThingsToDoCommonActivity
import com.obladex.hcmv3.ui.activity.SplashActivity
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
import ui.swipe.ItemSwipeCallbackPrimary

/** The approver's list from the dashboard's things-to-do tile: the stand-in's pending leaves, one approved and one returned by a swipe, the list pruned; its next batch; from a notification. */
@RunWith(RobolectricTestRunner::class)
class ThingsToDoListTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun approvingPrunesTheList() {
        val nimals = TodoFlow.pendingLeave(6001, 1001, "2026-12-21")
        val ashans = TodoFlow.pendingLeave(6002, 1003, "2026-12-22")
        // Waits until exactly one group has loaded; both leaves fall into it because pendingLeave
        // gives each module 2 and object 20.
        val todo = TodoFlow.approvals("dilani")
        // The group's count is shown padded to two digits: two leaves read "02", one reads "01".
        assertEquals("02", TodoFlow.group(todo, 0).valueText.text.toString())
        assertEquals("2", todo.binding.titleText.text.toString()) // the overall pending count
        val leaves = TodoFlow.open(todo, 0)
        val adapter = leaves.adapter as LeaveDetailsAdapter
        // Rows keep the seeding order, so row 0 is request 6001 from employee 1001.
        assertEquals(listOf("Nimal Perera", "Ashan Silva"), adapter.attachments.map { it!!.title })
        // Calls the callback directly instead of simulating a drag; a LEFT swipe approves, as the
        // status check below shows.
        ItemSwipeCallbackPrimary(adapter).onSwiped(leaves.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        // A swipe only opens a confirmation dialog, and nothing is sent until its yes button is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.yes_btn).performClick()
        // Waits on the view model's count rather than on the views, which lag behind it until the
        // next layout.
        SignInFlow.idleUntil { todo.viewModel.pendingCount == 1 }
        assertEquals("approved", nimals.get("status").asString)
        assertEquals("Request approved", SignInFlow.toastText())
        // Relays out the list so the group's holder is bound again with the new count before it is
        // read.
        SignInFlow.layout(todo.binding.itemList)
        assertEquals("01", TodoFlow.group(todo, 0).valueText.text.toString())
        assertEquals("1", todo.binding.titleText.text.toString())
        // Ashan's, the only row left in the open group, returned by the other swipe: stored rejected, the group gone.
        val rest = TodoFlow.group(todo, 0).recyclerView.also { SignInFlow.layout(it) }
        ItemSwipeCallbackPrimary(rest.adapter as LeaveDetailsAdapter).onSwiped(rest.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.RIGHT)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.yes_btn).performClick()
        SignInFlow.idleUntil { todo.viewModel.pendingCount == 0 }
        // With its last row acted on, the group is removed, leaving no groups.
        assertEquals(listOf("rejected", "Request returned", 0), listOf(ashans.get("status").asString, SignInFlow.toastText(), todo.viewModel.groups.size))
    }

    /** The phone turns on the list: it loads again, and the overall count and the group's rows stay at the two pending leaves. */
    @Test
    fun countKeptWhenTheScreenTurns() {
        TodoFlow.pendingLeave(6001, 1001, "2026-12-21")
        TodoFlow.pendingLeave(6002, 1003, "2026-12-22")
        val home = SignInFlow.dashboard("dilani")
        SignInFlow.tapTile(home, 10101)
        // Robolectric does not launch started activities itself, so the intent the tile started is
        // built into the screen here.
        val screen = Robolectric.buildActivity(ThingsToDoCommonActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible()
        SignInFlow.idleUntil { screen.get().viewModel.groups.size == 1 }
        val firstLoad = ShadowDialog.getLatestDialog()
        screen.recreate()
        // Waits for a dialog other than the first load's that is no longer showing, which is taken
        // as the recreated screen having finished loading.
        SignInFlow.idleUntil { ShadowDialog.getLatestDialog().let { it !== firstLoad && !it.isShowing } }
        val todo = screen.get()
        SignInFlow.layout(todo.binding.itemList)
        assertEquals(listOf("2", 2), listOf(todo.binding.titleText.text.toString(), TodoFlow.open(todo, 0).adapter!!.itemCount))
    }

    /** Eleven pending leaves: the first batch lists ten and offers more; tapping it loads the eleventh (`/thingstodo/20`). */
    @Test
    fun moreLoadsTheNextBatch() {
        // Seeds requests 6001 to 6011, with employees alternating between 1001 (even i) and 1003
        // (odd i), all on the same day.
        for (i in 0 until 11) TodoFlow.pendingLeave(6001 + i, 1001 + 2 * (i % 2), "2026-12-21")
        val todo = TodoFlow.approvals("dilani")
        // The group counts all eleven, but the first batch holds only ten rows.
        assertEquals(listOf("11", 10), listOf(TodoFlow.group(todo, 0).valueText.text.toString(), TodoFlow.open(todo, 0).adapter!!.itemCount))
        val more = TodoFlow.group(todo, 0).titleText
        assertEquals(android.view.View.VISIBLE, more.visibility)
        more.performClick()
        // Waits until all eleven ids are known before laying out, so the holder shows the full
        // batch.
        SignInFlow.idleUntil { todo.viewModel.idsType20.length() == 11 }
        SignInFlow.layout(todo.binding.itemList)
        assertEquals(listOf(11, android.view.View.GONE), TodoFlow.group(todo, 0).run { listOf(recyclerView.adapter!!.itemCount, titleText.visibility) })
    }

    @Test
    fun requestWithdrawnMeanwhileShowsTheServersMessage() {
        val nimals = TodoFlow.pendingLeave(6001, 1001, "2026-12-21")
        TodoFlow.pendingLeave(6002, 1003, "2026-12-22")
        val todo = TodoFlow.approvals("dilani")
        val leaves = TodoFlow.open(todo, 0)
        // Cancels the request on the server after the list loaded, so the screen still offers it
        // as pending.
        nimals.addProperty("status", "cancelled")
        ItemSwipeCallbackPrimary(leaves.adapter as LeaveDetailsAdapter).onSwiped(leaves.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.RIGHT)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.yes_btn).performClick()
        SignInFlow.idleUntil { SignInFlow.toastText()?.trim() == "The request is not waiting for you" }
        // The refused action leaves both requests counted.
        assertEquals(2, todo.viewModel.pendingCount)
    }

    @Test
    fun notificationOpensTheList() {
        TodoFlow.pendingLeave(6001, 1001, "2026-12-21")
        TodoFlow.pendingLeave(6002, 1003, "2026-12-22")
        val home = SignInFlow.dashboard("dilani")
        while (shadowOf(home).nextStartedActivity != null) continue   // the sign-in's and dashboard's own screens
        // ModuleId 2 and ObjectId 20 match the module and object that pendingLeave stores.
        Robolectric.setupService(NotifiFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(mapOf(
            "title" to "Leave request", "body" to "Nimal applied", "NotificationType" to "Leave", "NotificationId" to "1", "ModuleId" to "2", "ObjectId" to "20")))
        val notices = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(NotificationManager::class.java))
        // single() fails unless exactly one notification was posted; its saved intent stands in
        // for the tap that opens the splash.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(notices.allNotifications.single().contentIntent).savedIntent).setup().get()
        SignInFlow.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // the splash's first start: Robolectric hands the newest first, and the splash's own onResume path may start the dashboard after
        val first = generateSequence { shadowOf(splash).nextStartedActivity }.last()
        // The notification leads the splash to the things-to-do screen, not to the dashboard.
        assertEquals(ThingsToDoCommonActivity::class.java.name, first.component!!.className)
        val todo = Robolectric.buildActivity(ThingsToDoCommonActivity::class.java, first).setup().get() // the list it opens: the two pending leaves
        SignInFlow.idleUntil { todo.viewModel.groups.size == 1 }
        SignInFlow.layout(todo.binding.itemList)
        assertEquals("02", TodoFlow.group(todo, 0).valueText.text.toString())
    }
}
