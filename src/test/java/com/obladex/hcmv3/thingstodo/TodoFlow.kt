package com.obladex.hcmv3.thingstodo

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.obladex.hcmv3.R
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.thingstodo.ui.activity.ThingsToDoCommonActivity
import app.ui.adapter.RequestAdapter
import com.obladex.hcmv3.ui.activity.DashBoardActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.LocalDateTime

/** Steps the things-to-do and request-status tests share (not a test). */
object TodoFlow {
    /** A request of [employee] for their manager (1002) in the stand-in's state, stored as Workflow does. */
    fun request(requestId: Int, employee: Int, moduleId: Int, objectId: Int, form: JsonObject, status: String = "pending"): JsonObject {
        val r = JsonObject().apply {
            addProperty("requestId", requestId); addProperty("moduleId", moduleId); addProperty("objectId", objectId)
            addProperty("employeeCode", employee); addProperty("approverCode", 1002); addProperty("status", status)
            addProperty("requestForm", form.toString()); addProperty("requestedDate", LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME))
            add("history", JsonArray())
        }
        StandInServer.state().requests.add(r)
        return r
    }

    /** A one-day annual leave request (2/20) as the leave form sends it. */
    fun pendingLeave(requestId: Int, employee: Int, day: String, status: String = "pending") = request(requestId, employee, 2, 20, JsonObject().apply {
        addProperty("LeaveTypeCode", 1); addProperty("LeaveTypeName", "Annual Leave"); addProperty("IsHourly", false)
        addProperty("StartDate", "${day}T00:00:00"); addProperty("EndDate", "${day}T00:00:00"); addProperty("NoOfDays", 1.0)
        addProperty("LeaveReasonName", "Vacation"); addProperty("CoveringPersonName", "Ashan Silva")
    }, status)

    /** Row [i] of [list], scrolled to. */
    fun row(list: RecyclerView, i: Int): RecyclerView.ViewHolder { list.scrollToPosition(i); SignInFlow.layout(list); return list.findViewHolderForAdapterPosition(i)!! }

    /** The approver's things to do from the dashboard tile, once [groups] groups are in. */
    fun approvals(user: String, groups: Int = 1): ThingsToDoCommonActivity {
        val todo = SignInFlow.tile(SignInFlow.dashboard(user), 10101, ThingsToDoCommonActivity::class.java)
        SignInFlow.idleUntil { todo.viewModel.groups.size == groups }
        SignInFlow.layout(todo.binding.itemList)
        return todo
    }

    fun group(todo: ThingsToDoCommonActivity, i: Int) = (todo.binding.itemList.findViewHolderForAdapterPosition(i) as RequestAdapter.ViewHolder).binding

    /** Taps group [i]'s title and returns its list of requests, laid out. */
    fun open(todo: ThingsToDoCommonActivity, i: Int): RecyclerView {
        group(todo, i).subtitleText.performClick()
        SignInFlow.layout(todo.binding.itemList)
        return group(todo, i).recyclerView.also { SignInFlow.layout(it) }
    }
}
