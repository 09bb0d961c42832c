/*
 * Sends an approve or reject decision for one travel request. It builds a JSON payload from the
 * request and the remarks, refreshes the access token, then posts the payload in a coroutine on
 * the main dispatcher. Results go out two ways: messageHandler gets a tagged message, and view
 * gets a map that identifies the list row by position and positionChild and carries a success
 * flag. messageHandler must be set before a decision is sent.
 */
package app.requisition

import com.google.gson.JsonObject
import android.content.Context
import androidx.lifecycle.ViewModel
import app.R
import app.approval.JsonUtils
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.state.StateCallback
import app.thingstodo.repository.ThingsToDoRepository
import com.google.gson.JsonParser
import app.util.CustomDropDownAdapter
import app.util.DataReadException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.IOException

class TravelRequestDetailViewModel(
    val context: Context, private val authSettings: AuthSessionManager,
    val repository: ThingsToDoRepository
) : ViewModel() {

    var view: ProfileActionCallback? = null
    var messageHandler: PairCallback? = null
    var requestDetail: ApprovalItem? = null
    val remarksState = RemarksState()
    var requestJson: JSONObject? = null
    var nextApproverCode: Int = 0
    val attachmentNames = ArrayList<String>()
    val attachments = ArrayList<SelectedIndex>()
    val documentLoader = CustomDropDownAdapter(context, attachmentNames)

    val approvalItems = ArrayList<TravelRecord>()
    var currentPosition: Int = 0
    var currentPositionChild: Int = 0
    var selectedItem: TravelRecord? = null
    var expenseType = "cost"

    // status 4 approves, status 8 rejects
    fun approveRejectRequest(approval: ApprovalItem?, status: Int, position: Int, positionChild: Int) {
        // Any status other than 4 or 8 adds no action or approval keys, but the payload is still
        // built and posted.
        val json = JSONObject()
        when (status) {
            4 -> {
                json.put("action", "approve")
                json.put("approval", "C")
            }
            8 -> {
                json.put("action", "reject")
                json.put("approval", "R")
            }
        }

        // approval must be non-null; the !! throws before any request is sent.
        json.put("requestId", approval!!.requestId)
        json.put("reqDetailId", approval.reqDetailId)

        JsonUtils.putCountAndTimestamp(json, "nextApproverCode", nextApproverCode, "authIpAddress")
        // Remarks are trimmed, and a null value becomes an empty string.
        json.put("remarks", remarksState.remarks?.trim() ?: "")
        json.put("skipped", approval.skipped)
        json.put("levelAfterSkipped", approval.levelAfterSkipped)
        // The org.json object is reparsed into a Gson JsonObject, which is the type passed to
        // repository.postAction.
        val approvalRequest = JsonParser.parseString(json.toString()) as JsonObject
        // The post runs only after a successful token refresh; on failure, the fetch_error flag is
        // shown and nothing is sent.
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }

            override fun onStateFailure() {
                view?.setFlag(context.getString(R.string.fetch_error), true)
            }

            override fun onStateSuccess() {
                view?.refresh()
                // A new scope on the main dispatcher is created for each call, after view.refresh
                // has already run.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        repository.postAction(approvalRequest)
                        // Statuses other than 4 or 8 show no message but still send a success
                        // update.
                        when (status) {
                            4 -> {
                                messageHandler!!.onPair("s", context.resources.getString(R.string.approval_success))
                            }
                            8 -> {
                                messageHandler!!.onPair("s", context.resources.getString(R.string.reject_success))
                            }
                        }
                        // For example, position 3 and positionChild 1 give a map holding "3" and
                        // "1" alongside api=approve, the request's objectId and moduleId, and
                        // success=true.
                        val response = mutableMapOf<String, String>()
                        response.put("api", "approve")
                        response.put("objectId", approval.objectId.toString())
                        response.put("moduleId", approval.moduleId.toString())
                        response.put("position", position.toString())
                        response.put("positionChild", positionChild.toString())
                        response.put("success", "true")
                        view?.updateItems(response)
                    } catch (e: IOException) {
                        // A read, response, content or write failure clears the flag and shows its
                        // message, which must be non-null. It still sends a success=false update
                        // for the same row.
                        view?.setFlag("", false)
                        messageHandler!!.onPair("e", e.message!!)
                        val response = mutableMapOf<String, String>()
                        response.put("api", "approve")
                        response.put("objectId", approval.objectId.toString())
                        response.put("moduleId", approval.moduleId.toString())
                        response.put("position", position.toString())
                        response.put("positionChild", positionChild.toString())
                        response.put("success", "false")
                        view?.updateItems(response)
                    }
                }
            }
        })
    }
}
