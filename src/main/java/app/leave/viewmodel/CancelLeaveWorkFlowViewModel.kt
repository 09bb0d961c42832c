/*
 * Loads the workflows and approvers a leave cancellation can be routed to, and picks one
 * automatically when only one comes back. getWorkflows and getApprovers each encode formData into
 * a form map and refresh the access token through authSettings. On success they launch a
 * main-thread coroutine that calls the repository and parses the JSON array it returns. Workflow
 * results fill workflows and approverDialog, while approver results fill approvers, levelType,
 * noOfLevels and authType and feed workflowDialog. selectedWorkflowId must be set before
 * getApprovers, since it is sent with the approver request.
 */
package app.leave.viewmodel

import com.google.gson.JsonObject
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import codec.StringCodec
import app.auth2.AuthSessionManager
import forms.FormDataBuilder
import app.prefs.AppPreferences
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.FormatSelector
import app.util.ResponseException
import adapters.ApproverListAdapter
import adapters.CoveringPersonAdapter
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import leave.repository.ApplyLeaveRepository
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fetched lists and selections are plain mutable fields, so callers read workflows, approvers and
 * the selected ids directly once a request has completed.
 */
class CancelLeaveWorkflowViewModel(
    val dateFormatAdapter: FormatSelector,
    val repository: ApplyLeaveRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {
    var callback: ProfileActionCallback? = null
    var pairCallback: PairCallback? = null
    val approverDialog = CoveringPersonAdapter(context)
    val workflowDialog = ApproverListAdapter(context)
    lateinit var listAdapter: LeaveTypeItem
    var emptyView: TextView? = null
    /**
     * Stays -1 until a workflow is chosen; getApproverCustomData sends whatever value it holds to
     * the repository.
     */
    var selectedWorkflowId: Int = -1// for workflow id
    /**
     * Set in this class only when exactly one approver comes back outside the dialog flow.
     */
    var selectedApproverId = -1 // for approver id
    /**
     * Each entry keeps the workflow id in count and the workflow name in label.
     */
    val workflows = ArrayList<LeaveDetail>()
    val approvers = ArrayList<LeaveTypeOption>()
    var levelType = ""
    var noOfLevels = 0
    var authType = 0
    val observableState = RequestDetailState()

    /**
     * Serialized on every request; if it is null, toString yields the text "null", and that text
     * is what gets encoded.
     */
    var formData: JsonObject? = null
    var element: JSONObject? = null
    var currentValue: String? = null
    /**
     * Passing true means the user is choosing in the dialog, so results go to workflowDialog;
     * passing false allows a lone approver to be selected automatically.
     */
    fun getApprovers(fromWorkflowSelection: Boolean) {
        val body =
            StringCodec.encode(
                (formData).toString(),
                Charsets.UTF_8,
                "getBytes(...)",
                2
            )

        // The map is captured by the callback below and used only after the token refresh
        // succeeds.
        val formElements: LinkedHashMap<String, String> = FormDataBuilder.build(body, "formData", body)
        authSettings.refreshAccessToken(object : StateCallback {


            override fun onStateSignout() {

                authSettings.logout()
                throw NullPointerException()

            }

            override fun onStateFailure() {


                // A failed refresh sends a string resource with the flag true, whereas the request
                // errors below send an empty message with false.
                callback?.let {
                    it.setFlag(context.getString(R.string.global_hr_no_organization_exists), true)
                }


            }


            override fun onStateSuccess() {

                // A new scope on the main dispatcher is created for each call, so this work is not
                // tied to the ViewModel's lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    getApproverCustomData(
                        formElements,
                        fromWorkflowSelection
                    )
                }
            }
        })

    }


    private suspend fun getApproverCustomData(
        map: Map<String, String>,
        fromWorkflowSelection: Boolean
    ) {


        try {
            val response = repository.getFilteredRequests(
                map,
                selectedWorkflowId
            ) as DefultArrayResponse
            // Only the first object of the returned array is read; it carries the approver list
            // together with the level settings.
            val arr = JSONArray(response.data.toString())
            // Cleared before parsing, so approvers left over from another workflow are not kept.
            approvers.clear()
            val data = arr.getJSONObject(0)
            val data2 = data.getJSONArray("approvers")
            levelType = data.getString("levelType")
            for (i in 0 until data2.length()) {


                val approver = data2.getJSONObject(i)

                val approverCode = approver.getInt("employeeCode")
                val approverName = approver.getString("name")
                val approverImage = approver.getString("imagePath")
                approvers.add(
                    LeaveTypeOption(
                        approverCode,
                        approverName,
                        approverImage
                    )
                )
            }

            noOfLevels = data.getInt("noOfLevels")
            authType = data.getInt("authType")
            if (fromWorkflowSelection) {
                // emptyView must be assigned before any dialog-driven call, or the !! throws.
                emptyView!!.visibility = View.GONE
                this.workflowDialog.updateApprovers(context, approvers)
            }
            // a single approver is selected automatically
            if (approvers.size == 1 && !fromWorkflowSelection) {
                // The single approver's id becomes selectedApproverId, and its name fills both
                // title and subtitle, with each assignment followed by its own change
                // notification.
                val approver = approvers[0]
                val approverName = approver.name
                selectedApproverId = approver.id
                observableState.title = approverName
                observableState.notifyPropertyChanged(62)
                observableState.subtitle = approverName
                observableState.notifyPropertyChanged(63)

            }


        } catch (e: ContentException) {
            // Only ContentException also empties the list and pushes it to the dialog; the other
            // errors just notify the callback.
            callback?.setFlag("", false)
            approvers.clear()
            workflowDialog.updateApprovers(context, approvers)

        } catch (e: ResponseException) {
            callback?.setFlag("", false)

        } catch (e: DataWriteException) {
            callback?.setFlag("", false)
        } catch (e: DataReadException) {
            callback?.setFlag("", false)
        }
    }


    /**
     * Uses the same token-refresh-then-request sequence as getApprovers, but the request carries
     * no workflow id.
     */
    fun getWorkflows(fromWorkflowSelection: Boolean) {
        val body =
            StringCodec.encode(
                (formData).toString(),
                Charsets.UTF_8,
                "getBytes(...)",
                2
            )

        val formElements: LinkedHashMap<String, String> = FormDataBuilder.build(body, "formData", body)


        authSettings.refreshAccessToken(object : StateCallback {


            override fun onStateSignout() {

                authSettings.logout()
                throw NullPointerException()

            }

            override fun onStateFailure() {


                callback?.let {
                    it.setFlag(context.getString(R.string.global_hr_no_organization_exists), true)
                }


            }


            override fun onStateSuccess() {

                CoroutineScope(Dispatchers.Main).launch {
                    getWorkflowsFromServer(
                        formElements,
                        fromWorkflowSelection
                    )
                }
            }
        })

    }


    private suspend fun getWorkflowsFromServer(
        map: Map<String, String>,
        fromWorkflowSelection: Boolean
    ) {

        try {
            // Each object in the returned array must contain workflowId and workflowName, or the
            // getters throw.
            val response = repository.getCancelledLeaves(map) as DefultArrayResponse
            val arr = JSONArray(response.data.toString())
            workflows.clear()
            for (i in 0 until arr.length()) {
                val workflowJson = arr.getJSONObject(i)
                val id = workflowJson.getInt("workflowId")
                val name = workflowJson.getString("workflowName")
                val item = LeaveDetail()
                item.count = id
                item.label = name
                workflows.add(item)

            }

            if (fromWorkflowSelection) {
                emptyView!!.visibility = View.GONE
                // The workflow list is shown through approverDialog.
                approverDialog.updateItems(context, workflows)
            }
            // a single workflow is selected automatically and its approvers are loaded
            if (workflows.size == 1 && !fromWorkflowSelection) {
                // For example, a lone workflow with id 7 sets selectedWorkflowId to 7 and puts its
                // name in note. It then calls getApprovers(false), which refreshes the token again
                // and fetches the approvers for workflow 7.
                val workflow = workflows[0]
                val workflowId = workflow.count
                selectedWorkflowId = workflowId
                observableState.note = workflow.label
                observableState.notifyPropertyChanged(74)
                getApprovers(false)

            }
        } catch (e: ContentException) {
            // Clears the list and updates the dialog, so an empty list is shown instead of stale
            // workflows.
            callback?.setFlag("", false)
            workflows.clear()
            approverDialog.updateItems(context, workflows)
        } catch (e: ResponseException) {
            callback?.setFlag("", false)

        } catch (e: DataWriteException) {
            callback?.setFlag("", false)

        } catch (e: DataReadException) {


            callback?.setFlag("", false)

        }


    }

}
