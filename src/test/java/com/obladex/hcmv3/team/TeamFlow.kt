package com.obladex.hcmv3.team

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.ui.activity.DashBoardActivity
import standin.StandInServer

/** Starts the stand-in, signs in through the real screens as [user] and opens the dashboard (not a test). */
object TeamFlow {
    fun signIn(user: String?): DashBoardActivity {
        StandInServer.start(); SignInFlow.installBrowser()
        return SignInFlow.dashboard(user)
    }

    /** Lets the next frame draw (bindings rebind on a frame callback). */
    fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
