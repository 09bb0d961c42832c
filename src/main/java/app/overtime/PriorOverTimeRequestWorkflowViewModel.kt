/*
 * Loads the workflows and then the approvers for an overtime request form, and exposes them to
 * picker adapters and data-bound UI state. Each loader Base64-encodes requestForm and asks
 * authSettings to refresh the access token. Only the success callback launches a main-thread
 * coroutine that calls the repository and parses the returned JSON array. requestForm must be set
 * before either loader runs, and getApprovers also uses selectedWorkflowId. When loadOption is
 * false and exactly one result arrives, it is selected automatically, and a single workflow chains
 * straight into getApprovers(false).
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
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PriorOverTimeRequestViewModel(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val repository: TimeSheetRepository,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {

    /**
     * Receives the error flag calls made by both loaders; it may stay null, and then those calls
     * are skipped.
     */
    var viewCallback: ProfileActionCallback? = null
    var pairCallback: PairCallback? = null
    var requestForm: JsonObject? = null
    var workflowJson: JSONObject? = null

    val uiState = ApprovalModel()
    /**
     * Dereferenced with !! whenever a loader runs with loadOption true, so it must be assigned
     * before such a call.
     */
    var loadingView: TextView? = null
    var noOfLevels = 0
    var authType = 0
    val workflowListAdapter = CoveringPersonAdapter(context)
    val approverListAdapter = ApproverListAdapter(context)
    /**
     * Starts at -1 and is sent with the approver request, so a workflow should be chosen before
     * getApprovers runs.
     */
    var selectedWorkflowId = -1
    var selectedEmployeeCode = -1
    val workflows = ArrayList<ShiftSummary>()
    val approvers = ArrayList<ShiftItem>()
    var levelType = ""
    
    fun getApprovers(loadOption: Boolean) {
        // The request form is sent Base64-encoded under the "formData" key.
        val encodedForm = Base64.encodeToString(requestForm.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val formData = LinkedHashMap<String, String>()
        formData["formData"] = encodedForm
        // The fetch runs only after the token refresh succeeds. On sign-out the user is logged
        // out, and on failure the load-error string is shown through viewCallback.
        val externalCall = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                val callback = viewCallback
                if (callback != null) callback.setFlag(context.getString(R.string.label_unable_to_load_information), true)
            }

            override fun onStateSuccess() {
                // A fresh scope is created on each call, so this work is not cancelled when the
                // ViewModel is cleared.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // The cast expects an array-shaped response whose data is re-parsed from
                        // its string form.
                        val result = repository.saveMapWithType(
                            formData,
                            selectedWorkflowId
                        ) as DefultArrayResponse
                        val jsonobject = result.data.toString()
                        val data = JSONArray(jsonobject)

                        approvers.clear()
                        // Only the first element is read; it carries approvers, levelType,
                        // noOfLevels and authType. An empty array makes getJSONObject(0) throw a
                        // JSONException, which is caught below.
                        val jsonObject1 = data.getJSONObject(0)
                        val approversArray = jsonObject1.getJSONArray("approvers")
                        levelType = jsonObject1.getString("levelType")

                        for (index in 0 until approversArray.length()) {
                            val approver = approversArray.getJSONObject(index)
                            val employeeCode = approver.getInt("employeeCode")
                            val name = approver.getString("name")
                            val imagePath = approver.getString("imagePath")

                            // For example, {employeeCode: 12, name: "Lee", imagePath: "/p"}
                            // becomes ShiftItem(12, "Lee", "/p"). ApproverPickListener later reads
                            // its itemId, title and subtitle.
                            approvers.add(ShiftItem(employeeCode, name, imagePath))
                        }
                        // These are read after the loop, so a malformed approver entry throws
                        // before noOfLevels and authType change.
                        noOfLevels = jsonObject1.getInt("noOfLevels")
                        authType = jsonObject1.getInt("authType")
                        // A true loadOption means the picker list is open: the loading text is
                        // hidden and the adapter gets the new list.
                        if (loadOption) {
                            loadingView!!.visibility = View.GONE
                            approverListAdapter.updateApprovers(context, approvers)
                        }

                        // With one approver and no picker open, that approver is selected without
                        // user input. Its employeeCode goes to selectedEmployeeCode, and its name
                        // fills both bound fields.
                        if (approvers.size == 1 && !loadOption) {
                            selectedEmployeeCode = approvers[0].itemId
                            uiState.approverName = approvers[0].title
                            uiState.notifyPropertyChanged(BR.approverName)
                            uiState.approverTitle = approvers[0].title
                            uiState.notifyPropertyChanged(BR.approverTitle)
                        }
                    } catch (ex: DataReadException) {
                        // Each caught error sends an empty, false flag. Only DataReadException
                        // also empties the list and pushes the empty list to the picker.
                        viewCallback?.setFlag("",false)
                        approvers.clear()
                        approverListAdapter.updateApprovers(context, approvers)
                    } catch (ex: ResponseException) {
                        viewCallback?.setFlag("",false)
                    } catch (ex: ContentException) {
                        viewCallback?.setFlag("",false)
                    } catch (ex: DataWriteException) {
                        viewCallback?.setFlag("",false)
                    } catch (ex: JSONException) {
                        viewCallback?.setFlag("",false)
                    }
                }
            }
        }

        // Nothing is sent until this call; the request itself runs from onStateSuccess above.
        authSettings.refreshAccessToken(externalCall)
    }

    /**
     * Follows the same refresh-then-fetch flow as getApprovers, but sends no workflow id and fills
     * workflows instead.
     */
    fun getWorkflows(loadOption: Boolean) {
        // The request form is sent Base64-encoded under the "formData" key.
        val encodedForm = Base64.encodeToString(requestForm.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val formData = LinkedHashMap<String, String>()
        formData["formData"] = encodedForm
        val externalCall = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                val callback = viewCallback
                if (callback != null) callback.setFlag(context.getString(R.string.label_unable_to_load_information), true)
            }

            override fun onStateSuccess() {
                CoroutineScope(Dispatchers.Main).launch {
                    try {

                        val result = repository.saveMapNoCache(formData) as DefultArrayResponse
                        val data = JSONArray(result.data.toString())
                        workflows.clear()
                        // Every array element becomes one workflow; for example, {workflowId: 7,
                        // workflowName: "Day"} gives code 7 and label "Day".
                        for (i in 0 until data.length()) {
                            val jsonObject = data.getJSONObject(i)
                            val workflowId = jsonObject.getInt("workflowId")
                            val workflowName = jsonObject.getString("workflowName")
                            val shiftList = ShiftSummary()
                            shiftList.code = workflowId
                            shiftList.label = workflowName
                            workflows.add(shiftList)
                        }
                        if (loadOption) {
                            loadingView!!.visibility = View.GONE
                            workflowListAdapter.updateItems(context,workflows)
                        }

                        // A lone workflow is selected automatically, and its approvers load right
                        // away with loadOption false. A single approver in that result is then
                        // also selected.
                        if (workflows.size == 1 && !loadOption){
                            selectedWorkflowId = workflows[0].code
                            uiState.workflowName = workflows[0].label
                            uiState.notifyPropertyChanged(BR.workflowName)
                            getApprovers(false)
                        }
                    } catch (ex: DataReadException) {
                        // As in getApprovers, only DataReadException also clears the list and
                        // refreshes the picker.
                        viewCallback?.setFlag("",false)
                        workflows.clear()
                        workflowListAdapter.updateItems(context,workflows)
                    } catch (ex: ResponseException) {
                        viewCallback?.setFlag("",false)
                    } catch (ex: ContentException) {
                        viewCallback?.setFlag("",false)
                    } catch (ex: DataWriteException) {
                        viewCallback?.setFlag("",false)
                    }
                }
            }
        }

        authSettings.refreshAccessToken(externalCall)
    }

}
