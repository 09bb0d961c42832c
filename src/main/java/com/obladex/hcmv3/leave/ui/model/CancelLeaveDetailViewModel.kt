/*
 * Shows one leave request so it can be cancelled, splits its sessions into one row per date, and
 * sends the chosen sessions for server validation. The caller must set cancelLeaveModel and then
 * call init(). init() fills cancelLeaveDetailUIModel and builds cancelLeaveDayList, the same list
 * the adapter displays. A submit click turns the checked rows into one comma-joined string;
 * validate checks the comment and the selection; formValidate builds a JSON form, Base64-encodes
 * it into a header and, after an auth check, calls the repository. The submit control is disabled
 * on click and re-enabled on every failure path.
 */
package com.obladex.hcmv3.leave.ui.model

import android.content.Context
import android.util.Base64
import android.view.View

import androidx.lifecycle.ViewModel

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getMMddyyyy
import com.obladex.hcmv3.common.utils.getTimeFormahhMMAM
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository
import com.obladex.hcmv3.leave.ui.adapter.CancelLeaveDayListRecyclerAdapter

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the context it is given for string resources and for the adapter, so every message comes
 * from this context.
 */
class CancelLeaveDetailViewModel(
    private val repository: ApplyLeaveRepository,
    private val authSettings: AuthSettings,
    private val context: Context,
    private val authDataHandler: AuthDataHandler
) : ViewModel() {

    /**
     * Both listeners are optional for API results, which are called with ?., but validate
     * dereferences customToastListener with !!, so it must be assigned before a submit can fail
     * validation.
     */
    var apiResultListener: ApiResultListener? = null
    var customToastListener: CustomToastListener? = null
    /**
     * Holds the JSON form last built by formValidate; its string form is what is handed on when
     * validation succeeds.
     */
    var formDataTemp: JSONObject? = null
    /**
     * Number of fh/sh sessions counted at the last submit click, passed on as "finalCount".
     */
    private var finalCount: Int = 0
    /**
     * Set when the last click selected no session; validate clears it after warning so the next
     * click is judged fresh.
     */
    private var disableSubmit: Boolean = false
    /**
     * The adapter is given cancelLeaveDayList itself, so the rows it shows are the same objects
     * read at submit time.
     */
    val cancelLeaveDayListRecyclerAdapter = CancelLeaveDayListRecyclerAdapter(context)
    val cancelLeaveDayList = ArrayList<CancelLeaveSessionModel>()
    /**
     * Rebuilt on each formValidate call, empty unless the request carries an attachment.
     */
    private var uploadListJsonArray: JSONArray? = null
    /**
     * Every read uses !!, so this must be set before init() or any submit.
     */
    var cancelLeaveModel: CancelLeaveModel? = null
    val cancelLeaveDetailUIModel = CancelLeaveDetailUIModel()
    private var base64formData = ""

    /**
     * Builds one row per date from the session JSON. For example, sessions {firstHalf:true, id 5,
     * date D} and {firstHalf:false, id 6, date D} first become two entries and then merge into one
     * row with fhDetailId 5, shDetailId 6 and both states true.
     */
    private fun fetchLeaveHalfAlocationsItems() {

        cancelLeaveDayList.clear()

        var isFH: Boolean
        var isSH: Boolean

        var fhDetailId: Int
        var shDetailId: Int
        var datestamp: String

        val cancelLeaveTempDayList = ArrayList<CancelLeaveSessionModel>()

        // session must be a JSON array string; a malformed value throws JSONException, which is
        // not caught here and leaves init().
        val jsonStr = cancelLeaveModel!!.session
        val jsonArr = JSONArray(jsonStr)
        for (st in 0 until jsonArr.length()) {

            val jObject = jsonArr.getJSONObject(st)

            // A session is either the first half or the second half. The other half's id is set to
            // -1, which submit reads as "no session".
            if (jObject.getBoolean("firstHalf")) {
                isFH = true
                isSH = false
                fhDetailId = jObject.getInt("leaveDetailId")
                shDetailId = -1
            } else {
                isFH = false
                isSH = true
                fhDetailId = -1
                shDetailId = jObject.getInt("leaveDetailId")
            }
            datestamp = jObject.getString("leaveDate")

            val enucancelLeaveDayItemResponse = CancelLeaveSessionModel(
                fhDetailId,
                shDetailId,
                datestamp,
                isFH,
                isSH
            )

            cancelLeaveTempDayList.add(enucancelLeaveDayItemResponse)
        }

        /*Extract Uniq date values*/
        val leaveDateArray = ArrayList<CancelLeaveSessionModel>()
        for (i in cancelLeaveTempDayList.indices) {
            val leaveTempDate = cancelLeaveTempDayList[i].leaveDate
            var dateTrue = false

            for (k in leaveDateArray.indices) {
                if (leaveDateArray[k].leaveDate == leaveTempDate) {
                    dateTrue = true
                }
            }

            if (!dateTrue) {
                leaveDateArray.add(cancelLeaveTempDayList[i])
            }
        }
        // Merge first and second half sessions of each date into one item
        for (j in leaveDateArray.indices) {
            var enablefh = false
            var enablesh = false
            var fhD = -1
            var shD = -1
            var dateStr = ""

            val leaveTempDate = leaveDateArray[j].leaveDate

            for (k in cancelLeaveTempDayList.indices) {
                if (cancelLeaveTempDayList[k].leaveDate == leaveTempDate) {

                    if (cancelLeaveTempDayList[k].fhState) {
                        enablefh =  true
                        fhD = cancelLeaveTempDayList[k].fhDetailId
                        dateStr = cancelLeaveTempDayList[k].leaveDate
                    } else {
                        enablesh = true
                        shD = cancelLeaveTempDayList[k].shDetailId
                        dateStr = cancelLeaveTempDayList[k].leaveDate
                    }
                }
            }

            val enucancelLeaveDayItem = CancelLeaveSessionModel(
                fhD,
                shD,
                dateStr,
                enablefh,
                enablesh
            )

            cancelLeaveDayList.add(enucancelLeaveDayItem)
        }

        cancelLeaveDayListRecyclerAdapter.setLeaveAlocationList(
            cancelLeaveDayList,
            context
        )
    }


    /**
     * For each row, every checked half with a real id adds "date|fh|id," or "date|sh|id,". Rows fh
     * 5 and sh 6 on one date give "d|fh|5,d|sh|6" after the trailing comma is cut, with count 2.
     */
    fun onCancelLeaveSubmitBtnClick(view: View) {
        // Disabled before any work so repeated taps cannot send twice; each failure branch below
        // turns it back on.
        cancelLeaveDetailUIModel.setEnable(false)
        val selectedDay = ArrayList<String>()
        var outputDateStr: String?
        var finalList = ""
        var count = 0

        for (j in cancelLeaveDayList.indices) {
            val item = cancelLeaveDayList[j]
            outputDateStr = getMMddyyyy(item.leaveDate)
            if (item.fhState) {
                if (item.fhDetailId != -1) {
                    val ddd = "$outputDateStr|fh|${item.fhDetailId},"
                    finalList += ddd
                    count++
                }
            }
            if (item.shState) {
                if (item.shDetailId != -1) {
                    val ddd = "$outputDateStr|sh|${item.shDetailId},"
                    finalList += ddd
                    count++
                }
            }
        }

        // selectedDay always holds exactly one string, which is empty when nothing was selected;
        // index 0 is read just below.
        if (finalList == ""){
            selectedDay.add(finalList)
        }else{
            finalList = finalList.substring(0, finalList.length - 1)
            selectedDay.add(finalList)
        }

        finalCount = count
        disableSubmit = selectedDay[0] == ""

        validate(
            selectedDay
        )
    }

    fun init() {

        // Hourly leave shows the dates joined with times and the hour total. Daily leave shows
        // dates only and the day count. The show flag on the UI model differs between the two.
        if (cancelLeaveModel!!.isHourly) {
            cancelLeaveDetailUIModel.setTotalTitle(context.resources.getString(R.string.cancel_leave_detail_total_hours_title))
            cancelLeaveDetailUIModel.setFromDate(
                getYYYYMMddddTHH(
                    cancelLeaveModel!!.hourlyFromDate
                ) + ": " + getTimeFormahhMMAM(cancelLeaveModel!!.fromTime)
            )
            cancelLeaveDetailUIModel.setToDate(
                getYYYYMMddddTHH(
                    cancelLeaveModel!!.hourlyToDate
                ) + ": " + getTimeFormahhMMAM(cancelLeaveModel!!.toTime)
            )
            cancelLeaveDetailUIModel.setTotalDays(cancelLeaveModel!!.hoursString)
            cancelLeaveDetailUIModel.setShow(false)
        } else {
            cancelLeaveDetailUIModel.setTotalTitle(context.resources.getString(R.string.cancel_leave_detail_total_days_title))
            cancelLeaveDetailUIModel.setFromDate(
                getYYYYMMddddTHH(
                    cancelLeaveModel!!.fromDate
                )
            )
            cancelLeaveDetailUIModel.setToDate(
                getYYYYMMddddTHH(
                    cancelLeaveModel!!.toDate
                )
            )
            cancelLeaveDetailUIModel.setTotalDays(cancelLeaveModel!!.days)
            cancelLeaveDetailUIModel.setShow(true)
        }

        cancelLeaveDetailUIModel.setLeaveType(
            cancelLeaveModel!!.leaveTypeName
        )
        cancelLeaveDetailUIModel.setReason(
            cancelLeaveModel!!.reason
        )

        // An empty covering person is shown as "-" rather than a blank.
        if (cancelLeaveModel!!.coveringPerson == ""){
            cancelLeaveDetailUIModel.setCovering(
                "-"
            )
        }else{
            cancelLeaveDetailUIModel.setCovering(
                cancelLeaveModel!!.coveringPerson
            )
        }

        cancelLeaveDetailUIModel.setEnable(true)

        // Runs last, after the header fields are set, and rebuilds the day list from scratch each
        // time.
        fetchLeaveHalfAlocationsItems()
    }

    private fun validate(
        selectedValue: ArrayList<String>
    ) {
        // The comment is checked before the selection, so a missing comment is reported even when
        // no session is picked.
        var comment = ""
        if (cancelLeaveDetailUIModel.comment != null) {
            comment = cancelLeaveDetailUIModel.comment!!.trim()
        }
        if (comment == "") {
            customToastListener!!.onDisplayMessage(
                "w",
                context.resources.getString(R.string.cancel_leave_detail_validate_comment)
            )
            cancelLeaveDetailUIModel.setEnable(true)
            return
        }
        if (disableSubmit) {
            customToastListener!!.onDisplayMessage(
                "w",
                context.resources.getString(R.string.cancel_leave_detail_validate_session)
            )
            disableSubmit = false
            cancelLeaveDetailUIModel.setEnable(true)
            return
        }

       formValidate(selectedValue)
    }

    private fun formValidate(
        selectedValue: ArrayList<String>
    ) {

        uploadListJsonArray = JSONArray()

        // Attachment is parsed only when it is neither empty nor the literal text "null". A bad
        // string makes JSONArray throw out of formValidate.
        if (cancelLeaveModel!!.attachment != "" && cancelLeaveModel!!.attachment != "null") {
            var responseList: String? = cancelLeaveModel!!.attachment
            responseList = convertStandardJSONString(responseList!!)
            uploadListJsonArray = JSONArray(responseList)
        }

        // Double quotes are stripped from both the old reason and the new remark before they go
        // into the form.
        var oldComment = cancelLeaveModel!!.reason
        oldComment =  oldComment.replace("\"", "")

        var description = ""
        if (cancelLeaveDetailUIModel.comment != null) {
            description =
                cancelLeaveDetailUIModel.comment!!.trim().replace("\"", "")
        }
        val jObj = JSONObject()
        try {

            jObj.put("RefLeaveEntryCode", cancelLeaveModel!!.leaveEntryCode)
            jObj.put("RefRequestId", cancelLeaveModel!!.requestID)
            jObj.put("Remarks", description)
            jObj.put(
                "LeaveDayList",
                JSONArray(selectedValue)
            )

            // These fixed ids match the 2 and 22 passed to the repository call below.
            jObj.put("ModuleId", 2)
            jObj.put("ObjectId", 22)
            jObj.put("SystemLeaveTypeCode", cancelLeaveModel!!.systemLeaveTypeCode)
            jObj.put("LeaveTypeName", cancelLeaveModel!!.leaveTypeName)
            jObj.put("LeaveYear", cancelLeaveModel!!.leaveYear)
            jObj.put("FromDate", cancelLeaveModel!!.fromDate)
            jObj.put("ToDate", cancelLeaveModel!!.toDate)
            jObj.put("OldRemarks", oldComment)

            jObj.put("IsHourly", cancelLeaveModel!!.isHourly)
            jObj.put("HourString", cancelLeaveModel!!.hoursString)
            jObj.put("FromTime", cancelLeaveModel!!.fromTime)
            jObj.put("ToTime", cancelLeaveModel!!.toTime)
            jObj.put("IsHourlyMidnight", cancelLeaveModel!!.isHourlyMidnight)
            jObj.put("HourlyFromDate", cancelLeaveModel!!.hourlyFromDate)
            jObj.put("HourlyToDate", cancelLeaveModel!!.hourlyToDate)

        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (ne: NumberFormatException) {
            ne.printStackTrace()
        }

        val formDataTemp2 = jObj
        formDataTemp = formDataTemp2

        val formDataByte = formDataTemp!!.toString().toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the encoded form on one line so it can travel as a single header value.
        base64formData = Base64.encodeToString(formDataByte, Base64.NO_WRAP)

        val headerMap = LinkedHashMap<String, String>()
        headerMap["formData"] = base64formData

        // The request is made only once authorization succeeds. Failure re-enables submit with a
        // message, while signout only clears the cache and leaves submit disabled.
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {

                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        val oBJResp = repository.getCancelLeaveFormValidate(
                            headerMap,
                            2, 22, 0, 1
                        )

                        // The response body is parsed again as JSON, and its "success" flag
                        // decides the branch.
                        val data = JSONObject(oBJResp.data.toString())
                        val isValidate = data.getBoolean("success")

                        // On success, submit stays disabled and the listener gets the api name,
                        // the full form JSON and the session count.
                        if (isValidate) {
                            val dataMap = LinkedHashMap<String, String>()
                            dataMap["api"] = "cancelLeave"
                            dataMap["formData"] = formDataTemp.toString()
                            dataMap["finalCount"] = finalCount.toString()
                            apiResultListener?.onSuccess(dataMap)
                        } else {
                            cancelLeaveDetailUIModel.setEnable(true)
                            // Each failed action status produces its own onFailure with its
                            // message, so several messages can follow one submit. An empty array
                            // gives one generic failure.
                            val jArr = data.getJSONArray("actionStatuses")
                            if (jArr.length() > 0) {
                                for (k in 0 until jArr.length()) {
                                    val resJObj = jArr.getJSONObject(k)
                                    val isSuccess = resJObj.getBoolean("success")
                                    if (!isSuccess) {
                                        apiResultListener?.onFailure(
                                            true,
                                            resJObj.getString("message")
                                        )
                                    }
                                }
                            } else {
                                apiResultListener?.onFailure(
                                    false,
                                    ""
                                )
                            }
                        }

                    } catch (e: ApiException) {
                        cancelLeaveDetailUIModel.setEnable(true)
                        apiResultListener?.onFailure(
                            false,
                            ""
                        )
                    } catch (e: NoInternetException) {
                        cancelLeaveDetailUIModel.setEnable(true)
                        apiResultListener?.onFailure(
                            false,
                            ""
                        )
                    } catch (e: HTTPRequestException) {
                        cancelLeaveDetailUIModel.setEnable(true)
                        apiResultListener?.onFailure(
                            false,
                            ""
                        )
                    } catch (e: ApiNocontentException) {
                        cancelLeaveDetailUIModel.setEnable(true)
                        apiResultListener?.onFailure(
                            false,
                            ""
                        )
                    }
                }
            }

            override fun onStateFailure() {
                cancelLeaveDetailUIModel.setEnable(true)
                apiResultListener?.onFailure(
                    true,
                    context.resources.getString(R.string.token_refresh_failed)
                )
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }

    /**
     * Turns JSON that was stored as quoted strings back into plain JSON. For example,
     * ["{\"a\":1}"] loses "{ and }" to become [{\"a\":1}], and removing backslashes gives
     * [{"a":1}]. Literal \r\n escape text is dropped first.
     */
    private fun convertStandardJSONString(dataJson: String): String {
        var dataJsonTemp = dataJson
        dataJsonTemp = dataJsonTemp.replace(Regex("\\\\r\\\\n"), "")
        dataJsonTemp = dataJsonTemp.replace("\"{", "{")
        dataJsonTemp = dataJsonTemp.replace("}\",", "},")
        dataJsonTemp = dataJsonTemp.replace("}\"", "}")
        dataJsonTemp = dataJsonTemp.replace("\"[", "[")
        dataJsonTemp = dataJsonTemp.replace("]\"", "]")
        // Runs last, after quote unwrapping, and removes every backslash left in the string.
        dataJsonTemp = dataJsonTemp.replace("\\", "")

        return dataJsonTemp
    }
}
