/*
 * Holds the state of the prior overtime approval screen and sends the approver's decision in two
 * steps. sendApprovalRequest builds the confirmed dates, times, hours and remarks from formState
 * and the selected request, refreshes the access token, then posts them with priorOtConfirmations.
 * Only after that post returns does submitApproval build the approve or reject action and refresh
 * the token again with an ApproveRejectCallback, which posts it and reports back to listener.
 * calculateHours keeps formState's hour text and approvedHours in step, so the values sent are
 * those of its last call.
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
import com.google.gson.JsonParser
import app.util.ContentException
import app.util.CustomDropDownAdapter
import app.util.DataReadException
import app.util.DataWriteException
import app.util.FormatSelector
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Calendar
import java.util.Date

class PriorOTRequestDetailViewModel(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: ThingsToDoRepository
) : ViewModel() {

    /**
     * Bound form values; both requests read their dates, times and remarks from here.
     */
    val formState = ApprovalFormState()
    /** formState as the time pickers name it. */
    val detailState get() = formState

    val messages = ArrayList<String>()

    val approvalChain = ArrayList<ApprovalChainItem>()

    val messageAdapter = CustomDropDownAdapter(context, messages)

    val startDate: Calendar = Calendar.getInstance()

    val startTime: Calendar = Calendar.getInstance()

    val endDate: Calendar = Calendar.getInstance()

    val endTime: Calendar = Calendar.getInstance()

    var selectedRequest: RequestDetail? = null

    var eventLogger: PairCallback? = null

    var listener: ProfileActionCallback? = null

    var requestJson: JSONObject? = null

    /**
     * fromPosition and toPosition are passed on by sendApprovalRequest as the list positions that
     * the final result bundle names.
     */
    var fromPosition = 0

    var toPosition = 0

    /**
     * Passed to JsonUtils.putCountAndTimestamp in submitApproval; it stays 0 until set.
     */
    var authIpAddress: Int = 0

    /**
     * Decimal hours written by calculateHours and sent as approvedHours.
     */
    var approvedHours: Double = 0.0

    companion object {

        /**
         * Action 4 sends approve with approval C and 8 sends reject with approval R; any other
         * code leaves both keys out. The request must be non-null, since request!! throws
         * otherwise.
         */
        fun submitApproval(viewModel: PriorOTRequestDetailViewModel, request: RequestDetail?, approvalAction: Int, fromPosition: Int, toPosition: Int) {
            val jsonObject = JSONObject()
            when (approvalAction) {
                // approve
                4 -> {
                    jsonObject.put("action", "approve")
                    jsonObject.put("approval", "C")
                }
                // reject
                8 -> {
                    jsonObject.put("action", "reject")
                    jsonObject.put("approval", "R")
                }
            }
            jsonObject.put("requestId", request!!.requestId)
            jsonObject.put("reqDetailId", request.reqDetailId)
            JsonUtils.putCountAndTimestamp(jsonObject, "nextApproverCode", viewModel.authIpAddress, "authIpAddress")
            // A null remark is sent as an empty string, and surrounding whitespace is trimmed.
            jsonObject.put("remarks", viewModel.formState.approverRemarks?.trim() ?: "")
            jsonObject.put("skipped", request.skipped)
            jsonObject.put("levelAfterSkipped", request.levelAfterSkipped)
            // Serialising the org.json object and reparsing it yields the Gson JsonObject that the
            // callback posts.
            val approvalResponse = JsonParser.parseString(jsonObject.toString()) as JsonObject
            val stateCallback = ApproveRejectCallback(viewModel, approvalResponse, request, fromPosition, toPosition, approvalAction)
            viewModel.authSettings.refreshAccessToken(stateCallback)
        }
    }

    /**
     * Writes the span between the two dates as HH:mm text and as decimal hours, dropping seconds.
     * For 09:00 to 17:45 the gap is 31,500,000 ms, which divides into 8 hours with 2,700,000 ms
     * left, or 45 minutes, giving "08:45" and 8.75. Equal dates give "00:00" and 0.0, and a start
     * after the end takes the else branch with the same result.
     */
    fun calculateHours(startDate: Date, endDate: Date) {
        if ((startDate.after(endDate)).not()) {
            val differenceMilliSeconds = endDate.time - startDate.time
            val millisecondsPerSecond = 1000
            val secondsPerMinute = 60
            val minutesPerHour = 60
            val millisecondsPerMinute = millisecondsPerSecond * secondsPerMinute
            val millisecondsPerHour = millisecondsPerMinute * minutesPerHour
            val differenceHours = differenceMilliSeconds / millisecondsPerHour
            val differenceRemain1 = differenceMilliSeconds % millisecondsPerHour
            val differenceMinutes = differenceRemain1 / millisecondsPerMinute
            val differenceRemain = differenceRemain1 % millisecondsPerMinute
            formState.approvedHourString =
                    "${String.format("%02d", differenceHours)}:${String.format("%02d", differenceMinutes)}"
            // The bound hour text only refreshes on screen after this notify call.
            formState.notifyPropertyChanged(BR.approvedHourString)
            approvedHours = ("$differenceHours").toDouble() + ("$differenceMinutes").toDouble() / 60
        }
        else {
            approvedHours = 0.0
            formState.approvedHourString = "00:00"
            formState.notifyPropertyChanged(BR.approvedHourString)
        }
    }

    fun sendApprovalRequest(approvalAction: Int) {
        val jsonObject = JSONObject()
        jsonObject.putOpt("requestId", selectedRequest!!.requestId)
        // The date and clock formatters are read with !!, so the format selector must have both
        // set before sending.
        jsonObject.putOpt("date", dateFormatAdapter.dateFormatter!!.parseUkToIso(formState.date))
        jsonObject.putOpt("approvedFromTime", dateFormatAdapter.clockFormatter!!.toTwentyFourHour(formState.approvedFromTime))
        jsonObject.putOpt("toDate", dateFormatAdapter.dateFormatter!!.parseUkToIso(formState.toDate))
        jsonObject.putOpt("approvedToTime", dateFormatAdapter.clockFormatter!!.toTwentyFourHour(formState.approvedToTime))
        jsonObject.putOpt("approvedHours", approvedHours)
        jsonObject.putOpt("approvedHourString", formState.approvedHourString)
        jsonObject.putOpt("approvalLevel", selectedRequest!!.approvalLevel)
        jsonObject.putOpt("approverRemarks", formState.approverRemarks?.trim() ?: "")
        when (approvalAction) {
            // approve
            4 -> {
                jsonObject.putOpt("approvalStatus", "C")
            }
            // reject
            8 -> {
                jsonObject.putOpt("approvalStatus", "R")
            }
        }
        val approvalResponse = JsonParser.parseString(jsonObject.toString()) as JsonObject
        val stateCallback = object : StateCallback {

            override fun onStateSuccess() {
                listener?.refresh()
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // If this confirmation post throws one of the four caught exceptions, the
                        // flag is cleared and submitApproval is never reached, so no approve or
                        // reject action is sent.
                        repository.priorOtConfirmations(approvalResponse)
                        // Runs only after the confirmation post returns, starting the second token
                        // refresh.
                        submitApproval(this@PriorOTRequestDetailViewModel, selectedRequest, approvalAction, fromPosition, toPosition)
                    } catch (error: DataReadException) {
                        listener?.setFlag("", false)
                    } catch (error: ResponseException) {
                        listener?.setFlag("", false)
                    } catch (error: ContentException) {
                        listener?.setFlag("", false)
                    } catch (error: DataWriteException) {
                        listener?.setFlag("", false)
                    }
                }
            }

            override fun onStateFailure() {
                val message = context.getString(R.string.service_unavailable)
                listener?.setFlag(message, true)
            }

            override fun onStateSignout() {
                authSettings.logout()
                return
            }
        }
        authSettings.refreshAccessToken(stateCallback)
    }
}
