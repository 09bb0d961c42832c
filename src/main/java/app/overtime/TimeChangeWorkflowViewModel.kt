/*
 * Loads the workflows that apply to a request form and then the approvers for the chosen workflow,
 * encoding the form as Base64 JSON and refreshing the access token before each call.
 * fetchWorkflows and fetchApprovers build the same one-entry map and start loadWorkflows or
 * loadApprovers on the main-thread scope only when the token refresh succeeds. The loaders fill
 * private list buffers, push them to the adapters when refreshLoader is true, and otherwise select
 * the entry automatically when exactly one comes back. A single workflow chains straight into
 * fetchApprovers(false), and selectedWorkflowId must be set before approvers are fetched because
 * it is sent with that request.
 */
package app.overtime

import com.google.gson.JsonObject
import android.content.Context
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.adapter2.ApproverListAdapter
import app.adapter2.CoveringPersonAdapter
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.FormatSelector
import app.util.ResponseException
import attendance.timesheet.requests.TimeSheetRepository
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.util.LinkedHashMap

/**
 * Holds the form state, both adapters and the selections that the UI reads and writes.
 */
class TimeChangeWorkflowViewModel(
    val dateFormatAdapter: FormatSelector,
    internal val context: Context,
    val repository: TimeSheetRepository,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {

    /**
     * Receives setFlag calls on load errors and on failed token refresh; when it is null, those
     * messages are skipped.
     */
    var view: ProfileActionCallback? = null
    var navigator: PairCallback? = null

    /**
     * Must be set before a load with refreshLoader true, because the success path dereferences it
     * with !!.
     */
    var progressView: TextView? =null
    /**
     * Filled from the first object of the approver response; it stays 0 until approvers have
     * loaded once.
     */
    var noOfLevels = 0;
    var authType = 0;

    /**
     * Serialized with toString() for each fetch; if it is null, Kotlin's Any?.toString() yields
     * "null", and that text is what gets encoded.
     */
    var requestForm : JsonObject? = null
    var requestJson : JSONObject? = null
    var validated : Boolean? = null


    // UI State :
    val formState: RequestFormData = RequestFormData()
    /**
     * Both adapters receive the parsed lists only on refreshLoader loads.
     */
    val workflowAdapter = CoveringPersonAdapter(context)
    val approverAdapter = ApproverListAdapter(context)

    // Selection tracking
    var selectedWorkflowId: Int = -1
    /**
     * -1 means no approver is chosen; loadApprovers sets it when exactly one approver is returned.
     */
    var selectedApproverId: Int = -1

    // List Buffers
    private val workflows = arrayListOf<ShiftSummary>()
    private val approvers = arrayListOf<ShiftItem>()
    /**
     * SupervisorJob keeps one failed load from cancelling the others, and the Main dispatcher lets
     * the loaders touch views and adapters directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var levelType =""

    fun fetchApprovers(refreshLoader: Boolean) {
        val subTaskMap: MutableMap<String, String> = LinkedHashMap()
        val requestJson =  requestForm.toString()
        val jsonBody = requestJson.toByteArray(StandardCharsets.UTF_8)
        // Form data is sent Base64-encoded without line wraps
        val jsonString = Base64.encodeToString(jsonBody, Base64.NO_WRAP)
        subTaskMap["formData"] = jsonString

        // The load starts only from onStateSuccess, so a failed refresh shows failed_msg and sends
        // no request.
        authSettings.refreshAccessToken(object : StateCallback{
        override fun onStateSuccess() {
        scope.launch {
                loadApprovers(subTaskMap,refreshLoader)
            }
         }

        override fun onStateSignout() {
        authSettings.logout()
             throw NullPointerException()
        }
        override fun onStateFailure() {
        view?.setFlag(context.getString(R.string.failed_msg), true)
        }

        })

    }

    fun fetchWorkflows(refreshLoader: Boolean) {
        val subTaskMap: MutableMap<String, String> = LinkedHashMap()
        val requestJson =  requestForm.toString()
        val jsonBody = requestJson.toByteArray(StandardCharsets.UTF_8)
        // Form data is sent Base64-encoded without line wraps
        val jsonString = Base64.encodeToString(jsonBody, Base64.NO_WRAP)
        subTaskMap["formData"] = jsonString

        authSettings.refreshAccessToken(object : StateCallback{
            override fun onStateSuccess() {
                scope.launch {
                    loadWorkflows(subTaskMap,refreshLoader)
                }
            }

            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }
            override fun onStateFailure() {
                view?.setFlag(context.getString(R.string.failed_msg), true)
            }

        })

    }

    /**
     * Sends the encoded form together with selectedWorkflowId and expects an array whose first
     * object holds approvers, levelType, noOfLevels and authType. An empty array makes
     * getJSONObject(0) throw JSONException, which is handled below.
     */
    private suspend fun loadApprovers(subTaskMap: MutableMap<String, String>, refreshLoader: Boolean) {
        try {
            val json = (repository.saveMapWithTypeB(subTaskMap,selectedWorkflowId) as DefultArrayResponse).data.toString()
            val jsonArray = JSONArray(json)

            // Cleared before parsing so entries from an earlier workflow never mix with the new
            // list.
            approvers.clear()
            val dataObj = jsonArray.getJSONObject(0)
            val listArray = dataObj.getJSONArray("approvers")
            levelType = dataObj.getString("levelType")
            for (i in 0 until listArray.length()) {
                val root = listArray.getJSONObject(i)
                approvers.add(ShiftItem(root.getInt("employeeCode"), root.getString("name"), root.getString("imagePath")))
            }
            // Read after the loop, so a missing key throws only after approvers has already been
            // refilled.
            noOfLevels = dataObj.getInt("noOfLevels")
            authType = dataObj.getInt("authType")
            if (refreshLoader) {
                progressView!!.visibility = View.GONE
                approverAdapter.updateApprovers(context, approvers)
            }

            // For example, a response with one approver and refreshLoader false selects that
            // approver's employeeCode and writes its name into both approverName and
            // approverTitle.
            if (approvers.size == 1 && !refreshLoader) {
                val item = approvers[0]
                selectedApproverId = item.itemId

                val uiState = formState
                uiState.approverName = item.title
                uiState.notifyPropertyChanged(486)

                formState.approverTitle = item.title
                formState.notifyPropertyChanged(487)
            }

        } catch (ignored: DataReadException) {
            // Each handled error calls setFlag with an empty message and false; only
            // DataReadException also empties the list and the adapter.
            view?.setFlag("", false)
            approvers.clear()
            approverAdapter.updateApprovers(context, approvers)
        } catch (ignored: ResponseException) {
            view?.setFlag("", false)
        } catch (ignored: ContentException) {
            view?.setFlag("", false)
        } catch (ignored: DataWriteException) {
                view?.setFlag("", false)
        } catch (ignored: JSONException) {
            view?.setFlag("", false)
        } finally {
            // Uses a safe call so the finally block does not throw when progressView is null.
            if (refreshLoader) {
                progressView?.visibility = View.GONE
            }
        }

    }

    /**
     * Sends only the encoded form; each array element becomes a ShiftSummary with workflowId as
     * code and workflowName as label.
     */
    private suspend fun loadWorkflows(subTaskMap: MutableMap<String, String>, refreshLoader: Boolean) {
        try {
            val json = (repository.saveMapFlaggedB(subTaskMap) as DefultArrayResponse).data.toString()
            val jsonArray = JSONArray(json)

            workflows.clear()
            for (i in 0 until jsonArray.length()) {
                val root = jsonArray.getJSONObject(i)
                val shift = ShiftSummary().apply {
                    code = root.getInt("workflowId")
                    label = root.getString("workflowName")
                }
                workflows.add(shift)
            }

            if (refreshLoader) {
                progressView!!.visibility = View.GONE
                workflowAdapter.updateItems(context, workflows)
            }

            // With one workflow and refreshLoader false, its id is selected, its name is shown,
            // and fetchApprovers(false) runs so that a sole approver is also picked without user
            // input.
            if (workflows.size == 1 && !refreshLoader) {
                val item = workflows[0]
                selectedWorkflowId = item.code

                val uiState = formState
                uiState.workflowName = item.label
                uiState.notifyPropertyChanged(498)

                fetchApprovers(false)
            }
        } catch (ignored: DataReadException) {
            view?.setFlag("", false)
            workflows.clear()
            workflowAdapter.updateItems(context, workflows)
        } catch (ignored: ResponseException) {
            view?.setFlag("", false)
        } catch (ignored: ContentException) {
            view?.setFlag("", false)
        } catch (ignored: DataWriteException) {
            view?.setFlag("", false)
        } finally {
            if (refreshLoader) {
                progressView?.visibility = View.GONE
            }
        }

    }

    /**
     * Cancels pending loads so they do not update adapters or views after the view model is gone.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

}
