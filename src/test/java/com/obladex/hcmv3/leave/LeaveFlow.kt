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
        return SignInFlow.start(home, LeaveDashboardActivity::class.java)
    }

}
