/*
 * Loads one employee's leave records for a given year and leave type after an authorization check.
 * It parses the JSON response into TeamLeaveSummaryModel objects, each with its attached
 * documents, and hands the list to the recycler adapter. The `type` field decides whether the
 * "pending" or "approved" array is read, so it must be set before fetchLeaveSummary runs. Progress
 * and results go to apiResultListener through onStarted, onSuccess and onFailure, and
 * teamLeaveSummaryListUIModel.setShow is told whether the list is empty. convertStandardJSONString
 * turns the string-encoded attachment field into text that JSONArray can parse.
 */
package com.obladex.hcmv3.leave.ui.model

import android.content.Context
import androidx.lifecycle.ViewModel
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository
import com.obladex.hcmv3.leave.ui.adapter.TeamLeaveSummaryDetailRecyclerAdapter
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedHashMap
import java.util.Locale

class TeamLeaveSummaryDetailListViewModel(
    private val repository: ApplyLeaveRepository,
    private val authSettings: AuthSettings,
    private val context: Context,
    private val authDataHandler: AuthDataHandler
) : ViewModel() {

    var selectedYear:Int?=null
    var empID:Int?=null

    var apiResultListener: ApiResultListener? = null

    val leaveSummaryRecyclerAdapter =
        TeamLeaveSummaryDetailRecyclerAdapter(context)

    // List of leave summary models
    private val listOfTeamLeaveSummaryModel: ArrayList<TeamLeaveSummaryModel> =
        ArrayList<TeamLeaveSummaryModel>()
    /**
     * Receives setShow(true) when a successful fetch returns no records, on ApiException and on no
     * content, and setShow(false) when records exist.
     */
    val teamLeaveSummaryListUIModel: TeamLeaveSummaryListUIModel = TeamLeaveSummaryListUIModel()

    /**
     * "P" reads the pending array, and any other value reads the approved array. It must not be
     * null when records exist, because every model is built with type!!.
     */
    var type: String? = null

    /**
     * Runs the request only from onStateSuccess of the authorization check, inside a main-thread
     * coroutine. The empID parameter here shadows the empID field.
     */
    fun fetchLeaveSummary(yYear: Int, leaveType: Int, empID: Int) {
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                // Called before the coroutine starts, so the listener sees loading begin even if
                // the request then throws.
                apiResultListener?.onStarted()
                Coroutines.main {
                    var attachedDoc: ArrayList<TeamLeaveSummaryDocumentModel>
                    try {

                        val response = repository.getTeamLeaveHistory(
                            empID,
                            yYear,
                            leaveType
                        )

                        // The response data is turned back into text and parsed, and one of its
                        // "pending" or "approved" arrays is read.
                        val dataJSON = JSONObject(
                            response.data.toString()
                        )
                        // Clearing happens only after the response arrives. On ApiException,
                        // network or HTTP errors the previous list and adapter contents are left
                        // as they were.
                        listOfTeamLeaveSummaryModel.clear()

                        val datar: JSONArray

                        datar = if(type == "P"){
                            dataJSON.getJSONArray("pending")
                        }else{
                            dataJSON.getJSONArray("approved")
                        }

                        for (i in 0 until datar.length()) {

                            val jobject = datar.getJSONObject(i)
                            // Lowercased so the later "med" check ignores case, e.g. "MED_LEAVE"
                            // becomes "med_leave", which gives isMedi = true.
                            val systemleaveTypeCode = jobject.getString("systemLeaveTypeCode")
                                .lowercase(
                                    Locale.getDefault()
                                )

                            // A fresh list for each record, so each leave owns only its own
                            // documents.
                            attachedDoc = ArrayList()

                            // An empty attachedDocument string means the record has no documents
                            // and gets an empty list.
                            if (jobject.getString("attachedDocument") != "") {

                                    val dataJson =
                                        convertStandardJSONString(jobject.getString("attachedDocument"))

                                    val jsonArrayDoc = JSONArray(dataJson)
                                    for (j in 0 until jsonArrayDoc.length()) {
                                        val jobjDoc = jsonArrayDoc.getJSONObject(j)

                                        var teamLeaveSummaryDocModel:TeamLeaveSummaryDocumentModel
                                        // A JSON null Source is stored as the literal string
                                        // "null". The index i passed in is the leave record's
                                        // position, not the document's.
                                        if (jobjDoc.isNull("Source")) {
                                            val isMedi = systemleaveTypeCode.contains("med")
                                            teamLeaveSummaryDocModel = TeamLeaveSummaryDocumentModel(
                                                jobjDoc.getString("DocumentId"),
                                                jobjDoc.getString("DocumentName"),
                                                jobjDoc.getString("DocumentType"),
                                                "null", i,
                                                isMedi
                                            )
                                        }else{
                                            val isMedi = systemleaveTypeCode.contains("med")
                                            teamLeaveSummaryDocModel = TeamLeaveSummaryDocumentModel(
                                                jobjDoc.getString("DocumentId"),
                                                jobjDoc.getString("DocumentName"),
                                                jobjDoc.getString("DocumentType"),
                                                jobjDoc.getString("Source"), i,
                                                isMedi
                                            )
                                        }
                                        attachedDoc.add(
                                            teamLeaveSummaryDocModel
                                        )
                                    }

                            }
                            // Every listed key is read with a strict getter, so each record must
                            // carry all of them with matching types.
                            val teamleaveSummaryModel = TeamLeaveSummaryModel(
                                jobject.getString("leaveTypeName"),
                                jobject.getString("leaveReasonName"),
                                jobject.getString("startDate"),
                                jobject.getString("endDate"),
                                systemleaveTypeCode,
                                jobject.getDouble("noOfDays"),jobject.getString("coveringPersonName"),
                                jobject.getBoolean("firstHalf"),
                                attachedDoc,jobject.getInt("leaveEntryCode"),type!!,
                                jobject.getBoolean("isHourly"),jobject.getString("fromTime") ,
                                jobject.getString("toTime"),jobject.getString("hourString"), jobject.getString(
                                    "hourlyFromDate"),jobject.getString("hourlyToDate")

                            )

                            listOfTeamLeaveSummaryModel.add(teamleaveSummaryModel)

                        }

                        // size <= 0 is just the empty check: zero records gives setShow(true).
                        teamLeaveSummaryListUIModel.setShow(listOfTeamLeaveSummaryModel.size <= 0)
                        leaveSummaryRecyclerAdapter.setLeavesList(
                            listOfTeamLeaveSummaryModel,
                            context
                        )
                        // The "api" entry tells the listener which call succeeded.
                        val responsesuccess = LinkedHashMap<String, String>()
                        responsesuccess["api"]="getsummary"
                        apiResultListener?.onSuccess(responsesuccess)
                    } catch (e: ApiException) {
                        apiResultListener?.onFailure(false,"")
                        teamLeaveSummaryListUIModel.setShow(true)
                    } catch (dataExc: NoInternetException) {
                        apiResultListener?.onFailure(false, "")
                    }catch (dataExc: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    }catch (dataExc: ApiNocontentException) {


                        // On no content the list is cleared and pushed to the adapter, so rows
                        // from an earlier fetch disappear.
                        listOfTeamLeaveSummaryModel.clear()
                        leaveSummaryRecyclerAdapter.setLeavesList(
                            listOfTeamLeaveSummaryModel,
                            context
                        )
                        apiResultListener?.onFailure(false, "")
                        teamLeaveSummaryListUIModel.setShow(true)
                    }
                }
            }

            override fun onStateFailure() {
                // Unlike the other failures, which pass false and an empty message, a failed token
                // refresh passes true and a localized message.
                apiResultListener?.onFailure(
                    true,
                    context.resources.getString(R.string.token_refresh_failed)
                )
            }

            override fun onStateSignout() {
                // On sign-out the cache is cleared and the listener is not called.
                authSettings.cashClear()
            }
        })

    }

    /**
     * Removes one layer of string escaping so that embedded JSON parses. For example,
     * [{\"DocumentId\":\"7\"}] becomes [{"DocumentId":"7"}], and a bare {"DocumentId":"7"} is
     * wrapped as [{"DocumentId":"7"}].
     */
    fun convertStandardJSONString(dataJson: String): String {
        var dataJson = dataJson
        // The raw-string pattern matches a literal backslash-r-backslash-n sequence, not real
        // newline characters.
        dataJson = dataJson.replace("""\\r\\n""".toRegex(), "")
        // This line and the next four drop the quote that wraps an object or array, so it becomes
        // structure instead of a string value. The "\\{" replacement yields a plain brace.
        dataJson = dataJson.replace("\"\\{".toRegex(), "\\{")
        dataJson = dataJson.replace("}\",", "},")
        dataJson = dataJson.replace("\\}\"".toRegex(), "}")
        dataJson = dataJson.replace("\"\\[".toRegex(), "[")
        dataJson = dataJson.replace("]\"".toRegex(), "]")
        // Removing every backslash un-escapes inner quotes, but it also deletes any backslash
        // inside a value.
        dataJson = dataJson.replace("\\", "")
        var stringBuilder: StringBuilder? = null
        // The check looks for a bracket anywhere in the text, so a "[" inside a document name also
        // skips the wrapping.
        if (!dataJson.contains("[")) {
            stringBuilder = StringBuilder()
            stringBuilder.append("[")
            stringBuilder.append(dataJson)
            dataJson = stringBuilder.toString()
        }
        if (!dataJson.contains("]")) {
            stringBuilder = StringBuilder()
            stringBuilder.append(dataJson)
            stringBuilder.append("]")
            dataJson = stringBuilder.toString()
        }
        return dataJson
    }

}
