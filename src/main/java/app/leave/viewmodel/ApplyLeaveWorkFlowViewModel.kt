/*
 * Drives the workflow step of a leave request by fetching workflows for the current form, then
 * approvers for the chosen workflow, and finally submitting the request. Each network step first
 * calls authSettings.refreshAccessToken with a callback, and on success a coroutine on the main
 * dispatcher runs the suspend fetch. fetchWorkflows fills workflows, and when exactly one comes
 * back with clearList false it selects that workflow and chains into loadApprovers. fetchApprovers
 * also records levelType, noOfLevels and authType, which onApplyLeaveConfirmBtnClick copies into
 * the submit request, so the fetches have to finish before submission. formData is read by every
 * step and is expected to be set before any of them.
 */
package app.leave.viewmodel

import com.google.gson.JsonObject
import android.content.Context
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import adapters.ApproverListAdapter
import adapters.CoveringPersonAdapter
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import leave.repository.ApplyLeaveRepository
import org.json.JSONArray

class ApplyLeaveWorkFlowViewModel(
    val repository: ApplyLeaveRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences,
) : ViewModel() {

    /**
     * Filled from the approver response by fetchApprovers and sent unchanged on submit, as is
     * authType.
     */
    var noOfLevels = 0
    var authType = 0
    var placeholderView: TextView? = null
    val formState: ApplyLeaveFormState = ApplyLeaveFormState()
    val workflowsAdapter: CoveringPersonAdapter = CoveringPersonAdapter(context = context)
    val approversAdapter: ApproverListAdapter = ApproverListAdapter(context = context)
    @JvmField var actionCallback: ProfileActionCallback? = null
    var action: PairCallback? = null
    var formData: JsonObject? = null
    /**
     * -1 means nothing is selected yet, and the confirm handler checks this value.
     * selectedApproverCode uses the same convention.
     */
    var selectedWorkflowId: Int = -1
    var selectedApproverCode: Int = -1
    /**
     * Taken from the approver response and sent as approvalType.
     */
    var levelType: String = ""
    var pendingRequest = false
    /**
     * Each LeaveDetail holds a workflowId in count and a workflowName in label.
     */
    val workflows = ArrayList<LeaveDetail>()
    private val approvers = ArrayList<LeaveTypeOption>()

    fun setActionCallback(actionCallback: ProfileActionCallback) {
        this.actionCallback = actionCallback
    }

    /**
     * Checks the workflow selection before the approver selection, so only one warning is raised
     * per click. Warnings go through action with the key "w".
     */
    fun onApplyLeaveConfirmBtnClick(view: View) {
        if (selectedWorkflowId == -1) action?.onPair("w", context.getString(R.string.apply_leave_wf_msg_war_select_workflow))
        else if (selectedApproverCode == -1) action?.onPair("w", context.getString(R.string.apply_leave_wf_msg_war_select_approver))
        else {
            // Re-parses the Gson form as org.json to read its fields. getInt throws if ModuleId or
            // ObjectId is missing, while optInt gives 0 for a missing CoveringPersonCode.
            val form = org.json.JSONObject(formData.toString())
            val request = JsonObject()
            request.addProperty("moduleId", form.getInt("ModuleId")); request.addProperty("objectId", form.getInt("ObjectId"))
            // The whole form is nested as a JSON string inside the request.
            request.addProperty("requestForm", form.toString()); request.addProperty("workflowId", selectedWorkflowId)
            request.addProperty("requestId", 0); request.addProperty("approverCode", selectedApproverCode)
            request.addProperty("reqIpAddress", com.obladex.hcmv3.common.utils.getIPAddress(true)); request.addProperty("noOfLevels", noOfLevels)
            request.addProperty("authType", authType); request.addProperty("levelId", 1); request.addProperty("approvalType", levelType)
            request.addProperty("coveringPersonCode", form.optInt("CoveringPersonCode"))
            // The request is sent only after the token refresh, through SubmitRequestCallback,
            // which receives this view model and the request.
            authSettings.refreshAccessToken(SubmitRequestCallback(this, request))
        }
    }

    /**
     * clearList is passed through to fetchWorkflows. When true, the list is pushed to the adapter.
     * When false, a single result is auto-selected.
     */
    fun loadWorkflows(clearList: Boolean) {
        // The form is sent as Base64-encoded text under the "formData" key
        val formulaText = Base64.encodeToString(
            formData.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP
        )
        val requestBody = LinkedHashMap<String, String>()
        requestBody["formData"] = formulaText

        val stateCallback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }

            // A failed token refresh shows the auth error message with the flag set to true.
            override fun onStateFailure() {
                actionCallback?.setFlag(
                    context.getString(R.string.auth_error_data_message), true
                )
            }

            override fun onStateSuccess() {
                // The fetch is a suspend function, so it runs in a coroutine on the main
                // dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    fetchWorkflows(requestBody, clearList)
                }
            }
        }
        authSettings.refreshAccessToken(stateCallback)
    }

    /**
     * Same token-refresh pattern as loadWorkflows, but the fetch also sends selectedWorkflowId,
     * which should be set first.
     */
    fun loadApprovers(clearList: Boolean) {
        // The form is sent as Base64-encoded text under the "formData" key
        val formulaText = Base64.encodeToString(
            formData.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP
        )
        val requestBody = LinkedHashMap<String, String>()
        requestBody["formData"] = formulaText

        val stateCallback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }

            override fun onStateFailure() {
                actionCallback?.setFlag(
                    context.getString(R.string.auth_error_data_message), true
                )
            }

            override fun onStateSuccess() {
                CoroutineScope(Dispatchers.Main).launch {
                    fetchApprovers(requestBody, clearList)
                }
            }
        }
        authSettings.refreshAccessToken(stateCallback)
    }

    private suspend fun fetchWorkflows(body: Map<String, String>, clearList: Boolean) {
        try {
            val response: DefultArrayResponse =
                repository.getWorkflowLeaves(body) as DefultArrayResponse
            val array = JSONArray(response.data.toString())

            // Clearing first keeps repeated loads from piling up entries.
            workflows.clear()
            for (i in 0 until array.length()) {
                val workflowJson = array.getJSONObject(i)
                val id = workflowJson.getInt("workflowId")
                val text = workflowJson.getString("workflowName")

                workflows.add(
                    LeaveDetail().apply {
                        count = id
                        label = text
                    },
                )
            }

            if (clearList) {
                // placeholderView must be set before any load with clearList true.
                placeholderView!!.visibility = View.GONE
                workflowsAdapter.updateItems(context, workflows)
            }

            // Example: a single workflow with id 7 and clearList false sets selectedWorkflowId to
            // 7, stores its name in formState.fromDate, and immediately calls
            // loadApprovers(false).
            if (workflows.size == 1 && !clearList) {
                val single = workflows[0]
                selectedWorkflowId = single.count
                formState.fromDate = single.label
                loadApprovers(false)
            }

        } catch (error: DataReadException) {

            // On DataReadException the flag is reset and the adapter is given the now-empty list.
            actionCallback?.setFlag("", false)
            workflows.clear()
            workflowsAdapter.updateItems(context, workflows)

        } catch (error: ResponseException) {
        } catch (error: ContentException) {
        } catch (error: DataWriteException) {
            // Only DataWriteException resets the flag here. ResponseException and ContentException
            // are caught with no action.
            actionCallback?.setFlag("", false)
        }
    }

    /**
     * Only the first element of the response array is read. It carries the approvers list together
     * with levelType, noOfLevels and authType.
     */
    private suspend fun fetchApprovers(body: Map<String, String>, clearList: Boolean) {
        try {
            val response: DefultArrayResponse = repository.getFilteredLeaves(
                body,
                selectedWorkflowId,
            ) as DefultArrayResponse
            val array = JSONArray(response.data.toString())

            approvers.clear()
            val requestedLeaveTypes = array.getJSONObject(0)
            val approversArray = requestedLeaveTypes.getJSONArray("approvers")
            levelType = requestedLeaveTypes.getString("levelType")
            for (i in 0 until approversArray.length()) {
                val approverJson = approversArray.getJSONObject(i)
                val id = approverJson.getInt("employeeCode")
                val text = approverJson.getString("name")
                // imagePath is required, because getString throws when it is absent.
                val description = approverJson.getString("imagePath")

                // The approver's imagePath is carried as the option's code.
                approvers.add(LeaveTypeOption(id = id, name = text, code = description))
            }

            // These are stored only after every approver entry has parsed.
            noOfLevels = requestedLeaveTypes.getInt("noOfLevels")
            authType = requestedLeaveTypes.getInt("authType")

            if (clearList) {
                placeholderView!!.visibility = View.GONE
                approversAdapter.updateApprovers(context, approvers)
            }

            // Example: one approver with employeeCode 1203 and clearList false sets
            // selectedApproverCode to 1203 and writes the name to both personName and
            // personDisplayName.
            if (approvers.size == 1 && !clearList) {
                val single = approvers[0]
                selectedApproverCode = single.id
                formState.personName = single.name
                formState.personDisplayName = single.name
            }

        } catch (error: DataReadException) {
            // Unlike fetchWorkflows, a DataReadException here empties the approver list without
            // touching the flag.
            approvers.clear()
            approversAdapter.updateApprovers(context, approvers)
        } catch (error: ResponseException) {
        } catch (error: ContentException) {
        } catch (error: DataWriteException) {
        }
    }
}
