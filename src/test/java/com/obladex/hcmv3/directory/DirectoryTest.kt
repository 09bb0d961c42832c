package com.obladex.hcmv3.directory

import android.content.Intent
import android.view.View
import com.obladex.hcmv3.directory.ui.activity.DirectoryActivity
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.team.TeamFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        SignInFlow.idleUntil { screen.viewModel.contacts.size == 3 }
        screen.binding.searchBox.setText("fern")
        SignInFlow.tap(screen.binding.applyButton)
        SignInFlow.idleUntil { screen.viewModel.contacts.size == 1 }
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
        TeamFlow.frame()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(screen.binding.emptyStateView.visibility, screen.binding.emptyView.visibility))
    }
}
