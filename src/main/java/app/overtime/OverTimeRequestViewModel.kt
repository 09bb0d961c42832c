/*
 * Fetches the approval workflows and then the approvers for an overtime request, fills two list
 * adapters with them and updates the bindable ShiftExchangeInfo. Each load Base64-encodes
 * formData, refreshes the access token and, only on success, calls the repository inside a
 * main-thread coroutine. loadWorkflows can set selectedWorkflowId, and loadApprovers sends that
 * id, so a workflow must be chosen before approvers are loaded. When exactly one workflow comes
 * back and clear is false, loadApprovers(false) is chained automatically. Errors are reported
 * through setFlag on the view callback.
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
import app.util.ResponseException
import attendance.timesheet.requests.TimeSheetRepository
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OverTimeRequestViewModel(val context: Context,
                               val repository: TimeSheetRepository,
                               val authSettings: AuthSessionManager,
                               val authDataHandler: AppPreferences
) : ViewModel() {

    /**
     * Its properties are set and notified whenever a single workflow or approver is auto-selected.
     */
    val sessionStore = ShiftExchangeInfo()

    var uiCallback: PairCallback? = null
    /**
     * Gets a message with true when the token refresh fails, and an empty string with false when a
     * request fails.
     */
    var view: ProfileActionCallback? = null

    /**
     * Must be set before any load with clear true, because a successful load hides it through a
     * non-null assertion.
     */
    var errorView: TextView? = null
    /**
     * Sent as the "formData" parameter; if null, Kotlin's toString sends the text "null".
     */
    var formData: JsonObject? = null
    var requestType: String? = null
    /**
     * Set, like noOfLevels, from the first object of each successful approver response.
     */
    var authType: Int = 0
    var noOfLevels: Int = 0
    var requestId: String? = null
    var requestDate: String? = null
    var requestJson: JSONObject? = null

    /**
     * Receives the workflow list built in loadWorkflows.
     */
    val approverAdapter = CoveringPersonAdapter(context)

    /**
     * Receives the approver list built in loadApprovers.
     */
    val workflowAdapter = ApproverListAdapter(context)

    /**
     * -1 means nothing has been selected yet; the workflow id is sent with saveMapWithCode.
     */
    var selectedWorkflowId = -1
    var selectedApproverId = -1

    /**
     * Cleared and refilled on every parsed workflow response.
     */
    private val workflows = ArrayList<ShiftSummary>()

    private val approvers = ArrayList<ShiftItem>()

    var levelType = ""

    /**
     * With clear true, pushes the fresh list to the adapter; with clear false, only auto-selects
     * when a single workflow comes back.
     */
    fun loadWorkflows(clear: Boolean) {
        var hashMap: HashMap<String, String>
        formData.toString().also {
            // The form data is sent Base64-encoded
            val encoded = Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            hashMap = linkedMapOf("formData" to encoded)
        }

        // The request runs only inside onStateSuccess; sign-out logs the user out instead.
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                view?.setFlag(context.getString(R.string.login_aut_failure), true)
            }

            override fun onStateSuccess() {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val responseDeferred =
                            repository.saveMapFlagged(hashMap)
                        val response = responseDeferred
                        // For example, [{"workflowId":3,"workflowName":"Day"}] yields one
                        // ShiftSummary with code 3 and label "Day".
                        val jArray = JSONArray(response.data.toString())

                        workflows.clear()
                        for (i in 0 until jArray.length()) {
                            val workflowJson = jArray.getJSONObject(i)
                            val id = workflowJson.getInt("workflowId")
                            val title = workflowJson.getString("workflowName")
                            workflows.add(ShiftSummary().also {
                                it.code = id
                                it.label = title
                            })
                        }

                        if (clear) {
                            errorView!!.visibility = View.GONE
                            approverAdapter.updateItems(context, workflows)
                        }

                        // A lone workflow is selected without user input, and approvers are then
                        // fetched for its id.
                        if (workflows.size == 1 && !clear) {
                            val workFlow = workflows[0]
                            selectedWorkflowId = workFlow.code
                            // Data-binding property id of the workflow name
                            sessionStore.imageUrl = workFlow.label
                            sessionStore.notifyPropertyChanged(567)
                            loadApprovers(false)
                        }
                    } catch (e: DataReadException) {
                        // Only this error empties the list and the adapter; the other errors leave
                        // earlier entries shown.
                        view?.setFlag("", false)
                        workflows.clear()
                        approverAdapter.updateItems(context, workflows)
                    } catch (e: ResponseException) {
                        view?.setFlag("", false)
                    } catch (e: ContentException) {
                        view?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        view?.setFlag("", false)
                    }
                }
            }
        })
    }

    /**
     * Uses the same encoding and token flow as loadWorkflows and adds selectedWorkflowId to the
     * request.
     */
    fun loadApprovers(clear: Boolean) {
        var hashMap: HashMap<String, String>
        formData.toString().also {
            // The form data is sent Base64-encoded
            val encoded = Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            hashMap = linkedMapOf("formData" to encoded)
        }

        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                view?.setFlag(context.getString(R.string.login_aut_failure), true)
            }

            override fun onStateSuccess() {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val responseDeferred =
                            repository.saveMapWithCode(hashMap, selectedWorkflowId)
                        val response = responseDeferred
                        val jArray = JSONArray(response.data.toString())

                        approvers.clear()
                        // Only the first array element is read; an empty array throws
                        // JSONException, which is caught below.
                        val obj = jArray.getJSONObject(0)
                        // Each entry needs employeeCode, name and imagePath, otherwise parsing
                        // stops with JSONException.
                        val items = obj.getJSONArray("approvers")
                        levelType = obj.getString("levelType")
                        for (i in 0 until items.length()) {
                            val obj = items.getJSONObject(i)
                            val id = obj.getInt("employeeCode")
                            val title = obj.getString("name")
                            val imagePath = obj.getString("imagePath")
                            approvers.add(ShiftItem(id, title, imagePath))
                        }

                        // Read after the loop, so a missing key leaves approvers filled while
                        // noOfLevels and authType keep their old values.
                        noOfLevels = obj.getInt("noOfLevels")
                        authType = obj.getInt("authType")

                        if (clear) {
                            errorView!!.visibility = View.GONE
                            workflowAdapter.updateApprovers(context, approvers)
                        }

                        // A single approver becomes selectedApproverId, and its title fills both
                        // bound name fields.
                        if (approvers.size == 1 && !clear) {
                            val approver = approvers[0]
                            selectedApproverId = approver.itemId
                            // Data-binding property ids of the approval name and title
                            sessionStore.employeeName = approver.title
                            sessionStore.notifyPropertyChanged(11)
                            sessionStore.displayName = approver.title
                            sessionStore.notifyPropertyChanged(12)
                        }

                    } catch (e: DataReadException) {
                        // As with workflows, only a read error clears the approver list shown.
                        view?.setFlag("", false)
                        approvers.clear()
                        workflowAdapter.updateApprovers(context, approvers)
                    } catch (e: ResponseException) {
                        view?.setFlag("", false)
                    } catch (e: ContentException) {
                        view?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        view?.setFlag("", false)
                    } catch (e: JSONException) {
                        view?.setFlag("", false)
                    }
                }
            }
        })
    }
}
