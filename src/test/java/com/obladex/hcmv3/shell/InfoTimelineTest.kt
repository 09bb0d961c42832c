package com.obladex.hcmv3.shell

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityListBinding
import app.ui.adapter2.EventAdapter
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.ui.activity.InfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import java.time.Year

/**
 * Info timeline (nothing in the code opens it; started from the signed-in dashboard): GET /timeline shows the seed
 * user's year of life events; choosing an earlier year in the year list shows that year's.
 */
@RunWith(RobolectricTestRunner::class)
class InfoTimelineTest {
    @Before fun start() { StandInServer.start() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun showsTheYearsEventsAndFiltersByYear() {
        val dashboard = ShellFlow.dashboard()
        dashboard.startActivity(Intent(dashboard, InfoActivity::class.java))
        val info = SignInFlow.start(dashboard, InfoActivity::class.java)
        val timeline = SignInFlow.binding<ActivityListBinding>(info).recyclerView
        val years = SignInFlow.binding<ActivityListBinding>(info).listView
        val year = Year.now().value
        SignInFlow.idleUntil { timeline.adapter!!.itemCount >= 2 }
        assertEquals(listOf("${year - 2019} years of service", "01/03/$year", "Birthday", "18/04/$year"), rows(timeline))

        SignInFlow.layout(years)
        assertEquals(3, years.adapter!!.itemCount)
        SignInFlow.tap(years.findViewHolderForAdapterPosition(0)!!.itemView) // the year before last
        SignInFlow.idleUntil { rows(timeline)[1] == "01/03/${year - 2}" }
        assertEquals(listOf("${year - 2 - 2019} years of service", "01/03/${year - 2}", "Birthday", "18/04/${year - 2}"), rows(timeline))
    }

    /** The first two rows' headers and dates (approved leave of the year may follow them). */
    private fun rows(list: RecyclerView): List<String> {
        SignInFlow.layout(list)
        return (0..1).flatMap { i ->
            val row = (list.findViewHolderForAdapterPosition(i) as EventAdapter.EventViewHolder).binding
            listOf(row.valueText.text.toString(), row.firstText.text.toString())
        }
    }
}
