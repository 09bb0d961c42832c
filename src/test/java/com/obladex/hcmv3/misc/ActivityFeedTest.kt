package com.obladex.hcmv3.misc

import android.view.View
import android.widget.Button
import com.obladex.hcmv3.activityfeed.data.repositories.ActivityFeedRepository
import databinding.ActivityFeedBinding
import app.activityfeed.ActivityFeedAdapter
import app.activityfeed.databinding.ListItemActivityFeedBinding
import android.widget.TextView
import com.google.gson.JsonParser
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import com.obladex.hcmv3.activityfeed.ActivityFeedController
import com.obladex.hcmv3.activityfeed.ui.activity.ActivityFeedActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Activity feed through its controller: the day's feed, newest first; liking a post. */
@RunWith(RobolectricTestRunner::class)
class ActivityFeedTest {
    /**
     * noBirthdayToday edits the seed, so it must run after the server has started.
     */
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser(); noBirthdayToday() }
    @After fun stop() { StandInServer.stop() }

    /** A seed birthday today (Apr 18, Sep 2, Dec 30) would head the feed with its birthday card: moved a day back. */
    private fun noBirthdayToday() = StandInServer.state().seed.getAsJsonArray("employees").map { it.asJsonObject }
        .filter { java.time.MonthDay.from(java.time.LocalDate.parse(it["dateOfBirth"].asString)) == java.time.MonthDay.now() }
        .forEach { it.addProperty("dateOfBirth", java.time.LocalDate.parse(it["dateOfBirth"].asString).minusDays(1).toString()) }

    /**
     * The lookup reads the server's seed on every call, so it sees changes made by the app. first
     * throws if no activity has that id.
     */
    private fun activity(id: Int) = StandInServer.state().seed.getAsJsonArray("activities").map { it.asJsonObject }
        .first { it["activityId"].asInt == id }

    @Test
    fun feedAndLike() {
        val dashboard = SignInFlow.dashboard()
        // The controller starts the feed from the dashboard, and the feed screen is then taken
        // from what the dashboard started.
        ActivityFeedController.instance.startActivityFeed(dashboard)
        val feed = SignInFlow.start(dashboard, ActivityFeedActivity::class.java)
        val list = feed.findViewById<RecyclerView>(R.id.feedList)
        // Two seeded posts are expected, so the wait ends once both have loaded.
        SignInFlow.idleUntil { list.adapter!!.itemCount >= 2 }
        SignInFlow.layout(list)
        // Position 0 must be the newest post, which is why birthdays that would head the list are
        // moved away.
        val kudos = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Kudos to Nimal for the release.", kudos.findViewById<TextView>(R.id.content).text.trim().toString())
        kudos.findViewById<TextView>(R.id.reactionCount).performClick()
        // The like lands on the server asynchronously, so the test polls the seed rather than the
        // row.
        SignInFlow.idleUntil { activity(2)["likes"].asJsonArray.size() == 1 }
        // 1001 is the signed-in user's code, the same code newPost finds as the author of a post
        // the user makes.
        assertEquals(1001, activity(2)["likes"].asJsonArray[0].asInt)
    }

    /** A comment on another's post and deleting one's own post (after the confirm dialog). */
    @Test
    fun commentAndDeleteOwnPost() {
        // The array is live server state, so a post added here before sign-in shows up in the feed
        // as a third item.
        val activities = StandInServer.state().seed.getAsJsonArray("activities")
        // Its author is the signed-in user's code 1001, so the user owns the post and may delete
        // it.
        activities.add(JsonParser.parseString("""{"activityId": 3, "employeeCode": 1001, "activityType": "post", "content": "Lunch at one.",
            "visibility": "pub", "dayOffset": 0, "likes": [], "comments": []}"""))
        val dashboard = SignInFlow.dashboard()
        ActivityFeedController.instance.startActivityFeed(dashboard)
        val list = SignInFlow.start(dashboard, ActivityFeedActivity::class.java).findViewById<RecyclerView>(R.id.feedList)
        SignInFlow.idleUntil { list.adapter!!.itemCount >= 3 }
        val welcome = row(list, "Welcome to the new sprint, team!")
        welcome.commentInput.setText("Glad to be here.")
        SignInFlow.tap(welcome.cl)
        // The post already has one comment, as blankCommentAndOthersPostRefused checks, so the new
        // comment makes two.
        SignInFlow.idleUntil { activity(1)["comments"].asJsonArray.size() == 2 }
        assertEquals("Glad to be here.", activity(1)["comments"].asJsonArray[1].asJsonObject["comment"].asString)
        // reviewView opens the delete confirmation, and the next line accepts it.
        SignInFlow.tap(row(list, "Lunch at one.").reviewView)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_pos).performClick()
        // Both the server's removal of activity 3 and the list shrinking back to 2 are required.
        SignInFlow.idleUntil { activities.none { it.asJsonObject["activityId"].asInt == 3 } && list.adapter!!.itemCount == 2 }
    }

    /** Opening a post's comments and tapping one likes that comment. */
    @Test
    fun likeAComment() {
        val list = feed().findViewById<RecyclerView>(R.id.feedList)
        SignInFlow.idleUntil { list.adapter!!.itemCount >= 2 }
        // Tapping comment expands the row's nested comments list, which is laid out next.
        SignInFlow.tap(row(list, "Welcome to the new sprint, team!").comment)
        val comments = row(list, "Welcome to the new sprint, team!").recyclerView
        SignInFlow.layout(comments)
        val thanks = comments.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Thanks Dilani!", thanks.findViewById<TextView>(R.id.valueTxt).text.toString())
        // Tapping the comment's row, not a separate button, sends the like.
        SignInFlow.tap(thanks.findViewById(R.id.row))
        SignInFlow.idleUntil { SignInFlow.toastText() == "Liked" }
        assertEquals(1001, activity(1)["comments"].asJsonArray[0].asJsonObject["likes"].asJsonArray[0].asInt)
    }

    /** A role that may post gets the message input and action button: empty text is refused, a status is posted and listed. */
    @Test
    fun newPost() {
        // Gives employees view and add rights on the feed object, so the message input and action
        // button appear.
        StandInServer.state().seed.getAsJsonObject("roleRights").getAsJsonArray("employee").add(JsonParser.parseString(
            """{"objectId": ${ActivityFeedRepository.FEED_OBJECT_ID}, "viewRight": true, "addRight": true, "editRight": false, "deleteRight": false}"""))
        val feed = feed()
        val binding = SignInFlow.binding<ActivityFeedBinding>(feed)
        val list = binding.feedList
        // The action button shows only once the rights have loaded, so the test waits for it along
        // with the list.
        SignInFlow.idleUntil { binding.actionButton.visibility == View.VISIBLE && list.adapter!!.itemCount >= 2 }
        SignInFlow.tap(binding.actionButton)
        // With an empty input the post is refused before anything is sent, so the list stays at
        // two items.
        assertEquals("Please enter some text", SignInFlow.toastText())
        binding.messageInput.setText("Release notes are out.")
        SignInFlow.tap(binding.actionButton)
        SignInFlow.idleUntil { list.adapter!!.itemCount == 3 }
        // row throws if no item shows this text, so this call serves as an assertion.
        row(list, "Release notes are out.")
        // The new post is expected to be appended, so it is the last element of the array.
        val post = StandInServer.state().seed.getAsJsonArray("activities").last().asJsonObject
        assertEquals(listOf("Release notes are out.", "status", "1001"), listOf(post["content"].asString, post["activityType"].asString, post["employeeCode"].asString))
        // A successful post clears the input.
        assertEquals("", binding.messageInput.text.toString())
    }

    /** Refusals: a blank comment is not sent (its message shows); deleting another's post is refused by the server, whose message shows, and the post stays. */
    @Test
    fun blankCommentAndOthersPostRefused() {
        val list = feed().findViewById<RecyclerView>(R.id.feedList)
        SignInFlow.idleUntil { list.adapter!!.itemCount >= 2 }
        val welcome = row(list, "Welcome to the new sprint, team!")   // Dilani's post
        // Whitespace-only text counts as blank.
        welcome.commentInput.setText("  ")
        SignInFlow.tap(welcome.cl)
        assertEquals("Enter comments", SignInFlow.toastText())
        // The single seeded comment is unchanged, so nothing was sent.
        assertEquals(1, activity(1)["comments"].asJsonArray.size())
        SignInFlow.tap(welcome.reviewView)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_pos).performClick()
        // Here the refusal comes from the server, so the test waits for its message. It is trimmed
        // because surrounding whitespace is not part of the check.
        SignInFlow.idleUntil { SignInFlow.toastText()?.trim() == "You can delete only your own posts" }
        assertEquals(2, list.adapter!!.itemCount)
        // The seed still holds both posts, so the server deleted nothing.
        assertEquals(2, StandInServer.state().seed.getAsJsonArray("activities").size())
    }

    /** The phone turns while the feed shows: the screen is made again and still lists the day's feed. */
    @Test
    fun feedAfterThePhoneTurns() {
        val dashboard = SignInFlow.dashboard()
        ActivityFeedController.instance.startActivityFeed(dashboard)
        // Building the screen from the dashboard's started intent keeps its ActivityController,
        // which recreate() needs.
        val screen = Robolectric.buildActivity(ActivityFeedActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().visible()
        SignInFlow.idleUntil { screen.get().findViewById<RecyclerView>(R.id.feedList).adapter!!.itemCount >= 2 }
        // recreate() destroys the screen and builds a new instance, as on rotation.
        screen.recreate()
        // The new instance has its own views, so the list is looked up again rather than reusing
        // the old one.
        val list = screen.get().findViewById<RecyclerView>(R.id.feedList)
        SignInFlow.idleUntil { list.adapter!!.itemCount >= 2 }
        row(list, "Welcome to the new sprint, team!")
    }

    private fun feed(): ActivityFeedActivity {
        val dashboard = SignInFlow.dashboard()
        ActivityFeedController.instance.startActivityFeed(dashboard)
        return SignInFlow.start(dashboard, ActivityFeedActivity::class.java)
    }

    /** The binding of the feed post showing [text]. */
    private fun row(list: RecyclerView, text: String): ListItemActivityFeedBinding {
        SignInFlow.layout(list)
        // After layout, every position has a holder. The cast throws on a missing holder, and
        // first throws when no post's trimmed text matches.
        return (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it) as ActivityFeedAdapter.ActivityFeedViewHolder).itemBinding }
            .first { it.content.text.trim().toString() == text }
    }
}
