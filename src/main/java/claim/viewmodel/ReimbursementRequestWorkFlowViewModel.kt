/*
 * Loads the workflow and approver choices for a reimbursement form and hands them to list adapters
 * and to a bound FormState. getWorkflows Base64-encodes formPayload, refreshes the access token,
 * posts the payload and parses each workflowId and workflowName; when exactly one workflow comes
 * back outside default mode, it selects it and chains into getApprovers. getApprovers posts the
 * same payload with the chosen workflowId and reads approvers, level type, level count and auth
 * type from the first response element. formPayload must be set before either call, and workflowId
 * before getApprovers. Failures are reported through view.setFlag, and every load runs in
 * loadScope, which onCleared cancels.
 */
package claim.viewmodel

import com.google.gson.JsonObject
import android.content.Context
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.adapter3.ApproverAdapter
import app.adapter3.WorkflowListAdapter
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import scan.repository.ScanRepository

class ReimbursementRequestWorkFlowViewModel(val context: Context,
                                     val authSettings: AuthSessionManager,
                                     val repository: ScanRepository,
                                     val authDataHandler: AppPreferences
): ViewModel() {
    /**
     * Receives the outcome flags from both loaders; while it is null, those flags are dropped.
     */
    var view: ProfileActionCallback? = null
    private var pairCallback: PairCallback? = null
    /**
     * Only hidden in the default-mode branches of both loaders, and dereferenced with !! there.
     */
    var loadingView: TextView? = null
    /**
     * levelCount and authType keep 0 until an approver response has been parsed.
     */
    var levelCount = 0
    var authType = 0
    /**
     * Serialized with toString before encoding; a null payload is sent as the text "null".
     */
    var formPayload: JsonObject? = null
    var jsonData:JSONObject? = null
    val formState = FormState()
    val workflowAdapter = WorkflowListAdapter(context)
    val approverAdapter = ApproverAdapter(context)
    /**
     * -1 marks that no workflow has been chosen; getApprovers sends whatever value this holds.
     */
    var workflowId = -1
    var approverId = -1

    /**
     * Cleared and refilled on each workflow load, and the same list is passed to workflowAdapter.
     */
    private var workflows = ArrayList<WorkflowItem>()
    var approvers = ArrayList<SelectOption>()
    /**
     * Taken from the first element of the approver response only.
     */
    var levelType = ""
    /**
     * SupervisorJob keeps one failed load from cancelling the others, and Dispatchers.Main runs
     * result handling on the main thread where the adapters and views are touched.
     */
    private val loadScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)


    /**
     * ifDefaultApprover decides whether the parsed list is pushed to approverAdapter or whether a
     * lone approver is picked automatically.
     */
    fun getApprovers(ifDefaultApprover:Boolean){
        // The payload is sent Base64-encoded as the "formData" field
        val approvePayload = Base64.encodeToString(formPayload.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val formData = LinkedHashMap<String, String>()
        formData["formData"] = approvePayload


        // The request is only sent from onStateSuccess, so nothing is posted until the token
        // refresh succeeds.
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }

            override fun onStateFailure() {
                view?.setFlag(context.getString(com.obladex.hcmv3.R.string.something_went_wrong), true)
            }
            override fun onStateSuccess() {
                loadScope.launch {
                    try {
                        val response:DefultArrayResponse = repository.saveFormFields(formData, workflowId) as DefultArrayResponse
                        val items = response.data.toString()
                        // response.data is turned back into a string and reparsed, so it must
                        // serialize as a JSON array.
                        val response_data: JSONArray = JSONArray(items)

                        // Cleared first so the list reflects only this response.
                        approvers.clear()
                        // An empty array makes this throw JSONException, which is caught below.
                        val response_item: JSONObject = response_data.getJSONObject(0)
                        val response_list = response_item.getJSONArray("approvers")
                        levelType = response_item.getString("levelType")

                        for (i in 0 until response_list.length()) {
                            val response_object: JSONObject = response_list.getJSONObject(i)
                            val employeeCode = response_object.getInt("employeeCode")
                            val name = response_object.getString("name")
                            val imagePath = response_object.getString("imagePath")
                            approvers.add(SelectOption(employeeCode,name,imagePath))
                        }
                        levelCount = response_item.getInt("noOfLevels")
                        authType = response_item.getInt("authType")

                        // In default mode the list is shown in full; otherwise the adapter is not
                        // updated here.
                        if(ifDefaultApprover) {
                            loadingView!!.visibility = View.GONE
                            approverAdapter.updateItems(context, approvers)
                        }

                        // A single approver is selected automatically
                        if(approvers.size == 1 && !ifDefaultApprover){
                            // Example: one approver with employeeCode 42 and name "A" gives
                            // approverId 42, with email and subtitle both "A".
                            val approver = approvers[0]
                            approverId = approver.optionId
                            formState.email = approver.optionName
                            // Each FormState assignment is followed by a notification so bound
                            // views pick up the change.
                            formState.notifyPropertyChanged(11)
                            formState.subtitle = approver.optionName
                            formState.notifyPropertyChanged(12)
                        }

                    }catch (responseException: ContentException) {
                        view?.setFlag("", false)
                    }catch (responseException: DataReadException) {
                        view?.setFlag("", false)
                        approvers.clear()
                        approverAdapter.updateItems(context, approvers)
                    }catch (responseException: ResponseException) {
                        view?.setFlag("", false)

                    }catch (responseException: DataWriteException) {
                        view?.setFlag("", false)

                    }catch (responseException: JSONException) {
                        view?.setFlag("", false)

                    }
                }
            }
        })

    }
    /**
     * Same flow as getApprovers, but the request carries no workflow id and the result fills
     * workflows.
     */
    fun getWorkflows(ifDefaultWorkflow:Boolean){
        // The payload is sent Base64-encoded as the "formData" field
        val approvePayload = Base64.encodeToString(formPayload.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val formData = LinkedHashMap<String, String>()
        formData["formData"] = approvePayload



            authSettings.refreshAccessToken(object : StateCallback {
                override fun onStateSignout() {
                    authSettings.logout()
                    throw NullPointerException()
                }

                override fun onStateFailure() {
                    view?.setFlag(context.getString(com.obladex.hcmv3.R.string.something_went_wrong), true)
                }

                override fun onStateSuccess() {
                    loadScope.launch {
                        try {
                            val response: DefultArrayResponse =
                                repository.saveAllFields(formData) as DefultArrayResponse
                            val items = response.data.toString()
                            val response_data: JSONArray = JSONArray(items)
                            // Reset before parsing so repeated loads don't duplicate entries.
                            workflows.clear()
                            for (i in 0 until response_data.length()) {
                                val response_item: JSONObject = response_data.getJSONObject(i)
                                // This local shadows the property; the property itself is only set
                                // when a single workflow is auto-selected.
                                val workflowId = response_item.getInt("workflowId")
                                val workflowName = response_item.getString("workflowName")
                                val workflowItem = WorkflowItem()
                                workflowItem.workflowId = workflowId
                                workflowItem.workflowName = workflowName
                                workflows.add(workflowItem)
                            }

                            if(ifDefaultWorkflow) {
                                loadingView!!.visibility = View.GONE
                                workflowAdapter.updateItems(context, workflows)
                            }
                            // A single workflow is selected automatically and its approvers are loaded
                            if (workflows.size == 1 && !ifDefaultWorkflow) {
                                // Set before getApprovers is called, because that request reads
                                // workflowId. Example: a single workflow 7 named "Travel" sets
                                // workflowId 7 and name "Travel", then loads its approvers.
                                workflowId = workflows[0].workflowId
                                formState.name = workflows[0].workflowName
                                formState.notifyPropertyChanged(567)
                                // Starts a second token refresh and request from inside this
                                // coroutine.
                                getApprovers(ifDefaultApprover = false)
                            }
                        } catch (responseException: ContentException) {
                            view?.setFlag("", false)
                        }catch (responseException: DataReadException) {
                            // Only this error empties the workflow list and pushes the empty list
                            // to the adapter.
                            view?.setFlag("", false)
                            workflows.clear()
                            workflowAdapter.updateItems(context,workflows)

                        }catch (responseException: ResponseException) {
                            view?.setFlag("", false)

                        }catch (responseException: DataWriteException) {
                            view?.setFlag("", false)

                        }
                    }
                }
            })
        }

    // The names the workflow screen uses.
    var form: JsonObject? get() = formPayload; set(value) { formPayload = value }
    /** Messages go to the screen's callback once it is set, and are dropped before that. */
    var navigator: PairCallback
        get() = object : PairCallback { override fun onPair(a: String, b: String) { pairCallback?.onPair(a, b) } }
        set(value) { pairCallback = value }
    /**
     * Alias used by the workflow screen; passes the flag straight through.
     */
    fun loadApprovers(ifDefaultApprover: Boolean) = getApprovers(ifDefaultApprover)
    /**
     * Alias used by the workflow screen for getWorkflows.
     */
    fun loadWorkflows(ifDefaultWorkflow: Boolean) = getWorkflows(ifDefaultWorkflow)

    /**
     * Cancelling the scope stops pending loads from updating adapters or FormState after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        loadScope.cancel()
        super.onCleared()
    }
}
