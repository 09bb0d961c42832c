package com.obladex.hcmv3.attendance

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import app.adapter2.TimeSheetAdapter
import com.obladex.hcmv3.attendance.ui.activity.AttendanceDashboardActivity
import com.obladex.hcmv3.attendance.ui.activity.TimeChangeRequestActivity
import com.obladex.hcmv3.attendance.ui.activity.TimeSheetActivity
import com.obladex.hcmv3.start.SignInFlow
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Steps the attendance tests share (not a test): sign in, the Attendance tile, a request type's tile. */
object AttendanceFlow {
    /** Signs in as [user], taps the dashboard's Attendance tile (menu 1) and waits for the role's request types. */
    fun attendance(user: String? = null): AttendanceDashboardActivity {
        val attendance = SignInFlow.tile(SignInFlow.dashboard(user), 1, AttendanceDashboardActivity::class.java)
        SignInFlow.idleUntil { types(attendance).adapter!!.itemCount > 0 }
        SignInFlow.layout(types(attendance))
        return attendance
    }

    fun types(attendance: AttendanceDashboardActivity): RecyclerView = attendance.findViewById(R.id.recyclerView)

    /** Taps the request type [objectId]'s tile and starts the screen it asks for. */
    fun <T : Activity> open(attendance: AttendanceDashboardActivity, objectId: Int, type: Class<T>): T {
        val list = types(attendance)
        val position = (0 until list.adapter!!.itemCount).first {
            (list.findViewHolderForAdapterPosition(it) as app.adapter2.AttendanceTypeAdapter.AttendanceViewHolder).attendance!!.objectId == objectId }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the tiles' 1 s tap guard
        (list.findViewHolderForAdapterPosition(position) as app.adapter2.AttendanceTypeAdapter.AttendanceViewHolder).binding.attendanceCard.performClick()
        return SignInFlow.start(attendance, type)
    }

    /** The timesheet's first day (the seed's clock log): its time change form, once the day's times are in. */
    fun timeChange(): TimeChangeRequestActivity {
        val sheet = open(attendance(), 12, TimeSheetActivity::class.java)
        SignInFlow.idleUntil { sheet.viewModel.timeSheetItems.isNotEmpty() }
        SignInFlow.layout(sheet.binding.secondaryList)
        (sheet.binding.secondaryList.findViewHolderForAdapterPosition(0) as TimeSheetAdapter.ViewHolder).bindingB.iconView.performClick()
        val change = SignInFlow.start(sheet, TimeChangeRequestActivity::class.java)
        SignInFlow.idleUntil { change.viewModel.uiModel.endTime != null && change.viewModel.uiModel.endTime != "-" }
        return change
    }

}

/** Picks [hour]:[minute] in the time picker the last tap opened. */
fun pickTime(hour: Int, minute: Int) {
    val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.TimePickerDialog
    picker.updateTime(hour, minute)
    picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
}

/** Waits until [from] asks [type] for a result, starts it, runs [drive] on it, and hands its result back to [from]. */
fun <T : Activity> forResult(from: Activity, type: Class<T>, drive: (T) -> Unit) {
    var request = shadowOf(from).nextStartedActivityForResult
    SignInFlow.idleUntil { request?.intent?.component?.className == type.name || run { request = shadowOf(from).nextStartedActivityForResult; false } }
    val screen = Robolectric.buildActivity(type, request.intent).setup().visible().get()
    drive(screen)
    SignInFlow.idleUntil { screen.isFinishing }
    shadowOf(from).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
}

/** Takes the phone off its network (no Wi-Fi or cellular left); the step it returns puts the network back. */
fun offline(): () -> Unit {
    val cm = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        .getSystemService(android.net.ConnectivityManager::class.java)
    val network = cm.activeNetwork
    val online = cm.getNetworkCapabilities(network)
    shadowOf(cm).setNetworkCapabilities(network, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance())
    return { shadowOf(cm).setNetworkCapabilities(network, online) }
}
