/*
 * Fetches the meal-request workflows and then the approvers for a chosen workflow from
 * MealRepository, each only after the access token is refreshed. The results fill two list
 * adapters and the bindable ApprovalDetails state. Both fetches send the Base64-encoded request
 * form as "formData", and getApprovers also sends selectedWorkflowId, so a workflow id must be set
 * before it runs. That id comes from the caller or from the one-workflow auto-pick in
 * getWorkflows. With showAll the full list is shown; without it, a lone result is selected
 * automatically.
 */
package app.meal.workflow

import android.content.Context
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.meal.repository.MealRepository
import app.prefs.AppPreferences
import app.state.StateCallback
import app.timeline.SettingsItemAdapter
import app.timeline.TextItemAdapter
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.FormatSelector
import app.util.ResponseException
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class MealRequestWorkflowViewModel(
    dateFormatAdapter: FormatSelector,
    val context: Context,
    val repository: MealRepository,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {

    /**
     * Gets setFlag calls when a session refresh fails (with the session_error string and true) or
     * a fetch throws (with an empty message and false).
     */
    var viewCallback: ProfileActionCallback? = null

    var approversCallback: PairCallback? = null
    var loadingView: TextView? = null

    /**
     * levelCount and authType are overwritten from the first node of each non-empty approver
     * response.
     */
    var levelCount = 0
    var authType=0

    val state: ApprovalDetails = ApprovalDetails()
    /**
     * Despite its name, this adapter is given the workflows list, by reference, in getWorkflows.
     */
    val coveringPersonAdapter = SettingsItemAdapter(context)

    val approverAdapter = TextItemAdapter(context)

    /**
     * Both ids stay -1 until a workflow or approver is picked, either by the caller or by the
     * single-result auto-pick.
     */
    var selectedWorkflowId = -1
    var selectedApproverId = -1

    /**
     * These lists are handed to the adapters as the same objects, so clearing or refilling them
     * changes what the adapters hold.
     */
    val workflows = ArrayList<ApprovalSelection>()
    val approvers = ArrayList<ApprovalResult>()

    var levelType=""

    /** The meal form (JSON with ModuleId and ObjectId) the workflow screen is given as "formData". */
    var requestForm: String? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Dispatchers.Main runs
     * adapter and view updates on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Cancelling the scope stops any fetch still running when the view model is discarded.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    /**
     * The network call runs only from onStateSuccess, after the token refresh succeeds.
     */
    fun getWorkflows(showAll: Boolean) {
        // The request form (the "formData" extra), UTF-8 encoded and Base64'd with NO_WRAP so
        // the value holds no line breaks.
        val formData = Base64.encodeToString(requestForm.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        // The Base64 string is the only request parameter.
        val params = mutableMapOf("formData" to formData)

        authSettings.refreshAccessToken(object : StateCallback {

            override fun onStateSignout(){
                authSettings.logout()
                throw NullPointerException()
            }

            // A failed refresh makes no request and reports the session error through
            // viewCallback.
            override fun onStateFailure() {

                viewCallback?.let {

                    it.setFlag(context.getString(R.string.session_error), true)
                }
            }

            override fun onStateSuccess() {
                // Runs on the main-thread scope, so the repository call suspends instead of
                // blocking.
                scope.launch {
                    try {
                        val response = repository.getMealRequestWorkflows(params) as DefultArrayResponse

                        // The response data is turned back into text and parsed as a JSON array of
                        // workflow objects.
                        val jsonArray = JSONArray(response.data.toString())
                        var selection: ApprovalSelection
                        var position: Int
                        var label: String

                        // The list is cleared before it is refilled, so calling this again does
                        // not duplicate entries.
                        workflows.clear()

                        var i = 0

                        // Each element must carry an int workflowId and a string workflowName; the
                        // id becomes the selection's position.
                        while (i < jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)

                            position = jsonObject.getInt("workflowId")
                            label = jsonObject.getString("workflowName")
                            selection = ApprovalSelection()
                            selection.setPosition(position)
                            selection.setLabel(label)
                            workflows.add(selection)

                            i++
                        }

                        // Hides the loading view and shows the whole list.
                        if (showAll) {

                            this@MealRequestWorkflowViewModel.loadingView!!.visibility =
                                View.GONE
                            coveringPersonAdapter.items = workflows
                           coveringPersonAdapter.context = context
                          coveringPersonAdapter.notifyDataSetChanged()
                        }
                        // Example: showAll false and a response of one object with workflowId 7
                        // and workflowName "Lunch" sets selectedWorkflowId to 7 and the title to
                        // "Lunch", then fetches approvers for workflow 7. With two or more
                        // workflows, nothing is selected.
                        if ((workflows.size == 1) && !showAll) {
                            selection = workflows.get(0)!!
                            selectedWorkflowId = selection.position
                            state.title = selection.label
                            state.notifyPropertyChanged(567)
                            getApprovers(false)

                        }
                    } catch (ferex: DataReadException) {
                        // On DataReadException the list is also emptied and the adapter refreshed,
                        // so no stale workflows stay on screen. The other exception types only
                        // report through viewCallback.
                        viewCallback?.let { it.setFlag("", false) }
                        workflows.clear()
                        coveringPersonAdapter.items = workflows
                        coveringPersonAdapter.context = context
                        coveringPersonAdapter.notifyDataSetChanged()

                    } catch (rex: ResponseException) {
                        viewCallback?.let { it.setFlag("", false) }
                    } catch (rx: ContentException) {
                        viewCallback?.let { it.setFlag("", false) }
                    } catch (rc: DataWriteException) {
                        viewCallback?.let { it.setFlag("", false) }
                    }
                }
            }
        })
    }

    /**
     * Reads selectedWorkflowId when the request is made, so it must already hold the chosen
     * workflow.
     */
    fun getApprovers(showAll: Boolean) {
        val formData = Base64.encodeToString(requestForm.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val params = mutableMapOf("formData" to formData)

        authSettings.refreshAccessToken(object : StateCallback {

            override fun onStateSignout(){
                authSettings.logout()
                throw NullPointerException()
            }

            override fun onStateFailure() {

                viewCallback?.let {

                    it.setFlag(context.getString(R.string.session_error), true)
                }
            }

            override fun onStateSuccess() {
                scope.launch {
                    try {
                        // The workflow id goes with the form data, so approvers depend on the
                        // selected workflow.
                        val response = repository.getMealRequestApprovers(
                            params,
                            selectedWorkflowId
                        ) as DefultArrayResponse
                        val jsonArray = JSONArray(response.data.toString())
                        var approver: ApprovalResult
                        var id: Int
                        var label: String
                        var imagePath: String
                        approvers.clear()
                        // Only the first element of the response array is read; an empty array
                        // leaves the approver list empty.
                        if (jsonArray.length() == 0) {
                            // An empty response publishes the empty list even when showAll is
                            // false and skips the rest of the block.
                            viewCallback?.let { it.setFlag("", false) }
                            if (showAll) loadingView!!.visibility = View.GONE
                            approverAdapter.items = approvers
                            approverAdapter.context = context
                            approverAdapter.notifyDataSetChanged()
                            return@launch
                        }
                        // The first node holds the approvers array and the levelType, noOfLevels
                        // and authType values.
                        val approverNode = jsonArray.getJSONObject(0)
                        val approverNodeArray = approverNode.getJSONArray("approvers")
                        levelType = approverNode.getString("levelType")

                        var i = 0

                        // Each approver needs an int employeeCode, a name and an imagePath; the
                        // code later becomes selectedApproverId.
                        while (i < approverNodeArray.length()) {
                            val jsonObject = approverNodeArray.getJSONObject(i)

                            id = jsonObject.getInt("employeeCode")
                            label = jsonObject.getString("name")
                            imagePath = jsonObject.getString("imagePath")
                            approver = ApprovalResult(id, label, imagePath)

                            approvers.add(approver)

                            i++
                        }
                        // These values are read after the loop, so approvers is already filled by
                        // the time they are read.
                        levelCount = approverNode.getInt("noOfLevels")
                        authType = approverNode.getInt("authType")

                        if (showAll) {
                            loadingView!!.visibility = View.GONE
                           approverAdapter.items = approvers
                           approverAdapter.context = context
                            approverAdapter.notifyDataSetChanged()
                        }

                        // Example: one approver with employeeCode 1200 and name "Sam" sets
                        // selectedApproverId to 1200. "Sam" is written to both state.date and
                        // state.statusText, and each write is followed by its own
                        // notifyPropertyChanged call.
                        if ((approvers.size == 1) && !showAll) {
                            approver = approvers.get(0)
                            label = approver.text
                            selectedApproverId = approver.code
                            state.date = label
                            state.notifyPropertyChanged(532)
                            state.statusText = label
                            state.notifyPropertyChanged(11)
                        }
                    } catch (ferex: DataReadException) {
                        // As in getWorkflows, only DataReadException empties the approver list and
                        // refreshes its adapter.
                        viewCallback?.let { it.setFlag("", false) }
                        approvers.clear()
                        approverAdapter.items = approvers
                        approverAdapter.context = context
                        approverAdapter.notifyDataSetChanged()

                    } catch (rex: ResponseException) {
                        viewCallback?.let { it.setFlag("", false) }
                    } catch (rx: ContentException) {
                        viewCallback?.let { it.setFlag("", false) }
                    } catch (rc: DataWriteException) {
                        viewCallback?.let { it.setFlag("", false) }
                    }
                }
            }
        })
    }
}
