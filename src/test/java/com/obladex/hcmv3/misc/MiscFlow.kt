package com.obladex.hcmv3.misc

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.ui.activity.DashBoardActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Sign-in and dashboard steps the area's tests share (not a test). */
object MiscFlow {
    /** Signs in through the start screens and returns the dashboard once its tiles are in. */
    fun dashboard(user: String? = null): DashBoardActivity {
        return SignInFlow.dashboard(user)
    }

    /** Taps the dashboard tile of menu [id] and starts the screen it asks for, with the intent it gives. */
    fun <T : Activity> tapTile(dashboard: DashBoardActivity, id: Int, type: Class<T>): T {
        val grid = dashboard.findViewById<RecyclerView>(R.id.recyclerView)
        layout(grid)
        shadowOf(dashboard).clearNextStartedActivities() // e.g. a consent notice the dashboard opened itself
        val position = dashboard.viewModel.menuItems.indexOfFirst { it!!.id == id }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return start(dashboard, type)
    }

    /** Lays [list] out tall enough that every row has a view holder. */
    fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
    }

    /** The views of [type] on [activity]'s screen, in layout order (views the layouts give no id). */
    fun <V : View> views(activity: Activity, type: Class<V>): List<V> {
        fun walk(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return walk(activity.window.decorView).filterIsInstance(type)
    }

    /** Starts the activity [from] asked for last. */
    fun <T : Activity> start(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component!!.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }
}
