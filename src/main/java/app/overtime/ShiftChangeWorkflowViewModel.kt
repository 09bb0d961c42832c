/*
 * Runs a two-step lookup for a shift change request. submitWorkflowRequest posts the
 * Base64-encoded form data to get the available workflows, and submitRequest posts it again with
 * selectedWorkflowId to get that workflow's approvers, level type, level count and auth type. Both
 * first call refreshAccessToken and reach the repository only from onStateSuccess. Results fill
 * the shared workflows and approvers lists, which the adapters show on refresh calls. When only
 * one entry comes back on a non-refresh call, it is picked into workflowState, and a single
 * workflow chains straight into the approver fetch.
 */
package app.overtime

import com.obladex.hcmv3.BR
import com.google.gson.JsonObject
import android.content.Context
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Loads the workflows and approvers for a shift change request and selects
 * them automatically when only one is available.
 */
class ShiftChangeWorkflowViewModel(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val repository: TimeSheetRepository,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {

    /**
     * Receives setFlag with an empty message and false when a caught data error occurs, or with
     * the request error string and true when the token refresh fails.
     */
    var listener: ProfileActionCallback? = null
    var workflowListener: PairCallback? = null
    /**
     * noOfLevels and authType stay 0 until a submitRequest response is read, and each later
     * response overwrites them.
     */
    var noOfLevels: Int = 0
    var authType: Int = 0
    /**
     * Hidden on every refresh call and dereferenced with !!, so it must be assigned before either
     * method runs with isRefresh true.
     */
    var approversView: TextView? = null

    /**
     * Holds the auto-selected workflow and approver names. Each assignment is followed by
     * notifyPropertyChanged with the matching BR id so that bound views update.
     */
    val workflowState = ApprovalDetail()

    /**
     * Serialized with toString and Base64-encoded as the formData field of both requests. Because
     * Kotlin turns a null receiver into the text "null", it should be set first.
     */
    var formDataHolder: JsonObject? = null

    var formDataJson: JSONObject? = null

    /**
     * Refreshed from workflows only on a refresh call or after a DataReadException empties the
     * list.
     */
    val workflowAdapter = CoveringPersonAdapter(context)

    val approverAdapter = ApproverListAdapter(context)

    /**
     * Passed to saveMapWithTypeAlt. The single-workflow path sets it before calling submitRequest,
     * so approvers are fetched for that workflow.
     */
    var selectedWorkflowId: Int = -1

    /**
     * Assigned in the shown code only when exactly one approver is auto-selected.
     */
    var selectedApproverId: Int = -1

    val workflows = ArrayList<ShiftSummary>()
    val approvers = ArrayList<ShiftItem>()

    /**
     * Replaced by the levelType of the first object in each approver response.
     */
    var levelType = ""

    // Fetches the approvers of the selected workflow.
    fun submitRequest(isRefresh: Boolean) {

        // The form data is sent Base64-encoded.
        val validatedValue = formDataHolder.toString().toByteArray()

        // NO_WRAP keeps the encoded form data on one line, with no inserted line breaks.
        val formDataPart = Base64.encodeToString(validatedValue, Base64.NO_WRAP)

        val pair = linkedMapOf(
            "formData" to formDataPart
        )

        // Sign-out and failure never reach the repository. Only onStateSuccess starts the fetch.
        authSettings.refreshAccessToken(
            object:  StateCallback {
                override fun onStateSuccess() {


                    // Runs on the main dispatcher, so the lists, adapter, view and bindings are
                    // touched on one thread. viewModelScope cancels the work when the ViewModel is
                    // cleared.
                    viewModelScope.launch(Dispatchers.Main) {
                        try {

                            val response =
                                repository.saveMapWithTypeAlt(
                                    pair,
                                    selectedWorkflowId
                                )

                            // Only the first element of the returned array is read. An empty array
                            // makes getJSONObject(0) throw a JSONException, which is caught below.
                            val jsonResults = JSONArray(response.data.toString())

                            // Cleared after the body parses, so results from earlier calls don't
                            // pile up. If a later read throws, the approvers added so far stay in
                            // the list.
                            approvers.clear()

                            val data = jsonResults.getJSONObject(0)

                            val approverArray = data.getJSONArray("approvers")

                            levelType = data.getString("levelType")

                            for (x in 0..<approverArray.length()) {
                                val approverObj = approverArray.getJSONObject(x)

                                // Each approver needs employeeCode, name and imagePath. A missing
                                // key throws a JSONException and stops the loop partway.
                                val approverEmpCode = approverObj.getInt("employeeCode")
                                val approverName = approverObj.getString("name")
                                val approverImagePath = approverObj.getString("imagePath")

                                approvers.add(
                                    ShiftItem(
                                        approverEmpCode,
                                        approverName,
                                        approverImagePath
                                    )
                                )
                            }

                            // Read after the loop, so a bad approver entry leaves the values from
                            // the previous response.
                            noOfLevels = data.getInt("noOfLevels")
                            authType = data.getInt("authType")

                            // Only the refresh path pushes the new list into approverAdapter. A
                            // non-refresh call leaves the adapter showing its old contents.
                            if (isRefresh) {

                                approversView!!.visibility = View.GONE

                                approverAdapter.updateApprovers(
                                    context,
                                    approvers
                                )
                            }

                            // A single approver is selected automatically.
                            if (approvers.size == 1 && !isRefresh) {
                                // For example, one approver with employeeCode 42 sets
                                // selectedApproverId to 42, and its title goes into both
                                // approverName and approverTitle.
                                val approver = approvers[0]

                                val approverName = approver.title
                                selectedApproverId = approver.itemId
                                workflowState.approverName = approverName
                                workflowState.notifyPropertyChanged(BR.approverName)

                                workflowState.approverTitle = approverName
                                workflowState.notifyPropertyChanged(BR.approverTitle)

                            }
                        } catch (e: DataReadException) {
                            // Only DataReadException also empties approvers and the adapter. The
                            // other caught types signal the listener and keep the list as parsed.
                            if (listener != null) {
                                listener!!.setFlag("", false)
                            }

                            approvers.clear()

                            approverAdapter.updateApprovers(context, approvers)
                        } catch (e: ResponseException) {
                            if (listener != null) {
                                listener!!.setFlag("", false)
                            }
                        } catch (e: ContentException) {
                            if (listener != null) {
                                listener!!.setFlag("", false)
                            }
                        } catch (e: DataWriteException) {
                            if (listener != null) {
                                listener!!.setFlag("", false)
                            }
                        } catch (e: JSONException) {
                            if (listener != null) {
                                // Malformed or incomplete JSON in the approver response ends here,
                                // handled like the repository errors.
                                listener!!.setFlag("", false)
                            }
                        }
                    }
                }

                override fun onStateSignout() {
                    // On sign-out, only logout is called. The listener is not told.
                    authSettings.logout()

                }

                override fun onStateFailure() {
                    if (listener != null) {
                        // Token refresh failure passes a visible message with true, unlike the
                        // empty message with false that the catch blocks send.
                        listener!!.setFlag(
                            context.getString(R.string.app_request_error_message),
                            true
                        )
                    }
                }

            })
    }


    // Fetches the workflows available for the request.
    fun submitWorkflowRequest(isRefresh: Boolean) {

        // The form data is sent Base64-encoded.
        val validatedValue = formDataHolder.toString().toByteArray()

        val formDataPart = Base64.encodeToString(validatedValue, Base64.NO_WRAP)

        val pair = linkedMapOf(
            "formData" to formDataPart
        )

        authSettings.refreshAccessToken(object :
            StateCallback {
            override fun onStateSuccess() {
                viewModelScope.launch(Dispatchers.Main) {
                    try {

                        val response =
                            repository.saveMapFlaggedAlt(pair)

                        // Every element becomes a ShiftSummary, with workflowId as its code and
                        // workflowName as its label. A missing key throws a JSONException, which
                        // this method's catch list does not include.
                        val workflowResults = JSONArray(response.data.toString())

                        // Cleared only after the body parses as an array, so earlier workflows are
                        // replaced rather than appended to.
                        workflows.clear()

                        for (x in 0..<workflowResults.length()) {

                            val workflow =
                                workflowResults.getJSONObject(x)

                            val workflowCode =
                                workflow.getInt("workflowId")
                            val workflowName =
                                workflow.getString("workflowName")
                            val summary = ShiftSummary()
                            summary.code = workflowCode
                            summary.label = workflowName
                            workflows.add(summary)
                        }
                        // Mirrors the approver flow: a refresh call hides approversView and
                        // rebinds workflowAdapter, but skips auto-selection.
                        if (isRefresh) {
                            approversView!!.visibility =
                                View.GONE
                            workflowAdapter.updateItems(
                                context, workflows
                            )
                        }
                        // A single workflow is selected automatically and its approvers are loaded.
                        if (workflows.size == 1 && !isRefresh) {
                            val workflow = workflows[0]

                            val workflowCode = workflow.code
                            val workflowName = workflow.label

                            // For example, a response holding only workflowId 7 sets this to 7 and
                            // then fetches its approvers with isRefresh false. A single approver
                            // there is auto-picked too.
                            selectedWorkflowId = workflowCode

                            workflowState.workflowName =
                                workflowName
                            workflowState.notifyPropertyChanged(BR.workflowName)
                            // Starts a separate token refresh and coroutine. It is not awaited, so
                            // this block finishes before the approvers arrive.
                            submitRequest(false)
                        }
                    } catch (e: DataReadException) {
                        // A DataReadException clears workflows and rebinds the adapter so it shows
                        // an empty list.
                        if (listener != null) {
                            listener!!.setFlag("", false)
                        }
                        workflows.clear()
                        workflowAdapter.updateItems(
                            context, workflows
                        )
                    } catch (e: ResponseException) {
                        if (listener != null) {
                            listener!!.setFlag("", false)
                        }
                    } catch (e: ContentException) {
                        if (listener != null) {
                            listener!!.setFlag("", false)
                        }
                    } catch (e: DataWriteException) {
                        if (listener != null) {
                            listener!!.setFlag("", false)
                        }
                    }


                }
            }

            override fun onStateSignout() {
                // Sign-out only logs out, the same as in submitRequest.
                authSettings.logout()
            }

            override fun onStateFailure() {
                // Reports the token refresh failure with the shared request error string and true.
                if (listener != null) {
                    listener!!.setFlag(
                        context.getString(R.string.app_request_error_message),
                        true
                    )
                }
            }
        })
    }

}
