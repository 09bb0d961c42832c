/*
 * Holds the state behind a recruitment requisition approval screen: the request being acted on,
 * the approval form, the chosen reporting person and the adapters for the pickers. Every server
 * action follows the same pattern. It first calls authSettings.refreshAccessToken with a
 * StateCallback, and the network work only starts in that callback's onStateSuccess. The view
 * model itself is passed to those callbacks, and they write results back into its fields and its
 * loadingView, dialogView and pageView hooks. confirmRequest posts the confirmation first and,
 * only if that succeeds, chains into submitApproval, which hands the decision to
 * RecruitmentApproveCallback.
 */
package app.requisition

import com.google.gson.JsonObject
import android.content.Context
import androidx.lifecycle.ViewModel
import app.approval.JsonUtils
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.prefs.AppPreferences
import app.state.StateCallback
import app.thingstodo.repository.ThingsToDoRepository
import app.ui.adapter.AttachmentListAdapter
import app.ui.adapter.EmployeeSearchAdapter
import app.ui.adapter.SearchResultAdapter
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

class RecruitmentRequisitionViewModel(
    val dateFormatAdapter: FormatSelector,
    context: Context,
    @JvmField val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences,
    val repository: ThingsToDoRepository
) : ViewModel() {

    /**
     * Must be non-null before confirmRequest or submitApproval runs. Both dereference it with !!,
     * which throws on null.
     */
    var currentRequest: ShiftExchangeDetail? = null
    var requestData: JSONObject? = null

    /**
     * Supplies commenceDate for the confirmation body. Its department text is sent as the
     * decision's remarks.
     */
    val approvalForm = RequisitionApprovalForm()

    /**
     * levelIndex and levelCount are not changed here. They are passed as they stand through
     * submitApproval into RecruitmentApproveCallback.
     */
    var levelIndex = 0
    var levelCount = 0

    /**
     * These are UI hooks that the callbacks report back through. They stay null until the screen
     * sets them, and most call sites skip the call when they are null.
     */
    var loadingView: ProfileActionCallback? = null
    var dialogView: PairCallback? = null
    var pageView: ValueCallback? = null

    val context: Context

    val attachmentNames = ArrayList<String>()

    init {
        this.context = context
    }

    /**
     * Builds the confirmation body from the current request, the selected reporting person and the
     * commence date. It then refreshes the token and, on success, posts the body and submits the
     * decision. If no reporting person has been picked, reportingPersonCode is still 0 when it is
     * sent.
     */
    fun confirmRequest(approved: Boolean) {

        val jsonObject = JSONObject()

        jsonObject.putOpt("requestId", currentRequest!!.requestId)
        jsonObject.putOpt("reportingPersonCode", reportingPersonCode)

        // dateFormatter must be non-null. approvalForm.commenceDate is converted by parseUkToIso
        // before it is stored.
        jsonObject.putOpt("commenceWorkOn",
            dateFormatAdapter.dateFormatter!!.parseUkToIso(approvalForm.commenceDate))

        jsonObject.putOpt("approvalLevel", currentRequest!!.position)

        // Round-trips the JSON through a string so that JsonParser builds the typed
        // JsonObject.
        val requestModel = JsonParser.parseString(jsonObject.toString()) as JsonObject

        val callback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateSuccess() {
                // The repository call and the follow-up decision run in a new CoroutineScope on
                // the main dispatcher.
                CoroutineScope(Dispatchers.Main).launch {

                    try {
                        repository.rrfConfirmations(requestModel)
                        if (approved) {
                            // Reached only if rrfConfirmations returned without throwing, so a
                            // failed confirmation posts no decision. Flag 4 marks approval and 8
                            // marks rejection.
                            submitApproval(this@RecruitmentRequisitionViewModel, currentRequest, 4, levelIndex, levelCount)
                        } else {
                            submitApproval(this@RecruitmentRequisitionViewModel, currentRequest, 8, levelIndex, levelCount)
                        }

                    } catch (e: DataReadException) {
                        // Only read errors report their message. The other failures below just
                        // clear the flag.
                        loadingView?.let {
                            it.setFlag(e.message.toString(), true)
                        }
                    } catch (e: ResponseException) {
                        loadingView?.setFlag("", false)
                    } catch (e: ContentException) {
                        loadingView?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        loadingView?.setFlag("", false)
                    }
                }
            }

            override fun onStateFailure() {
                loadingView?.let {
                    // The token refresh itself failed, so the network1 message is shown with the
                    // flag set to true.
                    it.setFlag(context.getString(R.string.network1), true)
                }
            }
        }

        // Nothing is sent until the refresh answers through one of the three callback methods.
        authSettings.refreshAccessToken(callback)
    }

    var pendingItems = ArrayList<ReplacementEmployee>()

    val whoElseLeaveList = ArrayList<RequisitionDocument>()

    /**
     * reportingCode and reportingPersonCode are filled by ReportingSelectionCallback when a
     * candidate is picked. nextApproverCode stays 0 unless something else sets it.
     */
    var reportingCode: String = ""

    var reportingPersonCode = 0
    var nextApproverCode = 0

    var approvalRecord: JSONObject? = null

    /**
     * Shows the attachmentNames list, so changes to that list are what the dropdown displays.
     */
    val reportingAdapter = CustomDropDownAdapter(context, attachmentNames)

    val reportingPersons = ArrayList<ReportingPersonCandidate>()
    val reportingSelector = SearchResultAdapter()
    val approverOptions = ArrayList<ApproverItem>()
    val approverSelector = EmployeeSearchAdapter()

    val calendar = Calendar.getInstance()

    val approverDialog = AttachmentListAdapter(context)

    /**
     * Instance shortcut to the companion function of the same name.
     */
    fun loadApprovalOptions() = loadApprovalOptions(this)
    /**
     * The getter reads reportingCode on each access, so it follows the latest selection.
     */
    val reportingPhotoId get() = reportingCode

    companion object {

        /**
         * Refreshes the token and lets ReportingLevelDetailCallback do the loading against this
         * view model.
         */
        fun loadApprovalOptions(executor: RecruitmentRequisitionViewModel) {

            val screensFor2ResponseCallback1 = ReportingLevelDetailCallback(executor)
            executor.authSettings.refreshAccessToken(screensFor2ResponseCallback1)
        }


        /**
         * Same pattern as loadApprovalOptions, but ReportingDetailCallback does the work.
         */
        fun loadRequestDetail(executor: RecruitmentRequisitionViewModel) {

            val screensFor2ResponseCallback = ReportingDetailCallback(executor)
            executor.authSettings.refreshAccessToken(screensFor2ResponseCallback)
        }

        /**
         * Posts the decision on the request after refreshing the access token;
         * flag 4 approves and flag 8 rejects.
         */
        fun submitApproval(executor: RecruitmentRequisitionViewModel,
                           requestedData: ShiftExchangeDetail?, flag: Int,
                           levelIndex: Int, levelCount: Int) {

            val jsonObject = JSONObject()

            // Any flag other than 4 or 8 leaves action and approval out of the body, and the rest
            // is still built and sent.
            when(flag) {
                4 -> {
                    jsonObject.put("action", "approve")
                    jsonObject.put("approval", "C")
                }

                8 -> {
                    jsonObject.put("action", "reject")
                    jsonObject.put("approval", "R")
                }
            }

            // requestedData is dereferenced with !!, so a null request throws here.
            jsonObject.put("requestId", requestedData!!.requestId)
            jsonObject.put("reqDetailId", requestedData.reqDetailId)

            // JsonUtils.putCountAndTimestamp is given nextApproverCode together with the key names
            // nextApproverCode and authIpAddress.
            JsonUtils.putCountAndTimestamp(jsonObject, "nextApproverCode",
                executor.nextApproverCode, "authIpAddress")

            // The department text is trimmed, so "  ok " becomes "ok". A null department sends an
            // empty string.
            jsonObject.put("remarks", if (executor.approvalForm.department != null) {
                executor.approvalForm.department!!.trim()
            } else {
                ""
            })

            jsonObject.put("skipped", requestedData.skipped)
            jsonObject.put("levelAfterSkipped", requestedData.levelAfterSkipped)

            val modelApproval = JsonParser.parseString(jsonObject.toString()) as JsonObject
            // The callback receives the flag and level counters together with the parsed body, so
            // it can act on the result once the token is refreshed.
            val callbackApproval = RecruitmentApproveCallback(
                executor, modelApproval,
                requestedData, levelIndex, levelCount, flag)

            executor.authSettings.refreshAccessToken(callbackApproval)
        }
    }
}
