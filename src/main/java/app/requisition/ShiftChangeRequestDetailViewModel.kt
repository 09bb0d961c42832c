/*
 * Holds the state of a shift change request detail screen and sends its approve or reject
 * decision. approveRejectRequest builds a body from the record, the form's remarks and
 * nextApproverCode, then asks authSettings to refresh the access token. Only when that callback
 * succeeds does a main-thread coroutine post the body, notify messenger and push an api=approve
 * result map to view.
 */
package app.requisition

import com.google.gson.JsonObject
import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.state.StateCallback
import app.thingstodo.repository.ThingsToDoRepository
import com.google.gson.JsonParser
import app.util.CustomDropDownAdapter
import app.util.FormatSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.approval.JsonUtils
import org.json.JSONObject
import java.io.IOException

class ShiftChangeRequestDetailViewModel(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    private val authSettings: AuthSessionManager,
    private val repository: ThingsToDoRepository): ViewModel() {

    /**
     * view is always reached through safe calls, but messenger is dereferenced with !! after every
     * post and must be set before a request.
     */
    var view: ProfileActionCallback? = null
    var messenger: PairCallback? = null
    var request: PromotionRecord? = null
    var requestJson: JSONObject? = null
    var action: Int = 0
    var approval: Int = 0
    var nextApproverCode: Int = 0

    val form: ApprovalForm = ApprovalForm()
    val remarkList: ArrayList<String> = ArrayList()
    val approvers = ArrayList<SelectedIndex>()
    /**
     * Built once at construction around this same remarkList instance.
     */
    val adapter: CustomDropDownAdapter = CustomDropDownAdapter(context,remarkList)

    /**
     * record must be non-null because record!! throws otherwise; position and positionChild are
     * never sent and only come back in the result maps.
     */
    fun approveRejectRequest(record: PromotionRecord?, action: Int, position: Int, positionChild: Int) {
        val requestBody = JSONObject()
        // action 4 approves, action 8 rejects
        when(action) {
            4 -> {
                requestBody.put("action","approve")
                requestBody.put("approval", "C")
            }
            8 -> {
                requestBody.put("action","reject")
                requestBody.put("approval", "R")
            }
        }
        // An action other than 4 or 8 sets neither key above, yet the request still goes ahead.
        requestBody.put("requestId", record!!.id)
        requestBody.put("reqDetailId", record.pageNumber)
        JsonUtils.putCountAndTimestamp(requestBody, "nextApproverCode", nextApproverCode, "authIpAddress")
        // Example: remarks " ok " are sent as "ok", and null remarks are sent as an empty string.
        requestBody.put("remarks", form.remarks?.trim() ?: "")
        requestBody.put("skipped", record.enabled)
        requestBody.put("levelAfterSkipped", record.level)
        // Re-parsing the string turns the org.json object into a Gson JsonObject for postAction;
        // it is built now, so later form edits do not change it.
        val body = JsonParser.parseString(requestBody.toString()) as JsonObject
        val callback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }

            override fun onStateFailure() {
                view?.setFlag(context.getString(R.string.service_failure_message), true)
            }

            override fun onStateSuccess() {
                view?.refresh()
                // With action 4 the message is approval_confirmation, with 8 it is
                // rejuve_confirmation, and any other action sends no message but still reports
                // success.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        repository.postAction(body)
                        if(action == 4) {
                            messenger!!.onPair("s", context.resources.getString(R.string.approval_confirmation))
                        }
                        else if(action == 8) {
                            messenger!!.onPair("s", context.resources.getString(R.string.rejuve_confirmation))
                        }
                        val map = mutableMapOf<String, String>().apply {
                            put("api", "approve")
                            // Example: position 2 and positionChild 0 become "2" and "0"; objectId
                            // and moduleId come from record.maxLength and record.pageSize.
                            put("objectId", "${record.maxLength}")
                            put("moduleId", "${record.pageSize}")
                            put("position", "$position")
                            put("positionChild", "$positionChild")
                            put("success", "true")
                        }
                        view?.updateItems(map)
                    } catch (e: IOException) {
                        view?.setFlag("", false)
                        messenger!!.onPair("e", e.message!!)
                        val map = mutableMapOf<String, String>().apply {
                            put("api", "approve")
                            put("objectId", "${record.maxLength}")
                            put("moduleId", "${record.pageSize}")
                            put("position", "$position")
                            put("positionChild", "$positionChild")
                            put("success", "false")
                        }
                        view?.updateItems(map)
                    }
                }
            }
        }
        authSettings.refreshAccessToken(callback)
    }
}
