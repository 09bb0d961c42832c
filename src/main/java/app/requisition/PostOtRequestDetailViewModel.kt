/*
 * Holds the state of an overtime request detail screen and builds two approval payloads from it.
 * submitAll turns every overtime row into a JSON object and refreshes the access token. On success
 * it starts PostOtConfirmationJob on the main dispatcher, which posts the rows and then calls
 * submitApproval. submitApproval builds one request-level object and passes it to
 * ApproveRejectCallback2 through a second token refresh. The job and submitApproval read request,
 * firstLevel, lastLevel, nextApproverCode and remarksInput from this object, so these must be set
 * before submitAll.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import app.approval.JsonUtils
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.state.StateCallback
import app.thingstodo.repository.ThingsToDoRepository
import app.ui.adapter.OvertimeRequestAdapter
import com.google.gson.JsonParser
import app.util.CustomDropDownAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class PostOtRequestDetailViewModel(
    @JvmField val context: Context,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences,
    val repository: ThingsToDoRepository
) : ViewModel() {

    /**
     * Receives refresh and setFlag calls; while it is null those calls are skipped.
     */
    var approvalView: ProfileActionCallback? = null
    /** approvalView as ApproveRejectCallback2 names it. */
    val view: ProfileActionCallback? get() = approvalView
    /**
     * Must be non-null before submitAll or submitApproval, since both unwrap it with !!, which
     * throws NullPointerException.
     */
    var request: TravelRequestItem? = null
    var firstLevel = 0
    var lastLevel = 0
    var payload: JSONObject? = null
    var nextApproverCode = 0
    @JvmField var dialogHandler: PairCallback? = null

    val remarksInput = RequestFormData()
    val pageIds = ArrayList<String>()
    val pendingItems = ArrayList<SelectedIndex>()
    @JvmField val storage = OvertimeRequestAdapter(context)
    val overtimeRows = ArrayList<OvertimeRequestItem>()
    /** The rows and the settings under the names RateEditClickListener reads. */
    @JvmField val requestItems = overtimeRows
    @JvmField val preferences = authDataHandler
    val dataSource = CustomDropDownAdapter(context, pageIds)

    fun submitApproval(
        viewModel: PostOtRequestDetailViewModel,
        r: TravelRequestItem?,
        action: Int,
        s: Int,
        u: Int
    ) {
        val json = JSONObject()

        // 4 approves, 8 rejects
        when (action) {
            4 -> {
                json.put("action", "approve")
                json.put("approval", "C")
            }
            8 -> {
                json.put("action", "reject")
                json.put("approval", "R")
            }
        }

        json.put("requestId", r!!.requestNumber)
        json.put("reqDetailId", r.statusCode)
        JsonUtils.putCountAndTimestamp(json, "nextApproverCode", viewModel.nextApproverCode, "authIpAddress")
        json.put("remarks", viewModel.remarksInput.remarks?.trim() ?: "")
        json.put("skipped", r.approved)
        json.put("levelAfterSkipped", r.travelerCount)

        // Reparses the org.json text into the Gson JsonObject that ApproveRejectCallback2
        // receives.
        val payload = JsonParser.parseString(json.toString()) as JsonObject

        // When called from PostOtConfirmationJob, s and u are firstLevel and lastLevel.
        viewModel.authSettings.refreshAccessToken(
            ApproveRejectCallback2(
                viewModel,
                payload,
                r,
                s,
                u,
                action
            )
        )
    }

    /**
     * Returns the rows of the argument, which need not be this instance.
     */
    fun getOvertimeRows(viewModel: PostOtRequestDetailViewModel): ArrayList<OvertimeRequestItem> {
        return viewModel.overtimeRows
    }

    fun submitAll(status: Int) {
        val array = JSONArray()

        for (row in overtimeRows) {
            val rowJson = JSONObject()
            rowJson.putOpt("postOverTimeId", row.postOverTimeId)
            rowJson.putOpt("requestId", row.requestId)
            // employeeCode is sent as 0 for every row.
            rowJson.putOpt("employeeCode", 0)
            rowJson.putOpt("overtimeRate1Approved", row.overtimeRate1Approved)
            rowJson.putOpt("overtimeRate2Approved", row.overtimeRate2Approved)
            rowJson.putOpt("overtimeRate3Approved", row.overtimeRate3Approved)
            rowJson.putOpt("overtimeRate4Approved", row.overtimeRate4Approved)
            rowJson.putOpt("overtimeRate5Approved", row.overtimeRate5Approved)
            rowJson.putOpt("overtimeRate6Approved", row.overtimeRate6Approved)
            rowJson.putOpt("overtimeRate7Approved", row.overtimeRate7Approved)
            rowJson.putOpt("overtimeRate8Approved", row.overtimeRate8Approved)
            rowJson.putOpt("overtimeRate9Approved", row.overtimeRate9Approved)
            rowJson.putOpt("overtimeRate10Approved", row.overtimeRate10Approved)
            // Status 8 rejects every row, and any other status follows each row's flag. For
            // example, status 4 with rows flagged true and false gives "C" then "R".
            when (status) {
                8 -> rowJson.putOpt("approvalStatus", "R")
                else -> if (row.approved) {
                    rowJson.putOpt("approvalStatus", "C")
                } else {
                    rowJson.putOpt("approvalStatus", "R")
                }
            }
            // Every row gets the same level, taken from the current request.
            rowJson.putOpt("approvalLevel", request!!.level)
            rowJson.putOpt("approverRemarks", row.approverRemarks)
            array.put(rowJson)
        }

        val payload = JsonParser.parseString(array.toString()) as JsonArray

        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSuccess() {
                // The view refreshes first, then the job is launched in a new CoroutineScope on
                // Dispatchers.Main.
                approvalView?.refresh()
                CoroutineScope(Dispatchers.Main).launch {
                    PostOtConfirmationJob(
                        this@PostOtRequestDetailViewModel,
                        payload,
                        status
                    ).run()
                }
            }

            override fun onStateFailure() {
                // Shows the invalid-items message with the flag set to true, and nothing is
                // posted.
                approvalView?.setFlag(context.getString(R.string.requisition_invalid_items), true)
            }

            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }
        })
    }

}
