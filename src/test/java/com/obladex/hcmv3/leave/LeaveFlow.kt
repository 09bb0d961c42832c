package com.obladex.hcmv3.leave

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DetailScreenBinding
import com.obladex.hcmv3.R
import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity
import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveWorkFlowActivity
import com.obladex.hcmv3.leave.ui.activity.LeaveDashboardActivity
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.thingstodo.TodoFlow
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** Steps the leave tests share (not a test): sign in, the dashboard's Leave tile (menu 5), the screens it opens. */
object LeaveFlow {
    fun dashboard(user: String? = null): LeaveDashboardActivity {
        val home = SignInFlow.dashboard(user)
        // the Leave tile's tap (menu 5)
        home.viewModel.menuAdapter.clickListener.onItemClick(home.viewModel.menuItems.first { it?.id == 5 })
        return SignInFlow.start(home, LeaveDashboardActivity::class.java)
    }

    /** A Monday a week or more on: a working day whatever today is. */
    val monday: LocalDate get() = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(1)

    /** The apply card's dialog, Full day: the form, once its leave types and year are in. */
    fun applyForm(leave: LeaveDashboardActivity): ApplyLeaveActivity {
        SignInFlow.tap(leave.binding.cardFirst)
        SignInFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDay))
        val form = SignInFlow.start(leave, ApplyLeaveActivity::class.java)
        SignInFlow.idleUntil { form.viewModel.leaveTypes.isNotEmpty() && !form.viewModel.formState.shortText.isNullOrEmpty() }
        return form
    }

    /** The form's submit: the workflow step the form asks for, started as the system would. */
    fun workflowStep(form: ApplyLeaveActivity): ApplyLeaveWorkFlowActivity {
        SignInFlow.tap(form.binding.firstButton)
        var asked: Intent? = null
        SignInFlow.idleUntil { asked = generateSequence { shadowOf(form).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == ApplyLeaveWorkFlowActivity::class.java.name }; asked != null }
        return Robolectric.buildActivity(ApplyLeaveWorkFlowActivity::class.java, asked).setup().visible().get()
    }

    /** The form's covering-person view: its dialog lists the colleagues the server finds, [name]'s row is tapped, and the form shows the name. */
    fun coveringPerson(form: ApplyLeaveActivity, name: String) {
        SignInFlow.tap(form.binding.tipLayout)
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.recyclerview)
        var at = -1
        SignInFlow.idleUntil { at = (0 until (rows.adapter?.itemCount ?: 0)).firstOrNull { TodoFlow.row(rows, it).itemView.findViewById<TextView>(R.id.label).text.toString() == name } ?: -1; at >= 0 }
        TodoFlow.row(rows, at).itemView.performClick()
        SignInFlow.idleUntil { !dialog.isShowing && form.binding.countText.text.toString() == name }
    }

    /** Taps [v], which opens a date picker, and picks [day]. */
    fun pick(v: View, day: LocalDate) {
        SignInFlow.tap(v)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** One day of Casual Leave on the first working day from [from] (this month's first), asked for through the workflow step (a pending request). */
    fun casualLeaveDay(leave: Activity, from: LocalDate = LocalDate.now().withDayOfMonth(1)): LocalDate {
        var day = from
        while (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
        val form = """{"EmployeeCode":0,"RequestId":0,"LeaveYear":${day.year},"LeaveTypeCode":2,"LeaveReasonCode":21,"LeaveReasonName":"Personal matters","LeaveTypeName":"Casual Leave",
            "StartDate":"${day}T00:00:00","EndDate":"${day}T00:00:00","NoOfDays":1.0,"StartDateSession":"F","EndDateSession":"S","Remarks":"","CoveringPersonCode":0,"IsHourly":false,"ModuleId":2,"ObjectId":20}"""
        val step = Robolectric.buildActivity(ApplyLeaveWorkFlowActivity::class.java, Intent(leave, ApplyLeaveWorkFlowActivity::class.java)
            .putExtra("formData", form).putExtra("startingHalf", "false").putExtra("endingHalf", "false").putExtra("ausDay", true)).setup().visible().get()
        val stepBinding = SignInFlow.binding<DetailScreenBinding>(step)
        SignInFlow.idleUntil { stepBinding.titleText.text.isNotEmpty() }
        SignInFlow.tap(stepBinding.actionButton)
        SignInFlow.idleUntil { step.isFinishing }
        return day
    }
}
