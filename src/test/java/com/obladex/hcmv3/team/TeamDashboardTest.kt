/*
 * One Robolectric test signs in as "dilani", builds TeamDashboardActivity and waits until its
 * second card is visible. It then taps the first card and checks that the screen started next is
 * TeamContactActivity.
 */
package com.obladex.hcmv3.team

import android.view.View
import app.databinding3.AbstractTeamDashboardBinding
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.team.ui.activity.TeamContactActivity
import com.obladex.hcmv3.team.ui.activity.TeamDashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Team dashboard: the attendance card shows for a role with the right on object 26; the members card opens the members. */
@RunWith(RobolectricTestRunner::class)
class TeamDashboardTest {
    @After fun stop() { StandInServer.stop() }

    @Test
    fun cardsFollowTheRoleRight() {
        TeamFlow.signIn("dilani")
        val screen = Robolectric.buildActivity(TeamDashboardActivity::class.java).setup().get()
        val b = SignInFlow.binding<AbstractTeamDashboardBinding>(screen)
        // The second card's visibility is only set once the role's right has loaded. Waiting here
        // ensures the dashboard has loaded before the tap.
        SignInFlow.idleUntil { b.mSecondCard.visibility == View.VISIBLE }
        SignInFlow.tap(b.mFirstCard)
        // component is non-null because the dashboard starts the members screen by class.
        assertEquals(TeamContactActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
