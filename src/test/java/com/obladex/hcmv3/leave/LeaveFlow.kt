package com.obladex.hcmv3.leave

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obladex.hcmv3.leave.ui.activity.LeaveDashboardActivity
import com.obladex.hcmv3.start.SignInFlow
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the leave tests share (not a test): sign in, the dashboard's Leave tile (menu 5), the screens it opens. */
object LeaveFlow {
    fun dashboard(user: String? = null): LeaveDashboardActivity {
        val home = SignInFlow.dashboard(user)
        // the Leave tile's tap (menu 5)
        app.ui.adapter2.MovieAdapter.clickListener.onItemClick(home.viewModel.menuItems.first { it?.id == 5 })
        return start(home, LeaveDashboardActivity::class.java)
    }

    fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 6000)
    }

    /** Starts the activity [from] asked for last, with the intent it gave. */
    fun <T : Activity> start(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component!!.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    fun <T : ViewDataBinding> binding(a: Activity): T = DataBindingUtil.getBinding<T>(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** A user's tap, a second after any before (safe-click listeners drop quicker taps). */
    fun tap(v: View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); v.performClick() }
}
