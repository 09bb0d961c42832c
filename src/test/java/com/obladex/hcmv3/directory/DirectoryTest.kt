package com.obladex.hcmv3.directory

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.Button
import app.contact.TeamContactFragment
import com.obladex.hcmv3.R
import com.obladex.hcmv3.directory.ui.activity.DirectoryActivity
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.team.TeamFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Staff directory (no tile opens it: started from its controller's context): everyone, then a name search. */
@RunWith(RobolectricTestRunner::class)
class DirectoryTest {
    @After fun stop() { StandInServer.stop() }

    @Test
    fun searchNarrowsTheStaff() {
        TeamFlow.signIn("nimal")
        val screen = Robolectric.buildActivity(DirectoryActivity::class.java,
            Intent(DirectoryController.instance!!.context, DirectoryActivity::class.java)).setup().get()
        // Waiting for the full list first ensures the later drop to one contact comes from the
        // search, not from a load still running.
        SignInFlow.idleUntil { screen.viewModel.contacts.size == 3 }
        screen.binding.searchBox.setText("fern")
        SignInFlow.tap(screen.binding.applyButton)
        SignInFlow.idleUntil { screen.viewModel.contacts.size == 1 }
        // Of the three seeded people, only employee E1002 matches "fern".
        assertEquals("E1002", screen.viewModel.contacts[0].employeeNumber)
    }

    /** A search no one matches: the list empties and the empty state shows in its place. */
    @Test
    fun noMatchShowsTheEmptyState() {
        TeamFlow.signIn("nimal")
        val screen = Robolectric.buildActivity(DirectoryActivity::class.java,
            Intent(DirectoryController.instance!!.context, DirectoryActivity::class.java)).setup().get()
        SignInFlow.idleUntil { screen.viewModel.contacts.size == 3 }
        screen.binding.searchBox.setText("zz")
        SignInFlow.tap(screen.binding.applyButton)
        SignInFlow.idleUntil { screen.viewModel.contacts.isEmpty() }
        // Lets a frame pass after the list empties, so the visibilities below reflect the redraw.
        TeamFlow.frame()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(screen.binding.emptyStateView.visibility, screen.binding.emptyView.visibility))
    }

    /** A division with no departments (Finance, the seed's leaf): the department dropdown empties and its row is set to hide. */
    @Test
    fun leafDivisionEmptiesTheDepartments() {
        TeamFlow.signIn("nimal")
        val screen = Robolectric.buildActivity(DirectoryActivity::class.java,
            Intent(DirectoryController.instance!!.context, DirectoryActivity::class.java)).setup().visible().get()
        val divisions = screen.binding.orgLevel1List
        SignInFlow.idleUntil { divisions.adapter.count == 3 }
        divisions.setSelection(1) // Technology
        SignInFlow.layout(divisions)
        // Both conditions must hold: Technology's three departments are in, and a refresh is
        // flagged as running.
        SignInFlow.idleUntil { screen.binding.orgLevel2List.adapter.count == 3 && screen.viewModel.uiState.refreshing == true }
        divisions.setSelection(2) // Finance
        SignInFlow.layout(divisions)
        // refreshing turning false marks the Finance load as finished, after which the department
        // adapter is expected to be empty.
        SignInFlow.idleUntil { screen.viewModel.uiState.refreshing == false }
        assertEquals(0, screen.binding.orgLevel2List.adapter.count)
    }

    /** The first person's Teams page opens a Teams chat with that person's mail address, a plus-addressed one too. */
    @Test
    fun teamsChatGoesToTheMailAddress() {
        TeamFlow.signIn("nimal")
        val mail = StandInServer.state().seed.getAsJsonArray("staff")[0].asJsonObject.getAsJsonArray("contacts")[0].asJsonObject
        // The seed is changed before the screen is built, so the directory's fetch returns the
        // plus-addressed mail.
        mail.addProperty("id", "nimal.perera+hr@acme.example")
        val screen = Robolectric.buildActivity(DirectoryActivity::class.java,
            Intent(DirectoryController.instance!!.context, DirectoryActivity::class.java)).setup().visible().get()
        SignInFlow.idleUntil { screen.viewModel.contacts.size == 3 }
        // Teams is installed
        val teams = ComponentName("com.microsoft.teams", "com.microsoft.teams.Chat")
        shadowOf(screen.packageManager).addActivityIfNotPresent(teams)
        // The Teams activity is registered together with a VIEW filter on the msteams scheme, so
        // the chat intent resolves to a handler.
        shadowOf(screen.packageManager).addIntentFilterForActivity(teams, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("msteams") })
        // Laying out the pager creates its pages, which the wait below needs.
        SignInFlow.layout(screen.binding.viewPager)
        SignInFlow.idleUntil { screen.supportFragmentManager.fragments.any { it is TeamContactFragment && it.view != null } }
        // single() requires exactly one contact page to exist at this point.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<TeamContactFragment>().single()
        SignInFlow.tap(page.requireView().findViewById<Button>(R.id.mActionButton))
        val chat = shadowOf(screen).nextStartedActivity
        // The users parameter of the chat intent must carry the address unchanged, plus sign
        // included.
        assertEquals("nimal.perera+hr@acme.example", chat.data!!.getQueryParameter("users"))
    }
}
