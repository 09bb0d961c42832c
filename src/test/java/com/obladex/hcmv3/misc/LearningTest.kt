package com.obladex.hcmv3.misc

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.attendance.ProgramData
import app.attendance.TrainingProgramStateHandler
import app.attendance.TrainingProgramViewModel
import app.attendance.TrainingProgramViewModelFactory
import app.binding.list.CardListBindingBase
import app.binding.list.ScanDetailBindingBase
import android.widget.Button
import org.robolectric.shadows.ShadowDialog
import app.util.DateHelper
import com.obladex.hcmv3.AppController
import com.obladex.hcmv3.learning.ui.activity.ScanDashboardActivity
import com.obladex.hcmv3.learning.ui.activity.TrainingProgramsDetailsActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * Training programmes. TrainingProgramActivity (the tabs) does not compile yet, so its view model loads the year's
 * programmes and the test starts the details screen with the extras the scheduled tab gives it.
 */
@RunWith(RobolectricTestRunner::class)
class LearningTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    private fun training(batch: Int) = StandInServer.state().seed.getAsJsonArray("trainings").map { it.asJsonObject }
        .first { it["trainingBatchId"].asInt == batch }

    /** The year's programmes as TrainingProgramActivity loads them. */
    private fun programs(): TrainingProgramViewModel {
        val app = ApplicationProvider.getApplicationContext<AppController>()
        val model = app.di.direct.instance<TrainingProgramViewModelFactory>().create(TrainingProgramViewModel::class.java)
        model.authSettings.refreshAccessToken(TrainingProgramStateHandler(model, DateHelper.getCurrentYear()))
        SignInFlow.idleUntil { model.scheduledTrainings.isNotEmpty() }
        return model
    }

    @Test
    fun notifyMeOfAScheduledProgramme() {
        val dashboard = SignInFlow.dashboard()
        val scheduled: ProgramData = programs().scheduledTrainings.single()
        assertEquals("Leading teams", scheduled.trainingName)
        val details = Robolectric.buildActivity(TrainingProgramsDetailsActivity::class.java,
            Intent(dashboard, TrainingProgramsDetailsActivity::class.java).putExtra("programData", scheduled).putExtra("programType", "Scheduled"))
            .setup().visible().get()
        val binding = DataBindingUtil.getBinding<ScanDetailBindingBase>(details.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals("Lanka Institute of Management", binding.titleText.text.toString())
        binding.menuIcon.performClick()
        SignInFlow.idleUntil { training(31)["notified"].asJsonArray.size() == 1 }
        assertEquals(1001, training(31)["notified"].asJsonArray[0].asInt)
    }

    @Test
    fun attendAnOngoingOnlineBatch() {
        val dashboard = SignInFlow.dashboard()
        val online = programs().ongoingTrainings.single()
        // as the ongoing tab's list item (TrainingScheduleAdapter, ScanItemClickListener) starts it
        val page = Robolectric.buildActivity(ScanDashboardActivity::class.java,
            Intent(dashboard, ScanDashboardActivity::class.java).putExtra("programData", online)).setup().visible().get()
        val binding = DataBindingUtil.getBinding<CardListBindingBase>(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.rightCard.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(2131362053).performClick()
        SignInFlow.idleUntil { training(21)["attended"].asJsonArray.size() == 1 }
        assertEquals(1001, training(21)["attended"].asJsonArray[0].asInt)
        SignInFlow.idleUntil { page.isFinishing } // "attendOnline" done: the page closes
    }
}
