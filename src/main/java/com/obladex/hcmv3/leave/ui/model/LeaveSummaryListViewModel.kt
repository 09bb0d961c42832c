/*
 * Loads a user's leave history for a year and leave type and turns it into rows for a recycler
 * adapter. fetchLeaveSummary first asks AuthSettings to check authorization. Only on success does
 * it call the repository, parse the JSON data object and pick the "pending" or "approved" array
 * according to the type field. Each entry becomes a MyLeaveSummaryModel with its attached
 * documents, collected into one list that is cleared on every successful response. Progress and
 * outcome go through the optional apiResultListener, and leaveSummaryListUIModel is told whether
 * the empty state should show.
 */
package com.obladex.hcmv3.leave.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository
import com.obladex.hcmv3.leave.ui.adapter.LeaveSummaryRecyclerAdapter

import org.json.JSONArray
import org.json.JSONObject

class LeaveSummaryListViewModel(
    private val repository: ApplyLeaveRepository,
    private val authSettings: AuthSettings,
    private val context: Context,
    private val authDataHandler: AuthDataHandler

) : ViewModel() {

    /**
     * Optional, and every call goes through a safe call, so results are dropped when no listener
     * is attached.
     */
    var apiResultListener: ApiResultListener? = null
    val leaveSummaryRecyclerAdapter = LeaveSummaryRecyclerAdapter(context)
    /**
     * Shared backing list for the adapter; it is cleared before each parse so a new fetch replaces
     * earlier rows instead of appending to them.
     */
    private val listOfMyLeaveSummary = arrayListOf<MyLeaveSummaryModel>()
    val leaveSummaryListUIModel = LeaveSummaryListUIModel()
    var selectedYear: Int? = null
    /**
     * Must be set before a fetch that returns entries: "P" selects the pending array and any other
     * value the approved one. Each parsed row copies it with a non-null assertion, so a null value
     * throws once an entry is read.
     */
    var type : String? = null

    /**
     * Everything runs inside the authorization callback, so nothing is fetched unless
     * checkAuthorizationService reports success.
     */
    fun fetchLeaveSummary(yYear: Int, leaveType: Int) {
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        val getHistoryResponse =
                            repository.getLeaveHistory(yYear, leaveType) as DefultObjectResponse
                        // The data payload is turned into text and parsed again as a JSONObject,
                        // which must hold the chosen array key or getJSONArray throws.
                        val data = getHistoryResponse.data.toString()
                        val jobject = JSONObject(data)
                        listOfMyLeaveSummary.clear()
                        val jsonConversionArray = if (type == "P") {
                            jobject.getJSONArray("pending") as JSONArray
                        } else {
                            jobject.getJSONArray("approved") as JSONArray
                        }

                        val count = jsonConversionArray.length()
                        for (i in 0 until count) {
                            val jObject = jsonConversionArray.getJSONObject(i)
                            var systemLeaveTypeCode = jObject.getString("systemLeaveTypeCode")
                            // Lowercased so the "med" check below matches whatever casing the
                            // server uses; for example, "MED01" becomes "med01".
                            systemLeaveTypeCode = systemLeaveTypeCode.lowercase()
                            val attachedDocument = arrayListOf<LeaveSummaryDocumentModel>()
                            // An empty string means there are no attachments and leaves the
                            // document list empty; otherwise the field holds escaped JSON that is
                            // normalised before parsing.
                            if (jObject.getString("attachedDocument") != "") {
                                val attachedDocumentString =
                                    jObject.getString("attachedDocument")
                                val responseString = convertStandardJSONString(attachedDocumentString)
                                val jsonConversionArray = JSONArray(responseString)
                                val c = jsonConversionArray.length()
                                for (j in 0 until c) {
                                    val jsonObject = jsonConversionArray.getJSONObject(j)
                                    // The four branches differ only in source and flag: a null
                                    // Source is stored as the text "null", and the flag is true
                                    // when the lowercased leave code contains "med". Each document
                                    // records i, the index of its parent leave entry, not its own
                                    // position j.
                                    val model =
                                        if (jsonObject.isNull("Source")) {
                                            if (systemLeaveTypeCode.contains("med")) {
                                                LeaveSummaryDocumentModel(
                                                    jsonObject.getString("DocumentId"),
                                                    jsonObject.getString("DocumentName"),
                                                    jsonObject.getString("DocumentType"),
                                                    "null", i, true
                                                )
                                            } else {
                                                LeaveSummaryDocumentModel(
                                                    jsonObject.getString("DocumentId"),
                                                    jsonObject.getString("DocumentName"),
                                                    jsonObject.getString("DocumentType"),
                                                    "null", i, false
                                                )
                                            }
                                        } else {
                                            if (systemLeaveTypeCode.contains("med")) {
                                                LeaveSummaryDocumentModel(
                                                    jsonObject.getString("DocumentId"),
                                                    jsonObject.getString("DocumentName"),
                                                    jsonObject.getString("DocumentType"),
                                                    jsonObject.getString("Source"), i, true
                                                )
                                            } else {
                                                LeaveSummaryDocumentModel(
                                                    jsonObject.getString("DocumentId"),
                                                    jsonObject.getString("DocumentName"),
                                                    jsonObject.getString("DocumentType"),
                                                    jsonObject.getString("Source"), i, false
                                                )
                                            }
                                        }
                                    attachedDocument.add(model)
                                }
                            }

                            val leaveTypeName = jObject.getString("leaveTypeName")
                            val leaveReasonName = jObject.getString("leaveReasonName")
                            val startDate = jObject.getString("startDate")
                            val endDate = jObject.getString("endDate")
                            // Read as a double so fractional day counts are kept.
                            val noOfDays = jObject.getDouble("noOfDays")
                            val coveringPersonName = jObject.getString("coveringPersonName")
                            val firstHalf = jObject.getBoolean("firstHalf")
                            val leaveEntryCode = jObject.getInt("leaveEntryCode")
                            // Shadows the field for the model below and throws
                            // NullPointerException if type was never set.
                            val type = type!!
                            val isHourly = jObject.getBoolean("isHourly")
                            val fromTime   = jObject.getString("fromTime")
                            val toTime = jObject.getString("toTime")
                            val hourString = jObject.getString("hourString")
                            val hourlyFromDate = jObject.getString("hourlyFromDate")
                            val hourlyToDate = jObject.getString("hourlyToDate")
                            val model = MyLeaveSummaryModel(
                                leaveTypeName, leaveReasonName,
                                startDate, endDate,
                                systemLeaveTypeCode, noOfDays, coveringPersonName, firstHalf, attachedDocument, leaveEntryCode, type,
                                isHourly,fromTime,toTime,hourString,hourlyFromDate,hourlyToDate)
                            listOfMyLeaveSummary.add(model)
                        }

                        // Shows the empty state only when no rows were parsed.
                        leaveSummaryListUIModel.setShow(listOfMyLeaveSummary.size <= 0)
                        // The adapter receives the refilled shared list on every successful load.
                        leaveSummaryRecyclerAdapter.setLeavesList(listOfMyLeaveSummary, context)
                        apiResultListener?.onSuccess(mutableMapOf("api" to "getsummary"))
                    } catch (e: ApiException) {
                        // ApiException also switches on the empty state. The no-internet and HTTP
                        // cases below report failure but keep whatever rows were shown before.
                        apiResultListener?.onFailure(false, "")
                        leaveSummaryListUIModel.setShow(true)
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException) {
                        // No content clears the rows and pushes the empty list to the adapter, so
                        // stale entries disappear.
                        listOfMyLeaveSummary.clear()
                        leaveSummaryRecyclerAdapter.setLeavesList(listOfMyLeaveSummary, context)
                        apiResultListener?.onFailure(false, "")
                        leaveSummaryListUIModel.setShow(true)
                    }
                }
            }

            override fun onStateFailure() {
                if (apiResultListener != null)
                    // Passing true with the token-refresh message separates an auth failure from
                    // the API failures above, which pass false and an empty message.
                    apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                // Sign-out only calls cashClear; no listener callback fires.
                authSettings.cashClear()
            }

        })

    }

    // Turns an escaped, string-wrapped JSON value into a plain JSON array string.
    fun convertStandardJSONString(dataJson: String): String {
        // Example: the text "{\"a\":\"b\"}" loses the quote before the opening brace and after the
        // closing brace, then every backslash, giving {"a":"b"}. The bracket checks below then
        // turn it into [{"a":"b"}]. The first replace strips literal backslash-r-backslash-n
        // sequences.
        var dataJson = dataJson
        dataJson = dataJson.replace("\\\\r\\\\n".toRegex(), "")
        dataJson = dataJson.replace("\"{", "{")
        dataJson = dataJson.replace("}\",", "},")
        dataJson = dataJson.replace("}\"", "}")
        dataJson = dataJson.replace("\"[", "[")
        dataJson = dataJson.replace("]\"", "]")
        dataJson = dataJson.replace("\\", "")
        // Brackets are added only when none appear anywhere, so a lone object becomes a
        // one-element array while an existing array is left intact.
        if (!dataJson.contains("[")) {
            dataJson = "[$dataJson"
        }
        if (!dataJson.contains("]")) {
            dataJson = "$dataJson]"
        }
        return  dataJson
    }

}
