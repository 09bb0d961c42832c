/*
 * Holds the state of the reimbursement request detail screen and drives its approve-or-reject
 * flow. ReimbursementRequestCallback fills reimbursementItems and approvedTotal after loading.
 * confirmClaims turns those items into a confirmation array, refreshes the access token and posts
 * the confirmations. On success it calls submitApproval, which refreshes the token again and hands
 * the decision payload to ReimbursementApproveRejectCallback. Results reach the screen through the
 * nullable view, so nothing is shown when no view is attached.
 */
package app.requisition

import com.google.gson.JsonObject
import android.content.Context
import androidx.lifecycle.ViewModel
import app.approval.JsonUtils
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.google.gson.JsonArray
import app.state.StateCallback
import app.thingstodo.repository.ThingsToDoRepository
import app.ui.adapter.ReimbursementItemAdapter
import com.google.gson.JsonParser
import app.util.ContentException
import app.util.CustomDropDownAdapter
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class ReimbursementRequestDetailViewModel(
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: ThingsToDoRepository,
) : ViewModel() {

    var view: ProfileActionCallback? = null
    var viewFlags: PairCallback? = null

    /**
     * status is sent as the remarks in both payloads, while items receives the formatted approved
     * total.
     */
    val remarksHolder = ApprovalFormData()
    var nextApproverCode: Int = 0
    val listHelper = ReimbursementItemAdapter(context)
    /**
     * This list is filled by ReimbursementRequestCallback and read by confirmClaims, and its order
     * sets the order of the confirmation array.
     */
    val reimbursementItems = ArrayList<ReimbursementItem>()

    val itemNames = ArrayList<String>()
    val itemList = ArrayList<ApprovalChainItem>()
    val fileHelper = CustomDropDownAdapter(context, itemNames)

    /**
     * Must be set before confirmClaims or its callbacks run, because each of them dereferences it
     * with !!.
     */
    var selectedRequest: ExpenseItem? = null
    var currencyInfo: JSONObject? = null

    /**
     * requestId and reqDetailId reach submitApproval only for its callback. The payload itself
     * takes its ids from selectedRequest.
     */
    var requestId = 0
    var reqDetailId = 0
    var approvedTotal: Double = 0.0
    var pageIndex = 0

    var claimTotal = 0.0

    /**
     * Builds one JSON object per item, so three items give a three-element array, each with the
     * same request id, approval level and remarks. The approved flag then picks approve or reject.
     */
    fun confirmClaims(approved: Boolean) {
        val reimbursementArray = JSONArray()

        for (i in reimbursementItems.indices) {
            val claimData = JSONObject()
            claimData.putOpt("reimbOtherAuthId", 0)
            claimData.putOpt("reimburshmentOtherId", reimbursementItems[i].reimbursementOtherId)
            claimData.putOpt("requestId", selectedRequest!!.requestId)
            claimData.putOpt("approvalLevel", selectedRequest!!.approvalLevel)
            claimData.putOpt("approved", reimbursementItems[i].approved)
            // Null remarks become an empty string, and surrounding whitespace is dropped.
            claimData.putOpt("approverRemarks", remarksHolder.status?.trim() ?: "")
            reimbursementArray.put(claimData)
        }

        // The org.json array is reparsed into a Gson JsonArray, which is the type
        // claimConfirmations takes.
        val responseObj = JsonParser.parseString(reimbursementArray.toString()) as JsonArray

        val callback = object : StateCallback {

            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }

            override fun onStateFailure() {
                view?.let { host ->
                    host.setFlag(context.getString(R.string.error_data), true)
                }
            }

            override fun onStateSuccess() {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // submitApproval runs only if posting the confirmations returns without
                        // throwing, so a failed confirmation sends no decision.
                        repository.claimConfirmations(responseObj)
                        // 4 approves the request, 8 rejects it
                        if (approved) {
                            submitApproval(this@ReimbursementRequestDetailViewModel, selectedRequest!!, 4, requestId, reqDetailId)
                        } else {
                            submitApproval(this@ReimbursementRequestDetailViewModel, selectedRequest!!, 8, requestId, reqDetailId)
                        }
                    } catch (e: DataReadException) {
                        // Only read failures report their message; the other failures just reset the
                        // flag.
                        view?.let { it.setFlag(e.message.toString(), true) }
                    } catch (e: ResponseException) {
                        view?.setFlag("", false)
                    } catch (e: ContentException) {
                        view?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        view?.setFlag("", false)
                    }
                }
            }
        }

        // Nothing is sent until the token refresh reports back through this callback.
        authSettings.refreshAccessToken(callback)
    }

    companion object {
        /**
         * Approve maps to approval C and reject maps to R. An action other than 4 or 8 leaves both
         * keys out, while the rest of the payload is still sent.
         */
        fun submitApproval(
            viewModel: ReimbursementRequestDetailViewModel,
            request: ExpenseItem,
            action: Int,
            requestId: Int,
            reqDetailId: Int,
        ) {
            val sendData = JSONObject()
            when (action) {
                4 -> {
                    sendData.put("action", "approve")
                    sendData.put("approval", "C")
                }
                8 -> {
                    sendData.put("action", "reject")
                    sendData.put("approval", "R")
                }
            }
            sendData.put("requestId", request.requestId)
            sendData.put("reqDetailId", request.reqDetailId)
            JsonUtils.putCountAndTimestamp(sendData, "nextApproverCode", viewModel.nextApproverCode, "authIpAddress")
            sendData.put("remarks", viewModel.remarksHolder.status?.trim() ?: "")
            sendData.put("skipped", request.skipped)
            sendData.put("levelAfterSkipped", request.levelAfterSkipped)

            // The finished payload is converted to a Gson object and sent only after another token
            // refresh, with ReimbursementApproveRejectCallback handling the result.
            val responseObj = JsonParser.parseString(sendData.toString()) as JsonObject
            val callback = ReimbursementApproveRejectCallback(viewModel, responseObj, request, requestId, reqDetailId, action)
            viewModel.authSettings.refreshAccessToken(callback)
        }
    }
}
