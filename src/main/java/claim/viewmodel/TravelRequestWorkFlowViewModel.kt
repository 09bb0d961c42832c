/*
 * Loads the approvers for one workflow level and keeps the chosen approver for binding. Both
 * getApprovers and fetchApprovers Base64-encode formData as the request body and ask authSettings
 * to refresh the access token; repository.saveFormItems is called with selectedLevel only after
 * that succeeds. getApprovers handles the reply inline, refilling the shared approvers list and
 * reading levelType, noOfLevels and authType, while fetchApprovers hands the same body and submit
 * flag to WorkflowsStateHandler. Callers set formData and selectedLevel first, and levelLabel too
 * when submit is true.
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
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import scan.repository.ScanRepository

class TravelRequestWorkFlowViewModel(
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: ScanRepository,
    val authDataHandler: AppPreferences
) : ViewModel() {

    /**
     * This object is shared with ResultDialogCallback, which writes the picked approver's name and
     * image URL into it.
     */
    val  approvalData= ApprovalRequestModel()

    val approverAdapter = WorkflowListAdapter(context)

    val approverListAdapter=ApproverAdapter(context)

    var levelLabel: TextView? = null
    var selectedLevel: Int = -1

    /**
     * Stays -1 until an approver is picked in the dialog or is auto-selected because the level has
     * just one.
     */
    var selectedEmployeeCode: Int = -1
    val levelItems = ArrayList<WorkflowItem>()
    /**
     * The same list instance is reused across loads: it is cleared, refilled and handed to
     * approverListAdapter.
     */
    val approvers: ArrayList<SelectOption> = ArrayList()

    var levelType: String = ""

    var noOfLevels: Int = 0

    var authType: Int = 0

    var formData: JsonObject? = null

    var messageView: ProfileActionCallback? = null
    var navigator: PairCallback? = null

    var levelInfo: JSONObject? = null

    var fieldKey: String = "cost"



    fun getApprovers(submit: Boolean) {
        // NO_WRAP keeps the Base64 text on a single line. A null formData becomes the text "null"
        // through Kotlin's nullable toString, and that text is what gets encoded.
        val bodyString: String = Base64.encodeToString(formData.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val requestBody = linkedMapOf("formData" to bodyString)
        val stateCallback2 = object : StateCallback {
            override fun onStateSuccess() {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val response = repository.saveFormItems(requestBody, selectedLevel)
                        // A response of any other type throws ClassCastException, which none of
                        // the catch blocks below handle.
                        val response2 = response as DefultArrayResponse
                        val dropDownData = response2.data.toString()
                        val compItems=JSONArray(dropDownData)
                        val approversList=approvers
                        // The list is cleared before parsing, so a parse that fails part way
                        // leaves it empty or only partly filled.
                        approversList.clear()
                        // Only the first element is read, and an empty array throws a
                        // JSONException that is caught below.
                        val compObject=compItems.getJSONObject(0)
                        val approversArray=compObject.getJSONArray("approvers")
                        levelType=compObject.getString("levelType")
                        for (k in 0 until approversArray.length()) {
                            val approverNode=approversArray.getJSONObject(k)
                            val selectOption= SelectOption(approverNode.getInt("employeeCode"),approverNode.getString(
                                "name"
                            ),approverNode.getString("imagePath"))
                            approvers.add(selectOption)
                        }
                        noOfLevels=compObject.getInt("noOfLevels")
                        authType=compObject.getInt("authType")
                        if(submit) {
                            // levelLabel must be set whenever submit is true, or the !! throws.
                            levelLabel!!.visibility = View.GONE
                            approverListAdapter.updateItems(context, approvers)
                        }
                        //Auto-select single approver logic
                        if (approvers.size == 1 && !submit) {
                            val singleApprover=approvers[0]
                            val name= singleApprover.optionName
                            selectedEmployeeCode=singleApprover.optionId
                            approvalData.approverName= name
                            approvalData.notifyPropertyChanged(BR.approverName)
                            approvalData.approverDisplayName=name
                            approvalData.notifyPropertyChanged(BR.approverDisplayName)
                        }
                    } catch (e: DataReadException) {
                        // Every parse or request error calls setFlag with empty text and false.
                        // Only DataReadException also pushes the emptied list to the adapter.
                        messageView?.setFlag("", false)
                        approvers.clear()
                        approverListAdapter.updateItems(context, approvers)
                    } catch (e: DataWriteException) {
                        messageView?.setFlag("", false)
                    } catch (e: ContentException) {
                        messageView?.setFlag("", false)
                    } catch (e: ResponseException) {
                        messageView?.setFlag("", false)
                    } catch (e: JSONException) {
                        messageView?.setFlag("", false)
                    }
                }
            }

            override fun onStateFailure() {
                // Handle action on state failure
                messageView?.let {
                    // A failed token refresh, unlike the errors above, passes the
                    // server_connect_failed message with true.
                    it.setFlag(context.getString(R.string.server_connect_failed), true)
                }
            }

            override fun onStateSignout() {
                authSettings.logout()
            }

        }


        // Nothing is sent until the token refresh reports success; on sign-out the session is
        // logged out instead.
        authSettings.refreshAccessToken(stateCallback2)
    }


    fun fetchApprovers(submit: Boolean) {
        val bodyString: String = Base64.encodeToString(formData.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val requestBody = linkedMapOf("formData" to bodyString)
        // The body is built the same way as in getApprovers, but the result is handled by
        // WorkflowsStateHandler, which is given this view model, the body and submit.
        val stateCallback2=WorkflowsStateHandler(this,requestBody,submit)
        authSettings.refreshAccessToken(stateCallback2)
    }
}
