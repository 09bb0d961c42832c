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

    /** The views of [type] on [activity]'s screen, in layout order (views the layouts give no id). */
    fun <V : View> views(activity: Activity, type: Class<V>): List<V> {
        fun walk(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return walk(activity.window.decorView).filterIsInstance(type)
    }

}
