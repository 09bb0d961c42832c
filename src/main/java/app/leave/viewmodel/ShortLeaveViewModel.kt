/*
 * Loads the workflow and approver choices for a short leave request and records the user's picks
 * in form. Both loads first encode requestBody as form data and refresh the access token. Only on
 * success does a main-thread coroutine call the repository and parse the JSON reply. When
 * loadWorkflows gets exactly one workflow and no picker is shown, it selects that workflow and
 * chains into loadApprovers, which sends selectedWorkflowId. Results go either to the picker
 * adapters or, for a single silent result, straight into the form.
 */
package app.leave.viewmodel

import com.google.gson.JsonObject
import adapters.ApproverListAdapter
import adapters.CoveringPersonAdapter
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import codec.StringCodec
import com.obladex.hcmv3.R
import forms.FormDataBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.FormatSelector
import app.util.ResponseException

class ShortLeaveViewModel (
    val dateFormatAdapter: FormatSelector,
    val repository: ApplyLeaveRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {

    var emptyView : TextView ?= null

    var messageCallback : ProfileActionCallback ?= null

    var progressCallback : PairCallback ?= null

    val form = ShortLeaveWorkflowFields()

    val workflowPicker = CoveringPersonAdapter(context)
    val approverPicker = ApproverListAdapter(context)

    /**
     * -1 means nothing is chosen yet. loadApprovers sends this value unchanged, so calling it
     * before a workflow is chosen sends -1.
     */
    var selectedWorkflowId = -1
    var selectedApproverCode = -1

    val workflows =  arrayListOf<LeaveDetail>()

    val approvers =  arrayListOf<LeaveTypeOption>()

    var levelType : String = ""

    var noOfLevels : Int = 0

    var authType : Int = 0

    /**
     * Must be set before either load, because a null value is encoded as the text "null".
     */
    var requestBody : JsonObject ?= null

    var responseJson : JSONObject ?= null



    fun loadApprovers(showPicker: Boolean) {
        // The bytes are built before the token refresh, so the request reflects requestBody at
        // call time, not when the callback runs.
        val btyArray  = StringCodec
            .encode(requestBody.toString(), Charsets.UTF_8, "getBytes(...)", 2)

        val data = FormDataBuilder.build(btyArray,
            "formData", btyArray)


        val rna = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }

            override fun onStateFailure() {
                messageCallback?.let { it.setFlag(context.getString(R.string.log_in_to_continue), true) }
            }

            override fun onStateSuccess() {
                // This is a fresh scope rather than viewModelScope, so clearing the view model
                // does not cancel the request. Main dispatch keeps the adapter and view updates on
                // the UI thread.
                CoroutineScope(Dispatchers.Main).launch {

                    try {
                        val approversList = repository.getFilteredTeamLeaves(data, selectedWorkflowId).let {
                            JSONArray(it.data.toString())
                        }
                        // The list is cleared only after the reply parses. If the repository call
                        // throws, the old approvers stay, except in the DataReadException branch.
                        approvers.clear()

                        // getting the root data
                        val rootData = approversList.getJSONObject(0)

                        val approversData = rootData.getJSONArray("approvers")

                        levelType = rootData.getString("levelType")
                        // Each entry becomes a LeaveTypeOption of employeeCode, name and
                        // imagePath, kept in reply order.
                        for (i in 0 until approversData.length()) {
                            val approverArray = approversData.getJSONObject(i)
                            val approver = LeaveTypeOption(
                                approverArray.getInt("employeeCode"),
                                approverArray.getString("name"),
                                approverArray.getString("imagePath")
                            )
                            approvers.add(approver)

                        }
                        noOfLevels = rootData.getInt("noOfLevels")
                        authType = rootData.getInt("authType")

                        // emptyView must already be set when a picker is shown.
                        if(showPicker) {
                            emptyView!!.visibility = View.GONE
                            approverPicker.updateApprovers(context, approvers)
                        }

                        // Without a picker, one approver is chosen automatically: a one-element
                        // list sets selectedApproverCode to its employeeCode and puts its name in
                        // both approver fields. approverUrl is not set here, unlike a pick through
                        // ApproverSelectListener. With two or more approvers nothing is chosen.
                        if(approvers.size == 1 && !showPicker){
                            val selectedApprover = approvers[0].name
                            selectedApproverCode = approvers[0].id
                            form.setApproverName(selectedApprover)
                            form.setApproverDisplayName(selectedApprover)
                        }

                    } catch (e: DataWriteException){
                        messageCallback?.setFlag("", false)
                    }
                    catch (e: DataReadException){
                        // Every failure sends an empty message with a false flag. Only this branch
                        // also empties the list and the picker.
                        messageCallback?.setFlag("", false)
                        approvers.clear()
                        approverPicker.updateApprovers(context, approvers)

                    } catch (e: ResponseException){
                        messageCallback?.setFlag("", false)
                    }
                    catch (e: ContentException){
                        messageCallback?.setFlag("", false)
                    }
                }
            }
        }

        // The request runs only from onStateSuccess; a failed refresh asks the user to log in
        // again.
        authSettings.refreshAccessToken(rna)
    }


    /**
     * Same token-refresh flow as loadApprovers, fetching workflows through
     * getPendingLeaves.
     */
    fun loadWorkflows(showPicker : Boolean) {
        val btyArray  = StringCodec
            .encode(requestBody.toString(), Charsets.UTF_8, "getBytes(...)", 2)


        val data = FormDataBuilder.build(btyArray,
            "formData", btyArray)

        val rna = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }

            override fun onStateFailure() {
                messageCallback?.let { it.setFlag(context.getString(R.string.log_in_to_continue), true) }
            }

            override fun onStateSuccess() {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        kotlin.run {
                            // Each array element gives a workflowId and a workflowName, stored as
                            // a LeaveDetail's count and label.
                            val workFlowsList = repository.getPendingLeaves(data).let {
                                JSONArray(it.data.toString())
                            }

                            workflows.clear()
                            for (i in 0 until workFlowsList.length()) {
                                val workflowArray = workFlowsList.getJSONObject(i)
                                val workflow = LeaveDetail()
                                workflow.count = workflowArray.getInt("workflowId")
                                workflow.label = workflowArray.getString("workflowName")
                                workflows.add(workflow)
                            }

                            if(showPicker){
                                emptyView!!.visibility = View.GONE
                                workflowPicker.updateItems(context, workflows)
                            }

                            // For example, a single workflow with id 7 and no picker sets
                            // selectedWorkflowId to 7 and names it in the form. It then calls
                            // loadApprovers(false), which starts a second token refresh.
                            if(workflows.size == 1 && !showPicker){

                                val selectedWorkflow = workflows[0]
                                selectedWorkflowId = selectedWorkflow.count
                                form.setWorkflowName(selectedWorkflow.label)

                                loadApprovers(false)
                            }
                        }
                    } catch (e: DataReadException){
                        // Only a read failure empties workflows and the picker; the other failures
                        // keep the previous list.
                        messageCallback?.setFlag("", false)
                        workflows.clear()
                        workflowPicker.updateItems(context, workflows)
                    } catch (e: ResponseException){
                        messageCallback?.setFlag("", false)
                    }
                    catch (e: ContentException){
                        messageCallback?.setFlag("", false)
                    }
                    catch (e: DataWriteException){
                        messageCallback?.setFlag("", false)
                    }
                }
            }
        }

        authSettings.refreshAccessToken(rna)
    }


}
