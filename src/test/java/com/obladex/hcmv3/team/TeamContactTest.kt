package com.obladex.hcmv3.team

import android.content.Intent
import android.view.View
import app.contact.EmailContactFragment
import app.contact.MessengerContactFragment
import app.databinding3.AbstractTeamDashboardBinding
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.team.ui.activity.TeamContactActivity
import com.obladex.hcmv3.team.ui.activity.TeamDashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Team members: the manager's reports from the dashboard's members card, searched by name; the sheet mails the first member; the sheet follows the search. */
@RunWith(RobolectricTestRunner::class)
class TeamContactTest {
    @After fun stop() { StandInServer.stop() }

    @Test
    fun searchFiltersTheReports() {
        TeamFlow.signIn("dilani")
        val dash = Robolectric.buildActivity(TeamDashboardActivity::class.java).setup().get()
        SignInFlow.tap(SignInFlow.binding<AbstractTeamDashboardBinding>(dash).mFirstCard)
        val screen = Robolectric.buildActivity(TeamContactActivity::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        // allContacts is the unfiltered list; contacts is the filtered one that the search shrinks
        // later on.
        SignInFlow.idleUntil { screen.viewModel.allContacts.size == 2 }
        assertEquals(listOf("Nimal", "Ashan"), screen.viewModel.contacts.map { it.employeeName.substringBefore(' ') })
        // The frame lets the pager attach the page, so single() finds exactly one
        // EmailContactFragment.
        screen.binding.viewPager.currentItem = 3; TeamFlow.frame() // the first member's email page
        val email = screen.supportFragmentManager.fragments.filterIsInstance<EmailContactFragment>().single()
        SignInFlow.tap(email.binding.mActionButton)
        // The started intent wraps the mail intent in EXTRA_INTENT, and the addresses are read
        // from that inner intent.
        val mail = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("nimal.perera@acme.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // "ash" matches only Ashan, so contacts drops from two to one while allContacts keeps
        // both.
        screen.binding.mSearchInput.setText("ash")
        SignInFlow.idleUntil { screen.viewModel.contacts.size == 1 }
        // The empty layout's visibility changes on a rebind, which needs a frame before it is
        // read.
        TeamFlow.frame()
        assertEquals(View.GONE, screen.binding.mEmptyLayout.visibility)
        SignInFlow.idleUntil { screen.contactAdapter.contacts.size == 1 } // Ashan's one contact fills the sheet
        screen.binding.viewPager.currentItem = 3; TeamFlow.frame() // Ashan's email page, not Nimal's kept one
        assertEquals("ashan.silva@acme.example", screen.supportFragmentManager.fragments.filterIsInstance<EmailContactFragment>().single().contact)
        // "zz" matches neither name, so contacts empties and the empty layout should show.
        screen.binding.mSearchInput.setText("zz")
        SignInFlow.idleUntil { screen.viewModel.contacts.isEmpty() }
        TeamFlow.frame()
        assertEquals(View.VISIBLE, screen.binding.mEmptyLayout.visibility)
    }

    /** A member with no contacts: the sheet's email page has no address ("-") and its button opens no mail. */
    @Test
    fun aMemberWithoutContactsIsNotMailed() {
        TeamFlow.signIn("dilani")
        // Clearing the contacts before the dashboard is built means the loaded member has none at
        // all.
        StandInServer.state().seed.getAsJsonArray("staff")[0].asJsonObject.add("contacts", com.google.gson.JsonArray()) // Nimal's
        val dash = Robolectric.buildActivity(TeamDashboardActivity::class.java).setup().get()
        SignInFlow.tap(SignInFlow.binding<AbstractTeamDashboardBinding>(dash).mFirstCard)
        val screen = Robolectric.buildActivity(TeamContactActivity::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        SignInFlow.idleUntil { screen.viewModel.allContacts.size == 2 }
        screen.binding.viewPager.currentItem = 3; TeamFlow.frame()
        val email = screen.supportFragmentManager.fragments.filterIsInstance<EmailContactFragment>().single()
        // "-" is the placeholder the page shows when there is no address.
        assertEquals("-", email.contact)
        shadowOf(screen).clearNextStartedActivities() // the screen's permission request
        SignInFlow.tap(email.binding.mActionButton)
        // With the earlier starts cleared, a null here means the tap itself started nothing.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /** A phone with no messaging app (a tablet): the sheet's SMS button opens nothing, and the screen stays. */
    @Test
    fun smsWithNoMessagingAppOpensNothing() {
        TeamFlow.signIn("dilani")
        // A mobile entry gives the first member a number for the messenger page to show.
        StandInServer.state().seed.getAsJsonArray("staff")[0].asJsonObject.getAsJsonArray("contacts")
            .add(com.google.gson.JsonParser.parseString("""{ "id": "0771234567", "type": "mobile" }""")) // Nimal's
        val dash = Robolectric.buildActivity(TeamDashboardActivity::class.java).setup().get()
        SignInFlow.tap(SignInFlow.binding<AbstractTeamDashboardBinding>(dash).mFirstCard)
        val screen = Robolectric.buildActivity(TeamContactActivity::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        SignInFlow.idleUntil { screen.viewModel.allContacts.size == 2 }
        screen.binding.viewPager.currentItem = 2; TeamFlow.frame() // the first member's messenger page
        val messenger = screen.supportFragmentManager.fragments.filterIsInstance<MessengerContactFragment>().single()
        assertEquals("0771234567", messenger.contact)
        // With checking on, starting an intent that no activity resolves fails, so the test covers
        // the case where the phone has no messaging app.
        shadowOf(screen.application).checkActivities(true) // nothing handles smsto:
        shadowOf(screen).clearNextStartedActivities()
        SignInFlow.tap(messenger.binding.mRightButton)
        assertNull(shadowOf(screen).nextStartedActivity)
        // The screen should survive the failed start rather than finish.
        assertEquals(false, screen.isFinishing)
    }
}
