/*
 * Builds and sends an approve or reject decision for one leave item, then reports the outcome to
 * two listeners. submitApproval assembles an org.json payload from the item, nextApproverCode and
 * the remarks in remarksHolder, converts it to a Gson object and asks authSettings to refresh the
 * access token. The request is posted only from the success branch of that callback. The view and
 * messageView listeners are set from outside and receive the refresh, a status message and a
 * string map describing the result. stripEscapes is a standalone text helper.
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
import app.ui.adapter.HolidayAdapter
import app.ui.adapter.LeaveSummaryAdapter
import com.google.gson.JsonParser
import app.util.CustomDropDownAdapter
import app.util.FormatSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.regex.Pattern
import java.io.IOException

class LeaveRequestDetailViewModel(
    val dateFormatAdapter: FormatSelector,
    val context: Context, val authSettings: AuthSessionManager,
    val repository: ThingsToDoRepository
) : ViewModel() {

    var view: ProfileActionCallback? = null
    var messageView: PairCallback? = null

    var nextApproverCode: Int = 0
    var detailJson: JSONObject? = null
    var selectedRequest: LeaveItem? = null

    var selectedIndex = 0

    var pendingIndex = 0
    val remarksHolder = FormState()
    val attachments: HolidayAdapter = HolidayAdapter(context)
    val approvers = ArrayList<CachedItem>()
    val uploader: LeaveSummaryAdapter = LeaveSummaryAdapter(context)
    val filePaths = ArrayList<String>()
    val workflowSteps = ArrayList<SelectedIndex>()
    val pathResolver = CustomDropDownAdapter(context, filePaths)
    val pendingItems = ArrayList<StringRecord?>()
    val items = ArrayList<LocationPoint>()

    /**
     * action selects the payload: 4 writes action "approve" with approval "C", and 8 writes
     * "reject" with "R". Any other value sets neither key and shows no status message after
     * posting. position and positionChild are only echoed back as strings in the result map.
     */
    fun submitApproval(
        leaveItem: LeaveItem?, action: Int, position: Int, positionChild: Int
    ) {
        val approval = JSONObject()
        when (action) {
            4 -> {
                approval.put("action", "approve")
                approval.put("approval", "C")
            }

            8 -> {
                approval.put("action", "reject")
                approval.put("approval", "R")
            }
        }
        approval.put("requestId", leaveItem!!.requestId)
        approval.put("reqDetailId", leaveItem.reqDetailId)
        JsonUtils.putCountAndTimestamp(approval, "nextApproverCode", nextApproverCode, "authIpAddress")
        val approvalRemarks = remarksHolder.remarks
        // A null remark becomes an empty string; any other remark is trimmed, so "  ok " is sent
        // as "ok".
        approval.put(
            "remarks",
            if (approvalRemarks != null) approvalRemarks.trim() else ""
        )
        approval.put("skipped", leaveItem.skipped)
        approval.put("levelAfterSkipped", leaveItem.levelAfterSkipped)
        // The payload is reparsed from its JSON text into a Gson JsonObject, the type passed to
        // repository.postAction.
        val jsonParser = JsonParser()
        val approvalResponse = jsonParser.parse(approval.toString()) as JsonObject

        val authCallback: StateCallback = object : StateCallback {
            override fun onStateSuccess() {
                view?.refresh()
                // Posting runs in a new coroutine on the main dispatcher. messageView must be set
                // by then, because it is dereferenced with !!.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        repository.postAction(approvalResponse)
                        when (action) {
                            4 -> {
                                messageView!!.onPair(
                                    "s", context.resources.getString(
                                        R.string.loan_approval_message
                                    )
                                )
                            }

                            8 -> {
                                messageView!!.onPair(
                                    "s", context.resources.getString(
                                        R.string.loan_reject_message
                                    )
                                )
                            }
                        }
                        // The map tells the view which row to update: objectId and moduleId
                        // identify the item. success is "true" here and "false" in the IOException
                        // branch, which uses the same keys.
                        val callback = mapOf(
                            Pair("api", "approve"),
                            Pair("objectId", leaveItem.objectId.toString()),
                            Pair("moduleId", leaveItem.moduleId.toString()),
                            Pair("position", position.toString()),
                            Pair("positionChild", positionChild.toString()),
                            Pair("success", "true")
                        )
                        view?.updateItems(callback)

                    } catch (e: IOException) {
                        // Only IOException is caught. The flag is cleared, the exception message
                        // is shown as an "e" message, and the view still receives a result map.
                        view?.setFlag("", false)
                        messageView!!.onPair("e", e.message!!)
                        val callback = mapOf(
                            Pair("api", "approve"),
                            Pair("objectId", leaveItem.objectId.toString()),
                            Pair("moduleId", leaveItem.moduleId.toString()),
                            Pair("position", position.toString()),
                            Pair("positionChild", positionChild.toString()),
                            Pair("success", "false")
                        )
                        view?.updateItems(callback)
                    }
                }
            }

            // If the token cannot be refreshed, nothing is posted; the view is shown the
            // authStatFlag text with the flag set.
            override fun onStateFailure() {
                view?.setFlag(context.getString(R.string.authStatFlag), true)
            }

            override fun onStateSignout() {
                authSettings.logout()
                throw java.lang.NullPointerException()
            }
        }
        // Nothing is sent until this refresh completes and calls one of the three callback
        // methods.
        authSettings.refreshAccessToken(authCallback)
    }

    companion object {
        /** Removes literal "\r\n" sequences and backslashes from the text. */
        fun stripEscapes(ts: String?): String? {
            // The regex matches a literal backslash-r-backslash-n sequence, not real line breaks,
            // so the typed text a\r\nb becomes "ab". The later replaces remove every remaining
            // backslash, since the last one drops single backslashes; a\\y therefore becomes "ay".
            val pattern = Pattern.compile("\\\\r\\\\n")
            val matcher = pattern.matcher(ts)
            var newText: String = matcher.replaceAll("")
            newText = newText.replace("\\\\", "")
            newText = newText.replace("\\\\\\", "")
            newText = newText.replace("\\", "")
            return newText
        }
    }

}
