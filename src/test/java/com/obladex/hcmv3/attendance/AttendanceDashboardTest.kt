package com.obladex.hcmv3.attendance

import com.obladex.hcmv3.R
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Attendance dashboard from its tile: the request types the role may view (/mobile/rolerightlist). */
@RunWith(RobolectricTestRunner::class)
class AttendanceDashboardTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun requestTypesByRoleRights() {
        val attendance = AttendanceFlow.attendance()
        val list = AttendanceFlow.types(attendance)
        val labels = (0 until list.adapter!!.itemCount).map {
            (list.findViewHolderForAdapterPosition(it) as app.adapter2.AttendanceTypeAdapter.AttendanceViewHolder).binding.attendanceLabel.text.toString() }
        // the seed's employee role may view 12, 13, 15, 24, 25 and 44; the dashboard offers the first five
        assertEquals(listOf(R.string.collectattendance, R.string.returnattendance, R.string.voidattendance,
            R.string.halfdayin, R.string.halfdayout).map { attendance.getString(it) }, labels)
    }
}
