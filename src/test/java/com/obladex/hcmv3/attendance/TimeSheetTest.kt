package com.obladex.hcmv3.attendance

import app.adapter2.TimeSheetAdapter
import app.overtime.TimeSheetEntry
import app.overtime.TimeSheetFetchCallback
import com.obladex.hcmv3.attendance.ui.activity.TimeSheetActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Monthly timesheet from the dashboard's Time sheet type: the month's days with their clock times; a day opens a time change. */
@RunWith(RobolectricTestRunner::class)
class TimeSheetTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun monthRowsOpenATimeChange() {
        val sheet = AttendanceFlow.open(AttendanceFlow.attendance(), 12, TimeSheetActivity::class.java)
        SignInFlow.idleUntil { sheet.viewModel.timeSheetItems.isNotEmpty() }
        assertEquals(java.time.LocalDate.now().dayOfMonth, sheet.viewModel.timeSheetItems.size) // this month's days so far
        SignInFlow.layout(sheet.binding.secondaryList)
        val first = sheet.binding.secondaryList.findViewHolderForAdapterPosition(0) as TimeSheetAdapter.ViewHolder
        // the seed's 1st of the month: in 08:25 and out 19:40 at the head office
        assertEquals(listOf("01", "08:25 AM", "07:40 PM", "Head Office"), listOf(first.bindingB.titleText, first.bindingB.firstTitle,
            first.bindingB.secondTitle, first.bindingB.firstLabel).map { it.text.toString() })
        first.bindingB.iconView.performClick()
        val entry = shadowOf(sheet).nextStartedActivity.getSerializableExtra("TimeSheetObject") as TimeSheetEntry
        assertEquals(java.time.YearMonth.now().atDay(1).atTime(8, 25).toString() + ":00", entry.inTime)
        // a month without rows (next year's January, through the month pick's own fetch): the footer line shows
        sheet.viewModel.authSettings.refreshAccessToken(TimeSheetFetchCallback(sheet.viewModel, java.time.Year.now().value + 1, 1))
        SignInFlow.idleUntil { sheet.viewModel.uiState.enabled == true }
        sheet.binding.executePendingBindings()
        assertEquals(android.view.View.VISIBLE, sheet.binding.footerLabel.visibility)
    }
}
