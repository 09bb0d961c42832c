package com.obladex.hcmv3.misc

import android.widget.TextView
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
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Activity feed through its controller: the day's feed, newest first; liking a post. */
@RunWith(RobolectricTestRunner::class)
class ActivityFeedTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    private fun activity(id: Int) = StandInServer.state().seed.getAsJsonArray("activities").map { it.asJsonObject }
        .first { it["activityId"].asInt == id }

    @Test
    fun feedAndLike() {
        val dashboard = SignInFlow.dashboard()
        ActivityFeedController.instance.startActivityFeed(dashboard)
        val feed = SignInFlow.start(dashboard, ActivityFeedActivity::class.java)
        val list = feed.findViewById<RecyclerView>(R.id.feedList)
        SignInFlow.idleUntil { list.adapter!!.itemCount >= 2 }
        SignInFlow.layout(list)
        val kudos = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Kudos to Nimal for the release.", kudos.findViewById<TextView>(R.id.content).text.trim().toString())
        kudos.findViewById<TextView>(R.id.reactionCount).performClick()
        SignInFlow.idleUntil { activity(2)["likes"].asJsonArray.size() == 1 }
        assertEquals(1001, activity(2)["likes"].asJsonArray[0].asInt)
    }
}
