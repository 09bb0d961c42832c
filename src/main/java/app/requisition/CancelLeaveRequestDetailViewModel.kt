/*
 * Submits an approve or reject decision for a leave request and reports the outcome to the screen.
 * approveRejectRequest builds the JSON body from the request, the action code and the remarks in
 * leaveForm, then asks authSettings to refresh the access token. Only when the refresh succeeds
 * does postApproval send that body through the repository. The result goes out two ways: a short
 * status or error text through messageSink, and a row-update map through view. Both must be set by
 * the screen before a refresh can succeed.
 */
package app.requisition

import com.google.gson.JsonObject
import android.content.Context
import androidx.lifecycle.ViewModel
import app.approval.JsonUtils
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.state.StateCallback
import app.thingstodo.repository.ThingsToDoRepository
import app.ui.adapter.StatusBadgeAdapter
import com.google.gson.JsonParser
import app.util.CustomDropDownAdapter
import app.util.DataReadException
import app.util.FormatSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.IOException

class CancelLeaveRequestViewModel(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: ThingsToDoRepository
) :
    ViewModel() {
    var view: ProfileActionCallback? = null
    var messageSink: PairCallback? = null
    var selectedRequest: ApprovalRequest? = null
    var message: JSONObject? = null
    var pendingChildren = 0
    var pendingCount = 0
    var iteration = 0
    val leaveForm = LeaveRequestFields()
    val statusMessages = ArrayList<String>()
    val records = ArrayList<SelectedIndex>()
    val adapter = CustomDropDownAdapter(context, statusMessages)
    val dialogHelper = StatusBadgeAdapter(context)

    /**
     * The body is built here, before the token refresh, so remarks typed after this call are not
     * sent. A null request throws before any network work, and an action other than 4 or 8 leaves
     * action and approval unset.
     */
    fun approveRejectRequest(request: ApprovalRequest?, action: Int, groupPosition: Int, childPosition: Int) {
        val params = JSONObject()
        // action 4 approves the request, 8 rejects it
        when (action) {
            4 -> {
                params.put("action", "approve")
                params.put("approval", "C")
            }

            8 -> {
                params.put("action", "reject")
                params.put("approval", "R")
            }
        }
        params.put("requestId", request!!.requestId)
        params.put("reqDetailId", request.reqDetailId)
        JsonUtils.putCountAndTimestamp(params, "nextApproverCode", iteration, "authIpAddress")
        val remarks = leaveForm.remarks
        // Null remarks become an empty string, and other remarks lose surrounding whitespace, so "
        // ok " is sent as "ok".
        params.put("remarks", if (remarks != null) remarks.trim() else "")
        params.put("skipped", request.skipped)
        params.put("levelAfterSkipped", request.levelAfterSkipped)
        // The org.json object is turned into a Gson JsonObject because repository.postAction takes
        // Gson's type.
        val body = JsonParser.parseString(params.toString()) as JsonObject

        val callback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                if (view != null) view!!.setFlag(context.getString(R.string.no_network_connection), true)
            }

            override fun onStateSuccess() {
                if (view != null) view!!.refresh()
                // The post runs in a fresh main-dispatcher scope that is not tied to this view
                // model, so clearing the view model does not cancel it.
                CoroutineScope(Dispatchers.Main).launch {
                    postApproval(body, request, action, groupPosition, childPosition)
                }
            }
        }
        authSettings.refreshAccessToken(callback)
    }


    /**
     * Only IOException is caught, and any other exception escapes the coroutine; messageSink is
     * dereferenced with !! on both paths.
     */
    private suspend fun postApproval(body: JsonObject, request: ApprovalRequest, action: Int, groupPosition: Int, childPosition: Int) {
        try {
            repository.postAction(body)
            when (action) {
                // "s" tags a success text, while the catch below tags its text with "e".
                4 -> messageSink!!.onPair("s", context.resources.getString(R.string.leave_approved))
                8 -> messageSink!!.onPair("s", context.resources.getString(R.string.leave_rejected))
            }

            // For group 1, child 0 the view gets api=approve, objectId=22, moduleId=2, position=1,
            // positionChild=0, success=true. The catch sends the same keys with success=false, so
            // the screen can update the row either way.
            val attributes = LinkedHashMap<String, String>()
            attributes.put("api", "approve")
            attributes.put("objectId", request.objectId.toString())
            attributes.put("moduleId", request.moduleId.toString())
            attributes.put("position", groupPosition.toString())
            attributes.put("positionChild", childPosition.toString())
            attributes.put("success", "true")

            if (view != null) {
                view!!.updateItems(attributes)
            }
        } catch (e: IOException) {
            if (view != null) {
                // The loading flag is cleared with an empty message before the error text is
                // reported.
                view!!.setFlag("", false)
            }
            val err = e.message!!
            messageSink!!.onPair("e", err)
            val attributes = LinkedHashMap<String, String>()
            attributes.put("api", "approve")
            attributes.put("objectId", request.objectId.toString())
            attributes.put("moduleId", request.moduleId.toString())
            attributes.put("position", groupPosition.toString())
            attributes.put("positionChild", childPosition.toString())
            attributes.put("success", "false")

            if (view != null) {
                view!!.updateItems(attributes)
            }
        }

    }

}

/** The view model under the name its factory (ViewModelFactory) and the things-to-do notes give it. */
typealias CancelLeaveRequestDetailViewModel = CancelLeaveRequestViewModel
