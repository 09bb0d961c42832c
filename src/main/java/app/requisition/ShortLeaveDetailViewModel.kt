/*
 * Holds the state behind a short-leave approval screen and sends approve or reject decisions to
 * the server. approveRejectRequest builds the whole request body up front, then asks the session
 * manager to refresh the access token. On success it refreshes the view and launches a
 * ShortLeaveApproveJob on the main dispatcher, which posts that body. view and pairCallback must
 * be attached by the screen for results to reach it, and the job requires pairCallback to be
 * non-null.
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

class ShortLeaveDetailViewModel(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: ThingsToDoRepository
) : ViewModel() {

    var view: ProfileActionCallback? = null
    var pairCallback: PairCallback? = null
    var detail: ShortLeaveDetail? = null
    var pendingJson: JSONObject? = null
    var loadCount = 0
    var pageSize = 0
    var approverCode = 0
    /**
     * Its remarks are captured when the body is built, before the refresh, so edits made
     * afterwards do not change a request in flight.
     */
    val remarksHolder = ShortLeaveRemarksHolder()
    val errors = ArrayList<String>()
    val items = ArrayList<ApprovalChainItem>()
    val attachmentAdapter = CustomDropDownAdapter(context, errors)

    // Refreshes the access token, then posts the approve/reject action.
    fun approveRejectRequest(detail: ShortLeaveDetail, action: Int, position: Int, positionChild: Int) {

        val json = JSONObject()

        // Example: action 4 adds action=approve and approval=C, and 8 adds reject and R. Any other
        // code sends the body without either key.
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
        // Both values are copied unchanged from the ShortLeaveDetail passed in, not from the
        // detail field.
        json.put("skipped", detail.skipped)
        json.put("levelAfterSkipped", detail.levelAfterSkipped)

        // Prints the org.json object and reparses it with Gson, because ShortLeaveApproveJob takes
        // a Gson JsonObject. The cast holds because the text is an object.
        val response = com.google.gson.JsonParser.parseString(json.toString()) as JsonObject

        val stateCallback = object : StateCallback {
            override fun onStateSignout() { authSettings.logout(); throw NullPointerException() }

            override fun onStateFailure() {
                // A failed refresh only shows the session-expired message, and nothing is posted.
                view?.setFlag(context.getString(R.string.error_user_session_expired), true)
            }

            override fun onStateSuccess() {
                view?.refresh()

                // Launch approve job on the main dispatcher
                val job = ShortLeaveApproveJob(
                    viewModel = this@ShortLeaveDetailViewModel,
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

        authSettings.refreshAccessToken(stateCallback)
    }
}
