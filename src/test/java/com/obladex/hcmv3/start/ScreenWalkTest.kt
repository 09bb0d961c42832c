/*
 * Walks the app from its launch screen on a 360 by 740 dp phone: sign-in through SignInFlow, then
 * each dashboard tile and, from the screens those open, the controls listed in ways. touch sends a
 * real down and up at a control's middle and records a fault when another view would take it. look
 * dumps the window's view tree, records used controls that have no size or lie outside the screen
 * or their scrolling parent, and writes a text file and a PNG per screen to target/walk. Faults
 * pile up in one list across the whole walk and are checked once at the end, so a single failure
 * lists every problem.
 */
package com.obladex.hcmv3.start

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
import com.obladex.hcmv3.thingstodo.TodoFlow
import com.obladex.hcmv3.ui.activity.DashBoardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.io.File
import java.time.Duration
import java.time.LocalDate

/**
 * The walk from the start on a 360 by 740 dp phone: sign-in, the dashboard and each tile's screen, reached by touches
 * at the controls' places. Every control or text that the code uses must have a size, lie on the screen (or in its
 * scrolling parent) and take the touch meant for it. Each screen's picture and views go to target/walk/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {
    /**
     * Shared by touch, follow and look, and only read at the end of the test.
     */
    private val faults = mutableListOf<String>()
    /**
     * Numbers the output files in walk order, so they sort as they were taken.
     */
    private var shot = 0

    @Before fun start() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // Clears an earlier run's pictures; look recreates the folder with mkdirs.
        StandInServer.start(); SignInFlow.installBrowser(); File("target/walk").deleteRecursively()
        TodoFlow.pendingLeave(5001, 1001, LocalDate.now().plusDays(7).toString()) // a request for the manager to approve
    }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun everyScreenWithinTouchesOfTheStartIsUsable() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The activity is taken from the launch intent, so the walk starts where the system would.
        val splash = Robolectric.buildActivity(Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .component!!.className).asSubclass(Activity::class.java)).setup().get()
        // peek leaves the intent in place, so SignInFlow.start can consume it and check its class.
        SignInFlow.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val login = SignInFlow.start(splash, LoginActivity::class.java)
        look("LoginActivity", login.window.decorView)
        login.binding.emailInput.setText("acme")
        // A tap at the button's place rather than performClick, so the touch check applies to
        // sign-in too.
        touch(login, login.binding.sendCodeButton)
        SignInFlow.idleUntil { login.authStateRef.get() != null }
        look("LoginActivity", login.window.decorView)
        // Passing touch makes the sign-in button go through the same placement check.
        SignInFlow.oidc(login, "dilani") { touch(login, it) }
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup().visible().get()
        SignInFlow.idleUntil { dashboard.viewModel.menuAdapter.itemCount > 2 }
        look("DashBoardActivity", dashboard.window.decorView)
        val grid = dashboard.findViewById<RecyclerView>(com.obladex.hcmv3.R.id.recyclerView)
        // scrollToPosition gives each tile a view holder, since the list only binds rows near the
        // screen. A missing holder becomes a fault rather than an exception, and depth 1 means
        // tile screens are followed one level further.
        for (i in 0 until dashboard.viewModel.menuAdapter.itemCount) {
            grid.scrollToPosition(i); idle()
            val tile = grid.findViewHolderForAdapterPosition(i)?.itemView
            if (tile == null) faults += "DashBoardActivity: tile $i has no view" else follow(dashboard, tile, 1)
        }
        // Comparing with an empty string makes the failure message show every fault, one per line.
        assertEquals("", faults.joinToString("\n"))
    }

    /**
     * The controls each screen leads on by (their ids), touched in turn; a screen they start is looked at and left,
     * a dialog they open is looked at and closed.
     */
    private val ways = mapOf(
        "LeaveDashboardActivity" to listOf("cardFirst", "cardSecond", "cardThird", "cardFourth"),
        "NoticeboardActivity" to listOf("title_layout"),
        "ProfileActivity" to listOf("tabLayout3", "educational_info_layout_v4", "educational_info_layout_v17"),
        "ThingsToDoCommonActivity" to listOf("labelView2", "iconImage"),
        "AttendanceDashboardActivity" to listOf("attendanceCard"),
        "TimeLogMapActivity" to listOf("refreshBtn", "log_btn"),
        "PayslipActivity" to listOf("payslipRecycler", "monthRecycler"),
        "ClaimDashboardActivity" to listOf("shadowViewTravel", "shadowViewReimbursement"),
    )

    /** Touches [v] on [from]; looks at the screen or dialog it opens and, [depth] permitting, goes on from there. */
    private fun follow(from: Activity, v: View, depth: Int) {
        // Cleared so that nextStartedActivity afterwards is only what this touch started.
        shadowOf(from).clearNextStartedActivities()
        val before = ShadowDialog.getLatestDialog()
        touch(from, v)
        val next = shadowOf(from).nextStartedActivity
        // A dialog counts only if it is new since the touch and still showing, so an old dismissed
        // one is not looked at again.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }
        when {
            // An intent with no component is not built here; the touch then falls through to the
            // dialog or same-screen case.
            next != null && next.component != null -> {
                // A screen that fails to build is recorded and the walk goes on with the other
                // controls.
                val screen = try {
                    Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                        .setup().visible().get()
                } catch (e: Exception) { faults += "${from.javaClass.simpleName}: ${name(v)} opens ${next.component!!.shortClassName}, which fails: $e"; return }
                settle(); look(screen.javaClass.simpleName, screen.window.decorView)
                // From a tile, depth is 1: the tile's screen follows its ways at depth 0, and
                // those screens are looked at but not followed further.
                if (depth > 0) for (id in ways[screen.javaClass.simpleName].orEmpty()) {
                    // getIdentifier gives 0 for an unknown name, findViewById then gives null, and
                    // that is recorded as "no id".
                    val w = screen.findViewById<View>(screen.resources.getIdentifier(id, "id", screen.packageName))
                    if (w == null) faults += "${screen.javaClass.simpleName}: no $id" else follow(screen, w, depth - 1)
                }
                // The screen is finished so the next control is touched back on [from].
                screen.finish(); idle()
            }
            // The dialog is dismissed so it does not cover the next control's touch.
            dialog != null -> { settle(); look("${from.javaClass.simpleName}-dialog", dialog.window!!.decorView); dialog.dismiss(); idle() }
            else -> { settle(); look(from.javaClass.simpleName + "-" + name(v).substringBefore(':'), from.window.decorView) }
        }
    }

    /** Lets the screen's loads come in. */
    private fun settle() { repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }

    /**
     * Moves the looper's clock half a second, running posted and delayed work such as animations.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    /** A user's tap at [v]'s middle, brought into view first; a fault when another view takes it. */
    private fun touch(a: Activity, v: View) {
        // A second after the previous touch, since the app's safe-click listeners drop quicker
        // taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // immediate = true makes scrolling parents bring the whole view into view before its place
        // is read.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true); idle()
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        // For example, a view at 40,100 of 200x50 is touched at 140,125.
        val x = at[0] + v.width / 2f; val y = at[1] + v.height / 2f
        val root = v.rootView
        val hit = hit(root, x, y)
        // The view that takes the touch may sit inside v (a clickable child) or contain it (v
        // itself not clickable). A zero-size v is always a fault.
        if (v.width == 0 || v.height == 0 || hit == null || (!within(v, hit) && !within(hit, v)))
            faults += "${a.javaClass.simpleName}: ${name(v)} not reached by a touch (${v.width}x${v.height} at $x,$y takes ${hit?.let { name(it) }})"
        // The tap is still sent after a fault, so the walk can go on; a down and an up at one
        // point, 50 ms apart, make a click.
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * True when parent is v itself or one of v's ancestors.
     */
    private fun within(v: View, parent: View): Boolean {
        var p: View? = v
        while (p != null) { if (p === parent) return true; p = p.parent as? View }
        return false
    }

    /** The top clickable view under (x, y). */
    private fun hit(v: View, x: Float, y: Float): View? {
        // Views that are not VISIBLE, and everything inside them, cannot be hit.
        if (v.visibility != View.VISIBLE) return null
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
        // Children are tried last to first, since later children draw on top. The deepest
        // clickable view wins, and a parent is returned only when no child under the point is
        // clickable.
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) hit(v.getChildAt(i), x, y)?.let { return it }
        return if (v.isClickable) v else null
    }

    private fun name(v: View): String {
        // The id's resource name, else the tag, else empty, then the class, e.g.
        // "sendCodeButton:Button". An id with no resource name throws, and runCatching turns that
        // into null.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        return (id ?: v.tag?.toString() ?: "") + ":" + v.javaClass.simpleName
    }

    /** Records the faults of the window at [root] and writes its picture and views. */
    private fun look(screen: String, root: View) {
        idle()
        val pkg = root.context.packageName
        val text = StringBuilder()
        fun visit(v: View, depth: Int, scroller: View?) {
            if (v.visibility != View.VISIBLE) return
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            val shown = (v as? TextView)?.text?.takeIf { it.isNotBlank() }
            text.append("  ".repeat(depth)).append(name(v)).append(" [${at[0]},${at[1]} ${v.width}x${v.height}]")
            if (shown != null) text.append(" \"").append(shown.toString().take(40)).append('"')
            text.append('\n')
            // Used means an id from the app's own package, not the platform's or a library's, or a
            // data binding tag.
            val used = (v.id != View.NO_ID && runCatching { v.resources.getResourcePackageName(v.id) }.getOrNull() == pkg) ||
                (v.tag as? String)?.startsWith("binding_") == true
            // A control shows non-blank text, takes input, shows an image or is clickable.
            val control = shown != null || v is EditText || v is CompoundButton || v is Spinner ||
                (v is ImageView && v.drawable != null) || v.isClickable
            if (used && control) {
                if (v.width == 0 || v.height == 0) faults += "$screen: ${name(v)} is ${v.width}x${v.height}"
                else {
                    // Outside any scroller the view must fit the window. Inside a
                    // HorizontalScrollView only top and bottom are limited; inside any other
                    // scroller only left and right are.
                    val box = if (scroller == null) Rect(0, 0, root.width, root.height)
                    else IntArray(2).also { scroller.getLocationInWindow(it) }.let { s ->
                        if (scroller is HorizontalScrollView) Rect(Int.MIN_VALUE, s[1], Int.MAX_VALUE, s[1] + scroller.height)
                        else Rect(s[0], Int.MIN_VALUE, s[0] + scroller.width, Int.MAX_VALUE) }
                    if (!box.contains(Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)))
                        faults += "$screen: ${name(v)} off the screen [${at[0]},${at[1]} ${v.width}x${v.height}]"
                }
            }
            val scrolls = v is ScrollView || v is NestedScrollView || v is HorizontalScrollView || v is RecyclerView ||
                v is AbsListView || v is ViewPager
            // The nearest scrolling ancestor is passed down, so a view inside a list is judged
            // against that list.
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i), depth + 1, if (scrolls) v else scroller)
        }
        visit(root, 0, null)
        val dir = File("target/walk").apply { mkdirs() }
        // E.g. shot 3 of PayslipActivity gives 03-PayslipActivity.
        val name = "%02d-%s".format(shot++, screen)
        File(dir, "$name.txt").writeText(text.toString())
        // Under the native graphics mode, draw gives the screen's real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
