/*
 * Holds the state behind a shift-exchange approval screen and turns an approve or reject tap into
 * a server call. approveRejectRequest builds the request body first, then asks the session manager
 * to refresh the access token. Only when that refresh succeeds does it refresh the view and launch
 * a ShiftExchangeApproveJob. The job posts the body and reports back through view and
 * pairCallback.
 */
package app.requisition

import com.google.gson.JsonObject
import android.content.Context
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.state.StateCallback
import app.thingstodo.repository.ThingsToDoRepository
import app.util.CustomDropDownAdapter
import app.util.FormatSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.approval.JsonUtils
import org.json.JSONObject
import androidx.lifecycle.ViewModel

class ShiftExchangeDetailViewModel(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: ThingsToDoRepository
) : ViewModel() {

    var view: ProfileActionCallback? = null
    var pairCallback: PairCallback? = null
    var detail: ApprovalRequestItem? = null
    var pendingJson: JSONObject? = null
    var loadCount = 0
    var pageSize = 0
    var approverCode = 0

    /**
     * Remarks are read while the body is built, before the token refresh, so later edits never
     * reach a request already on its way.
     */
    val remarksHolder = ShiftExchangeApprovalForm()
    val errors = ArrayList<String>()
    val items = ArrayList<ApprovalChainItem>()
    val attachmentAdapter = CustomDropDownAdapter(context, errors)

    fun approveRejectRequest(detail: ApprovalRequestItem, action: Int, position: Int, positionChild: Int) {

        val json = JSONObject()

        // Example: action 4 gives action=approve and approval=C, and 8 gives reject and R. Any
        // other code leaves both keys out, yet the rest of the body is still sent.
        when (action) {
            4 -> { // approve
                json.put("action", "approve")
                json.put("approval", "C")
            }
            8 -> { // reject
                json.put("action", "reject")
                json.put("approval", "R")
            }
        }

        json.put("requestId", detail.requestId)
        json.put("reqDetailId", detail.reqDetailId)
        JsonUtils.putCountAndTimestamp(json, "nextApproverCode", approverCode, "authIpAddress")
        json.put("remarks", remarksHolder.remarks?.trim() ?: "")
        json.put("skipped", detail.levelAfterSkipped)
        json.put("levelAfterSkipped", detail.sequence)

        // Prints the org.json object and reparses it with Gson, because the job takes a Gson
        // JsonObject. The cast holds because the printed text is always a JSON object.
        val response = com.google.gson.JsonParser.parseString(json.toString()) as JsonObject

        val stateCallback = object : StateCallback {
            override fun onStateSignout() { authSettings.logout(); throw NullPointerException() }

            override fun onStateFailure() {
                view?.setFlag(context.getString(R.string.error_user_session_expired), true)
            }

            // Reached only after a successful refresh, so nothing is posted when the session fails
            // or signs out.
            override fun onStateSuccess() {
                view?.refresh()

                // Launch approve job on the main dispatcher
                val job = ShiftExchangeApproveJob(
                    viewModel = this@ShiftExchangeDetailViewModel,
                    response = response,
                    detail = detail,
                    position = position,
                    positionChild = positionChild,
                    action = action
                )
                CoroutineScope(Dispatchers.Main).launch {
                    job.invokeSuspend()
                }
            }
        }

        // From here on, the outcome depends on which StateCallback method the session manager
        // invokes.
        authSettings.refreshAccessToken(stateCallback)
    }
}
