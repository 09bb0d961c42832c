/*
 * Loads shift-exchange workflows and then the approvers of one chosen workflow from the
 * repository, refreshing the access token before each request. Both fetch methods encode
 * formRequest as UTF-8 JSON text in Base64 under a single "formData" key, launch the call on the
 * main-thread scope, and parse the JSON array reply into the shared workflows or approvers lists.
 * With addReason true, results go to the adapters and loadingView is hidden. With false, a lone
 * result is auto-selected into titleState, and a lone workflow chains into fetchApprovers(false).
 * Failures are reported through profileCallback.setFlag.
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
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ShiftExchangeWorkflowViewModel(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val repository: TimeSheetRepository,

    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {

    val titleState: ActionBarState
    val approverListAdapter: CoveringPersonAdapter
    val workflowListAdapter: ApproverListAdapter
    var profileCallback: ProfileActionCallback? = null
    var pairCallback: PairCallback? = null
    /**
     * Starts at -1 and is assigned only in fetchWorkflows when exactly one workflow loads with
     * addReason false; fetchApprovers sends whatever value it holds at call time.
     */
    var workflowId = -1
    /**
     * Set only when exactly one approver loads with addReason false.
     */
    var approverCode = -1
    val workflows: ArrayList<ShiftSummary>
    val approvers: ArrayList<ShiftItem>
    /**
     * levelType, levelCount and authType are copied from the first element of the approvers reply.
     */
    var levelType = ""
    var loadingView: TextView? = null
    var levelCount = 0
    var authType = 0
    /**
     * Must be set before either fetch, since both encode its toString(); a null value is sent as
     * the text "null".
     */
    var formRequest: JsonObject? = null
    var formJson: JSONObject? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Dispatchers.Main lets
     * list, adapter and view updates run on the UI thread.
     */
    private val requestScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Cancelling here stops pending requests from updating adapters or views after the ViewModel
     * is gone.
     */
    override fun onCleared() {
        requestScope.cancel()
        super.onCleared()
    }

    fun fetchWorkflows(addReason: Boolean) {
        val stringRequest: String = formRequest.toString()
        val charset: Charset = Charsets.UTF_8
        val toBytes: ByteArray = stringRequest.toByteArray(charset)
        // NO_WRAP keeps the encoded form on one line with no inserted line breaks.
        val encodedRequest = Base64.encodeToString(toBytes, Base64.NO_WRAP)
        val requestBodyString: String= encodedRequest
        val formData = LinkedHashMap<String, String>()
        formData["formData"] = requestBodyString

        // The request runs only from onStateSuccess, so it is never sent before the token refresh
        // reports success.
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
              throw NullPointerException()

            }

            override fun onStateSuccess() {
                requestScope.launch {
                    try {

                        val workflow = repository.saveMapPlainAlt(formData)

                        val workflowResponse: DefultArrayResponse =
                            workflow as DefultArrayResponse
                        // The reply's data is read back through toString() as JSON array text;
                        // each element needs an int "workflowId" and a string "workflowName".
                        val workflowArray = JSONArray(workflowResponse.data.toString())
                        // Clearing first keeps repeated calls from appending duplicates.
                        workflows.clear()
                        for (i in 0 until workflowArray.length()) {
                            val item = workflowArray.getJSONObject(i)
                            val code = item.getInt("workflowId")
                            val title = item.getString("workflowName")
                            val shiftItem = ShiftSummary()
                            shiftItem.code = code
                            shiftItem.label = title
                            workflows.add(shiftItem)
                        }


                        if (addReason) {
                            loadingView!!.visibility = View.GONE
                            approverListAdapter.updateItems(context, workflows)
                        }
                        // With addReason false, three workflows leave nothing selected, while
                        // exactly one sets workflowId and the footer and then loads approvers for
                        // it.
                        if (workflows.size == 1 && !addReason) {
                            val item = workflows.get(0)
                            val code: Int = item.code
                            val title: String? = item.label
                            workflowId=code
                            titleState.footer = title
                            // data-binding id of the workflow name property
                            titleState.notifyPropertyChanged(567)
                            fetchApprovers(false)
                        }
                    }  catch (e: DataReadException) {
                        profileCallback?.setFlag("", false)
                        workflows.clear()
                       approverListAdapter.updateItems(context, workflows)
                    } catch (e: ResponseException) {
                        profileCallback?.setFlag("", false)
                    } catch (e: ContentException) {
                        profileCallback?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        profileCallback?.setFlag("", false)
                    }
                }
            }

            // A failed refresh shows the token popup message, passing true unlike the error paths
            // above.
            override fun onStateFailure() {
                if (profileCallback != null) {

                    profileCallback?.setFlag(
                        context.getString(R.string.popup_message_token), true
                    )
                }
            }
        })
    }

    /**
     * Sends the same encoded form together with the current workflowId, so workflowId must be
     * chosen first.
     */
    fun fetchApprovers(addReason: Boolean) {
        val stringRequest: String = formRequest.toString()
        val charset: Charset = Charsets.UTF_8
        val toBytes: ByteArray = stringRequest.toByteArray(charset)
        val encodedRequest = Base64.encodeToString(toBytes, Base64.NO_WRAP)
        val requestBodyString: String= encodedRequest
        val formData = LinkedHashMap<String, String>()
        formData["formData"] = requestBodyString

        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()

            }

            override fun onStateSuccess() {
                requestScope.launch {
                    try {

                        val approverRemote = repository.saveMapWithCodeAlt(	formData,workflowId)

                        val approverResponse: DefultArrayResponse =
                            approverRemote as DefultArrayResponse
                        val approverArray = JSONArray(approverResponse.data.toString())
                        approvers.clear()
                        // Only the first array element is read; it carries the approvers array
                        // plus levelType, noOfLevels and authType. An empty reply array makes
                        // getJSONObject(0) throw JSONException, which is caught below.
                        val object1 = approverArray.getJSONObject(0)
                        val approverData = object1.getJSONArray("approvers")
                        levelType = object1.getString("levelType")
                        // Each approver needs an int "employeeCode" and string "name" and
                        // "imagePath"; a missing key throws JSONException part-way, leaving the
                        // list partly filled.
                        for (i in 0 until approverData.length()) {
                            val item = approverData.getJSONObject(i)
                            val code = item.getInt("employeeCode")
                            val title = item.getString("name")
                            val imagePath = item.getString("imagePath")
                            val shiftItem = ShiftItem(code, title, imagePath)
                            approvers.add(shiftItem)
                        }

                        // These are read after the loop, so if an approver entry fails to parse,
                        // levelCount and authType keep their previous values.
                        levelCount = object1.getInt("noOfLevels")
                        authType = object1.getInt("authType")
                        if (addReason) {
                            loadingView!!.visibility = View.GONE
                            workflowListAdapter.updateApprovers(context, approvers)
                        }
                        // A lone approver's name is written to both title and date.
                        if (approvers.size == 1 && !addReason) {
                            val item = approvers.get(0)
                            val code: Int = item.itemId
                            val title: String = item.title
                            val title1: String = item.title
                            approverCode=code
                            // data-binding ids of the title and subtitle properties
                            titleState.title = title
                            titleState.notifyPropertyChanged(11)
                            titleState.date = title1
                            titleState.notifyPropertyChanged(12)
                        }
                    } catch (e: DataReadException) {
                        profileCallback?.setFlag("", false)
                        approvers.clear()
                        workflowListAdapter.updateApprovers(context, approvers)
                    } catch (e: JSONException) {
                        profileCallback?.setFlag("", false)
                    } catch (e: ResponseException) {
                        profileCallback?.setFlag("", false)
                    } catch (e: ContentException) {
                        profileCallback?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        profileCallback?.setFlag("", false)
                    }
                }
            }

            override fun onStateFailure() {
                if (profileCallback != null) {

                    profileCallback?.setFlag(
                        context.getString(R.string.popup_message_token), true
                    )
                }
            }
        })
    }

    /**
     * Assigns the five vals declared without initializers; both lists start empty and both
     * adapters get the same context.
     */
    init {

        this.titleState = ActionBarState()
        this.approverListAdapter = CoveringPersonAdapter(context)
        this.workflowListAdapter = ApproverListAdapter(context)
        this.workflows = ArrayList()
        this.approvers = ArrayList()
    }
}
