package com.obladex.hcmv3.shell

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import com.obladex.hcmv3.R
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.ui.activity.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

/** Profile (dashboard tile 8): GET /profile fills the signed-in employee's header and the personal and educational tabs; tapping the second tab shows its page and moves the indicator to it. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Before fun start() { StandInServer.start() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun showsTheSignedInProfile() {
        val dashboard = ShellFlow.dashboard()
        ShellFlow.tile(dashboard, 8)
        val profile = SignInFlow.start(dashboard, ProfileActivity::class.java)
        SignInFlow.idleUntil { profile.binding.tabLayout.tabCount == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("Nimal Perera", profile.binding.subtitleView.text)
        // requireView throws if the fragment has no view yet, which is why the waits above come
        // first.
        val personal = DataBindingUtil.getBinding<app.databinding3.ProfileDetailBinding>(profile.tabAdapter!!.getItem(0).requireView())!!
        assertEquals("Software Engineer", personal.designationText.text)
        assertEquals("Dilani Fernando", personal.reportingPersonText.text)
        val education = DataBindingUtil.getBinding<app.binding.ProfileDetailBinding>(profile.tabAdapter!!.getItem(1).requireView())!!
        assertEquals("BSc Computer Science", education.qualificationName.text)
        SignInFlow.tap(profile.binding.tabLayout.getTabAt(1)!!.view)
        assertEquals(1, profile.binding.viewPager.currentItem)
        // Each tab layout carries its own selected_tab_item; after the tap, the first tab's marker
        // is invisible and the second's is visible.
        assertEquals(View.INVISIBLE, profile.headerLayout!!.findViewById<View>(R.id.selected_tab_item).visibility)
        assertEquals(View.VISIBLE, profile.footerLayout!!.findViewById<View>(R.id.selected_tab_item).visibility)
    }
}
