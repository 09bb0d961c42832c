/*
 * Robolectric tests of a team member's profile, reached the way a user would: sign in as "dilani",
 * tap the team dashboard's first card, wait for both members, then tap the first row's call
 * button. The profile activity is built from the intent recorded in the application's started
 * list. Seed changes to employee 1001 go in after sign-in and before navigating, so the profile
 * loads them. A tab count of two marks the profile as loaded, and a further frame lets the
 * bindings draw before views are read.
 */
package com.obladex.hcmv3.team

import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import app.databinding3.AbstractTeamDashboardBinding
import com.obladex.hcmv3.R
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.team.ui.activity.TeamContactActivity
import com.obladex.hcmv3.team.ui.activity.TeamDashboardActivity
import com.obladex.hcmv3.team.ui.activity.TeamProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** A member's profile: a member's profile button opens it; its tabs show that member's record. */
@RunWith(RobolectricTestRunner::class)
class TeamProfileTest {
    @After fun stop() { StandInServer.stop() }

    @Test
    fun aMembersProfileShowsTheirRecord() {
        TeamFlow.signIn("dilani")
        val dash = Robolectric.buildActivity(TeamDashboardActivity::class.java).setup().get()
        SignInFlow.tap(SignInFlow.binding<AbstractTeamDashboardBinding>(dash).mFirstCard)
        val members = Robolectric.buildActivity(TeamContactActivity::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        SignInFlow.idleUntil { members.viewModel.allContacts.size == 2 }
        TeamFlow.frame()
        // The first row (position 0) is Nimal, employee 1001, as the earlier members list order
        // shows.
        val row = members.binding.contactList.findViewHolderForAdapterPosition(0)!!.itemView
        SignInFlow.tap(row.findViewById<ImageView>(R.id.callButton))
        // The started intent is read from the application's list rather than the members
        // activity's.
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val screen = Robolectric.buildActivity(TeamProfileActivity::class.java, started).setup().get()
        SignInFlow.idleUntil { screen.binding.tabLayout.tabCount == 2 }
        // The id travels as the string "1001", not as an int.
        assertEquals("1001", started.getStringExtra("employeeId"))
        TeamFlow.frame()
        // The designation text is trimmed before comparing, so padding around it does not matter.
        assertEquals("Software Engineer", screen.findViewById<TextView>(R.id.designationText).text.trim())
        assertEquals("BSc Computer Science", screen.findViewById<TextView>(R.id.qualificationName).text)
    }

    /** A member whose lowest org level is not filled in: the levels above it show, with no comma after the last. */
    @Test
    fun anUnfilledOrgLevelLeavesNoTrailingComma() {
        TeamFlow.signIn("dilani")
        // Employee 1001 is the first member. It gets one filled level, then a level with both
        // fields empty.
        val levels = StandInServer.state().employee(1001).getAsJsonArray("orgLevels")
        levels.add(JsonParser.parseString("""{ "orgEntity": "Platform", "levelName": "Section" }"""))
        levels.add(JsonParser.parseString("""{ "orgEntity": "", "levelName": "" }"""))
        val screen = openFirstMembersProfile()
        // With Engineering/Department already seeded, adding Platform/Section joins to
        // "Engineering,Platform", and the empty level adds nothing, not even a trailing comma.
        assertEquals(listOf("Engineering,Platform", "Department,Section"),
            listOf(R.id.orgEntityText, R.id.levelNameText).map { screen.findViewById<TextView>(it).text.trim().toString() })
    }

    /** A member with two skills: the next-skill arrow shows the second. */
    @Test
    fun theNextSkillArrowShowsTheSecondSkill() {
        TeamFlow.signIn("dilani")
        // The new skill goes after the seeded one, so Kotlin is still shown first.
        StandInServer.state().employee(1001).getAsJsonArray("skills")
            .add(JsonParser.parseString("""{ "category": "Leadership", "skill": "Mentoring", "description": "New engineers" }"""))
        val screen = openFirstMembersProfile()
        assertEquals("Kotlin", screen.findViewById<TextView>(R.id.skillName).text)
        // One tap on the arrow moves from the first skill to the second.
        SignInFlow.tap(screen.findViewById<ImageView>(R.id.skillButton))
        assertEquals("Mentoring", screen.findViewById<TextView>(R.id.skillName).text)
    }

    /** From the team dashboard's members card, the first member's profile button, as a user taps them. */
    private fun openFirstMembersProfile(): TeamProfileActivity {
        val dash = Robolectric.buildActivity(TeamDashboardActivity::class.java).setup().get()
        SignInFlow.tap(SignInFlow.binding<AbstractTeamDashboardBinding>(dash).mFirstCard)
        val members = Robolectric.buildActivity(TeamContactActivity::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        // Both members must be in before the frame, so that the row at position 0 has a view
        // holder.
        SignInFlow.idleUntil { members.viewModel.allContacts.size == 2 }
        TeamFlow.frame()
        SignInFlow.tap(members.binding.contactList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.callButton))
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val screen = Robolectric.buildActivity(TeamProfileActivity::class.java, started).setup().get()
        SignInFlow.idleUntil { screen.binding.tabLayout.tabCount == 2 }
        // After this frame the profile's tab views are drawn for the caller to read.
        TeamFlow.frame()
        return screen
    }
}
