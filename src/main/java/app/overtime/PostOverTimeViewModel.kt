/*
 * Drives an overtime request screen: it holds the loaded overtime rows, totals the requested time
 * of the rows the user ticked, and sends them to the server in two steps. validateSelections is
 * the entry point. It fills selectedItems, totalHours and requestedDates, then hands a Gson array
 * to postOverTime, which refreshes the access token, calls submitPostOT and then submitRequest.
 * submitRequest reads that shared state to build a Base64 form payload, refreshes the token again
 * and posts it through saveMapWithOt. Results reach the screen through view and messageHandler,
 * while changeMonth and changeYear move the period kept in formState.
 */
package app.overtime

import android.content.Context
import android.text.SpannableString
import android.util.Base64
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.adapter2.MessageHelper
import app.adapter2.PostOtListAdapter
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import attendance.timesheet.requests.TimeSheetRepository
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

/**
 * View model for the overtime request screen. The mutable fields below are shared state between
 * validateSelections and submitRequest, so submitRequest is only meaningful after a
 * validateSelections run that selected at least one row.
 */
class PostOverTimeViewModel(@JvmField val context: Context, val repository: TimeSheetRepository,
    val authSettings: AuthSessionManager, @JvmField val authDataHandler: AppPreferences) : ViewModel() {
    
    /**
     * Receives results and error flags. Every call goes through ?., so while it is null those
     * updates are silently dropped.
     */
    var view: ProfileActionCallback? = null
    /**
     * Used only when nothing is selected. It is dereferenced with !!, so it must be set before
     * validateSelections can run with an empty selection.
     */
    @JvmField var messageHandler: PairCallback? = null
    /**
     * Summed requested time of the selected rows as "HH:MM", for example "03:05". It is written at
     * the end of validateSelections and sent as TotalOvertime.
     */
    private var totalHours: String? = null
    /**
     * Leftover minutes after carrying whole hours into totalHoursPart, so it stays in 0..59
     * between items.
     */
    private var totalMinutes = 0
    /**
     * Whole hours summed across the selected rows, including hours carried out of the minute
     * totals.
     */
    private var totalHoursPart = 0
    /**
     * Number of ticked rows. It is recounted on each validation and zeroed after a successful
     * save.
     */
    private var selectedCount = 0
    /**
     * Last payload built by submitRequest. It is kept as a field so the success branch can pass
     * its text back to the view.
     */
    private var formData: JSONObject? = null
    /**
     * Base64 text of formData, sent as the single "formData" form field.
     */
    private var formDataEncoded = ""
    /**
     * Bound form state. date holds the year as text, and employeeName is overwritten with the
     * month label in changeMonth.
     */
    val formState = ShiftRequestState()
    /**
     * Month labels indexed by monthIndex. changeMonth keeps the index in 0..11, so twelve entries
     * are expected.
     */
    val months = ArrayList<String>()
    /**
     * Rows shown on screen. Entries are nullable in type, but both passes in validateSelections
     * use !!, so a null entry throws.
     */
    @JvmField val overtimeItems = ArrayList<PostOtRequestItemModel?>()
    /**
     * Rows that passed validation, in list order. submitRequest reads it, and its first element
     * supplies every header field.
     */
    private val selectedItems = ArrayList<PostOtRequestItemModel>()
    @JvmField val preferences = PostOtListAdapter(context)
    /**
     * Comma-separated display dates of the selected rows, for example "a,b", sent as
     * RequestedDates.
     */
    private var requestedDates = ""
    /**
     * Starts at 1, so the second entry of months is used until the user changes the month.
     */
    var monthIndex = 1
    val calendar: Calendar = Calendar.getInstance()

    /**
     * Builds one compact string covering all selectedItems plus a JSON header taken from the first
     * item, encodes it, and posts it after a token refresh. It throws if selectedItems is empty,
     * because selectedItems[0] is read without a check.
     */
    private fun submitRequest() {
        var requestString = ""
        // Each selected row adds one segment, and segments are separated by commas below.
        for (i in selectedItems.indices) {
            val selected = selectedItems[i]
            // The same helper is used for requestedDates in validateSelections, so dates in
            // RequestString and RequestedDates share one format.
            val formattedDate = DateHelper.isoToMonthDayYear(selected.date)
            // Each item starts with "code~date|", with the date from DateHelper.isoToMonthDayYear,
            // followed by ten "~"-separated rate slots. Example with two visible rates:
            // "E1~<date>|r1-q1~r2-q2~-~-~-~-~-~-~-~00:00-00:00|t-t~remarks".
            requestString = "$requestString${selected.employeeCode}~$formattedDate|"
            // Rates beyond the configured count are sent as empty placeholders
            for (j in 1..10) {
                // The visible count is read from preferences on every slot and defaults to 0. With
                // the default, all ten slots become placeholders: nine "-~" and a final
                // "00:00-00:00".
                if (j <= authDataHandler.storage.getInt(authDataHandler.context.getString(R.string.visible_ot_rate_count), 0)) {
                    when (j) {
                        // Each visible slot is "rate-requested~". The requested value is the one
                        // validateSelections copied from the rate when the user left it unchanged.
                        1 -> requestString += selected.overtimeRate1 + "-" + selected.overtimeRate1Requested + "~"
                        2 -> requestString += selected.overtimeRate2 + "-" + selected.overtimeRate2Requested + "~"
                        3 -> requestString += selected.overtimeRate3 + "-" + selected.overtimeRate3Requested + "~"
                        4 -> requestString += selected.overtimeRate4 + "-" + selected.overtimeRate4Requested + "~"
                        5 -> requestString += selected.overtimeRate5 + "-" + selected.overtimeRate5Requested + "~"
                        6 -> requestString += selected.overtimeRate6 + "-" + selected.overtimeRate6Requested + "~"
                        7 -> requestString += selected.overtimeRate7 + "-" + selected.overtimeRate7Requested + "~"
                        8 -> requestString += selected.overtimeRate8 + "-" + selected.overtimeRate8Requested + "~"
                        9 -> requestString += selected.overtimeRate9 + "-" + selected.overtimeRate9Requested + "~"
                        // The tenth slot has no trailing "~" because it is the last slot before
                        // the "|" added after the loop.
                        10 -> requestString += selected.overtimeRate10 + "-" + selected.overtimeRate10Requested
                    }
                } else if (j == 10) {
                    // A hidden tenth slot still gets a time-shaped value, so the segment always
                    // ends the rate list with a time pair.
                    requestString += "00:00-00:00"
                } else {
                    // A hidden slot among the first nine keeps its position as an empty "-" pair,
                    // so later slots stay in place.
                    requestString += "-~"
                }
            }
            // After the rates comes "|total-total~remarks", with the row's totalOvertime written
            // twice around the dash.
            requestString += "|" + selected.totalOvertime + "-" + selected.totalOvertime + "~" + selected.remarks
            // Comparing with the last index puts commas only between segments. For three rows the
            // pattern is "s1,s2,s3".
            if (selectedItems.indices.last != i) requestString += ","
        }
        // Header fields describe only the first selected row. The other rows reach the server
        // through RequestString alone.
        val firstItem = selectedItems[0]
        formData = JSONObject()
        // All ten rate triples are written whatever the visible count is. The visible count
        // affects only RequestString and the totals.
        try {
            formData!!.put("PostOverTimeId", firstItem.postOverTimeId)
            formData!!.put("RequestId", firstItem.requestId)
            formData!!.put("EmployeeCode", firstItem.employeeCode)
            formData!!.put("Year", firstItem.year)
            formData!!.put("Month", firstItem.month)
            formData!!.put("Date", firstItem.date)
            formData!!.put("InTime", firstItem.inTime)
            formData!!.put("OutTime", firstItem.outTime)
            formData!!.put("InTimeString", firstItem.inTimeString)
            formData!!.put("OutTimeString", firstItem.outTimeString)

            formData!!.put("OvertimeRate1", firstItem.overtimeRate1)
            formData!!.put("OvertimeRate1Requested", firstItem.overtimeRate1Requested)
            formData!!.put("OvertimeRate1Approved", firstItem.overtimeRate1Approved)

            formData!!.put("OvertimeRate2", firstItem.overtimeRate2)
            formData!!.put("OvertimeRate2Requested", firstItem.overtimeRate2Requested)
            formData!!.put("OvertimeRate2Approved", firstItem.overtimeRate2Approved)

            formData!!.put("OvertimeRate3", firstItem.overtimeRate3)
            formData!!.put("OvertimeRate3Requested", firstItem.overtimeRate3Requested)
            formData!!.put("OvertimeRate3Approved", firstItem.overtimeRate3Approved)

            formData!!.put("OvertimeRate4", firstItem.overtimeRate4)
            formData!!.put("OvertimeRate4Requested", firstItem.overtimeRate4Requested)
            formData!!.put("OvertimeRate4Approved", firstItem.overtimeRate4Approved)

            formData!!.put("OvertimeRate5", firstItem.overtimeRate5)
            formData!!.put("OvertimeRate5Requested", firstItem.overtimeRate5Requested)
            formData!!.put("OvertimeRate5Approved", firstItem.overtimeRate5Approved)

            formData!!.put("OvertimeRate6", firstItem.overtimeRate6)
            formData!!.put("OvertimeRate6Requested", firstItem.overtimeRate6Requested)
            formData!!.put("OvertimeRate6Approved", firstItem.overtimeRate6Approved)

            formData!!.put("OvertimeRate7", firstItem.overtimeRate7)
            formData!!.put("OvertimeRate7Requested", firstItem.overtimeRate7Requested)
            formData!!.put("OvertimeRate7Approved", firstItem.overtimeRate7Approved)

            formData!!.put("OvertimeRate8", firstItem.overtimeRate8)
            formData!!.put("OvertimeRate8Requested", firstItem.overtimeRate8Requested)
            formData!!.put("OvertimeRate8Approved", firstItem.overtimeRate8Approved)

            formData!!.put("OvertimeRate9", firstItem.overtimeRate9)
            formData!!.put("OvertimeRate9Requested", firstItem.overtimeRate9Requested)
            formData!!.put("OvertimeRate9Approved", firstItem.overtimeRate9Approved)

            formData!!.put("OvertimeRate10", firstItem.overtimeRate10)
            formData!!.put("OvertimeRate10Requested", firstItem.overtimeRate10Requested)
            formData!!.put("OvertimeRate10Approved", firstItem.overtimeRate10Approved)

            formData!!.put("Remarks", firstItem.remarks)
            formData!!.put("RequestStatus", firstItem.requestStatus)
            formData!!.put("ModuleId", firstItem.moduleId)
            formData!!.put("ObjectId", firstItem.objectId)
            formData!!.put("Deleted", firstItem.deleted)
            formData!!.put("Status", firstItem.status)
            formData!!.put("CreatedBy", firstItem.createdBy)
            formData!!.put("CreatedDate", firstItem.createdDate)
            formData!!.put("UpdatedBy", firstItem.updatedBy)
            formData!!.put("UpdatedDate", firstItem.updatedDate)
            formData!!.put("DeletedBy", firstItem.deletedBy)
            formData!!.put("DeletedDate", firstItem.deletedDate)
            formData!!.put("Selected", firstItem.selected)

            formData!!.put("DayTypeCode", firstItem.dayTypeCode)
            formData!!.put("OutDate", firstItem.outDate)
            formData!!.put("InTime2", firstItem.inTime2)
            formData!!.put("OutTime2", firstItem.outTime2)
            formData!!.put("InTime2String", firstItem.inTime2String)
            formData!!.put("OutTime2String", firstItem.outTime2String)
            formData!!.put("OutDate2", firstItem.outDate2)
            formData!!.put("WorkHours", firstItem.workHours)
            // This is the total across all selected rows from validateSelections, not the first
            // row's own value.
            formData!!.put("TotalOvertime", totalHours)
            formData!!.put("Present", firstItem.present)
            formData!!.put("Late", firstItem.late)
            formData!!.put("ShiftName", firstItem.shiftName)
            formData!!.put("RequestedDates", requestedDates)

            formData!!.put("Lieu", firstItem.lieu)
            formData!!.put("LieuPayment", firstItem.lieuPayment)
            formData!!.put("DayOff", firstItem.dayOff)
            formData!!.put("DayOffPayment", firstItem.dayOffPayment)
            formData!!.put("RequestString", requestString)
            formData!!.put("OsType", "Android")
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        val jsonBytes = formData.toString().toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the Base64 text on one line, so the whole payload is one form value.
        formDataEncoded = Base64.encodeToString(jsonBytes, Base64.NO_WRAP)
        val formDataMap: MutableMap<String, String> = LinkedHashMap()
        formDataMap["formData"] = formDataEncoded
        // The token is refreshed again here, even though postOverTime refreshed it just before
        // calling this method.
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSuccess() {
                // Launched on the Main dispatcher, so the view callbacks below run on the main
                // thread.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val response = repository.saveMapWithOt(formDataMap)
                        val jsonResponse = JSONObject(response.data.toString())
                        // The response body is read as JSON, and its top-level "success" boolean
                        // picks the branch.
                        if (jsonResponse.getBoolean("success")) {
                            val map = LinkedHashMap<String, String>()
                            map["api"] = "postOverTimeRequest"
                            // Year and month come from the period currently shown in formState,
                            // not from the rows.
                            map["year"] = formState.date
                            map["month"] = months[monthIndex]
                            map["totalHours"] = totalHours.toString()
                            map["formData"] = formData.toString()

                            // The view gets the api name, period, total and the raw payload text
                            // together in one ordered map.
                            view?.updateItems(map)
                            // The counters are zeroed only on success. totalHours and
                            // requestedDates keep their values until the next validateSelections
                            // run rebuilds them.
                            totalHoursPart = 0
                            totalMinutes = 0
                            selectedCount = 0
                        } else {
                            // On a rejected save the form is enabled again, so the user can edit
                            // and resend.
                            formState.enabled = true
                            val actions = jsonResponse.getJSONArray("actionStatuses")
                            // Each failed entry in actionStatuses raises its own flagged message.
                            // Successful entries are skipped.
                            if (actions.length() > 0) {
                                for (i in 0 until actions.length()) {
                                    val action = actions.getJSONObject(i)
                                    if (!action.getBoolean("success")) {
                                        view?.setFlag(action.getString("message"), true)
                                    }
                                }
                            } else {
                                // A rejection with no per-action detail falls back to a flag with
                                // an empty message and false.
                                view?.setFlag("", false)
                            }
                        }
                    } catch (e: DataReadException) {
                        // Read failures re-enable the form and show their message through
                        // MessageHelper. Response and content failures only set the empty flag and
                        // leave formState.enabled unchanged.
                        formState.enabled = true
                        view?.let { MessageHelper.showErrorMessage(e, it, true) }
                    } catch (e: ResponseException) {
                        view?.setFlag("", false)
                    } catch (e: ContentException) {
                        view?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        formState.enabled = true
                        view?.setFlag("", false)
                    }
                }
            }

            // A token refresh that fails without a signout shows the generic invalid-request
            // message, and no save is attempted.
            override fun onStateFailure() {
                view?.setFlag(context.getString(R.string.error_invalid_request), true)
            }

            // A signout result ends the session instead of sending.
            override fun onStateSignout() {
                authSettings.logout()
            }
        })
    }

    /**
     * Steps the month with "-" or "+", clamped to 0..11, so there is no wrap into the next or
     * previous year. Any other action leaves the month as it is, but still triggers the refresh
     * below.
     */
    fun changeMonth(action: String) {
        if (action == "-") {
            if (monthIndex > 0) monthIndex--
            formState.employeeName = months[monthIndex]
            // formState is told one property changed, so bound views pick up the new month label.
            formState.notifyPropertyChanged(229)
        } else if (action == "+") {
            if (monthIndex < 11) monthIndex++
            formState.employeeName = months[monthIndex]
            formState.notifyPropertyChanged(229)
        }

        // A listener built around this view model is handed to refreshAccessToken after every
        // call, whether or not the index moved.
        authSettings.refreshAccessToken(PostOverTimeStateListener(this))
    }

    /**
     * Moves the year by one. Any action other than "-" counts as an increment, and there is no
     * lower or upper bound.
     */
    fun changeYear(action: String) {
        // formState.date must hold a plain integer, or toInt throws NumberFormatException before
        // anything changes.
        var year = formState.date.toInt()
        if (action == "-") {
            year--
            formState.date = "" + year
            formState.notifyPropertyChanged(568)
        } else {
            year++
            formState.date = "" + year
            formState.notifyPropertyChanged(568)
        }

        // Like changeMonth, this always triggers a token refresh with a new listener.
        authSettings.refreshAccessToken(PostOverTimeStateListener(this))
    }
    
    /**
     * First step of sending. The validated rows go to submitPostOT, and only if that returns
     * without one of the caught exceptions does submitRequest build and post the form payload.
     */
    fun postOverTime(jsonArrayData: JsonArray) {
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSuccess() {
                // The view is refreshed before the network call starts, not after it.
                view?.refresh()
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // The return value is ignored. Only an exception changes the flow, by
                        // skipping submitRequest.
                        repository.submitPostOT(jsonArrayData)
                        val map = LinkedHashMap<String, String>()
                        // submitRequest relies on selectedItems and totalHours that
                        // validateSelections set before calling postOverTime.
                        submitRequest()
                    } catch (e: DataReadException) {
                        // The catch arms match those in submitRequest, except that a read failure
                        // here sets the empty flag instead of showing its message.
                        formState.enabled = true
                        view?.setFlag("", false)
                    } catch (e: ResponseException) {
                        view?.setFlag("", false)
                    } catch (e: ContentException) {
                        view?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        formState.enabled = true
                        view?.setFlag("", false)
                    }
                }
            }

            // As in submitRequest, a failed refresh shows the generic invalid-request message.
            override fun onStateFailure() {
                view?.setFlag(context.getString(R.string.error_invalid_request), true)
            }

            override fun onStateSignout() {
                authSettings.logout()
            }
        })
    }

    /**
     * Entry point for sending. It counts ticked rows, turns each into JSON while filling in
     * default requested times, sums those times into an "HH:MM" total, and passes the array to
     * postOverTime. It stops early on the first row that fails to parse.
     */
    fun validateSelections() {
        totalHoursPart = 0
        totalMinutes = 0
        selectedCount = 0
        // Totals and dates are reset first, so repeated calls do not add up earlier runs.
        requestedDates = ""
        // The first pass only counts, so the empty case can be reported before any JSON is built.
        for (item in overtimeItems) {
            if (item!!.selected) selectedCount++
        }


        if (selectedCount > 0) {
            // Clearing drops rows kept from an earlier validation, so submitRequest sees only this
            // run's selection.
            selectedItems.clear()
            val selectedJsonArray = JSONArray()
            for (item in overtimeItems) {
                if (item!!.selected) {
                    val itemJson = JSONObject()
                    try {
                        itemJson.put("postOverTimeId", item.postOverTimeId)
                        itemJson.put("requestId", item.requestId)
                        itemJson.put("employeeCode", item.employeeCode)
                        itemJson.put("year", item.year)
                        itemJson.put("month", item.month)
                        itemJson.put("date", item.date)
                        itemJson.put("inTime", item.inTime)
                        itemJson.put("outTime", item.outTime)
                        itemJson.put("inTimeString", item.inTimeString)
                        itemJson.put("outTimeString", item.outTimeString)

                        itemJson.put("overtimeRate1", item.overtimeRate1)

                        // An untouched rate defaults its requested value to the rate itself. The
                        // item is also updated, so the RequestString built later in submitRequest
                        // shows the same value that was summed here.
                        if (item.overtimeRate1Changed) itemJson.put(
                            "overtimeRate1Requested", item.overtimeRate1Requested
                        ) else {
                            itemJson.put("overtimeRate1Requested", item.overtimeRate1)
                            item.overtimeRate1Requested = item.overtimeRate1
                        }
                        // Approved values are copied as they stand and play no part in the totals.
                        itemJson.put("overtimeRate1Approved", item.overtimeRate1Approved)

                        itemJson.put("overtimeRate2", item.overtimeRate2)
                        if (item.overtimeRate2Changed) itemJson.put(
                            "overtimeRate2Requested", item.overtimeRate2Requested
                        ) else {
                            itemJson.put("overtimeRate2Requested", item.overtimeRate2)
                            item.overtimeRate2Requested = item.overtimeRate2
                        }
                        itemJson.put("overtimeRate2Approved", item.overtimeRate2Approved)

                        itemJson.put("overtimeRate3", item.overtimeRate3)

                        if (item.overtimeRate3Changed) itemJson.put(
                            "overtimeRate3Requested", item.overtimeRate3Requested
                        ) else {
                            itemJson.put("overtimeRate3Requested", item.overtimeRate3)
                            item.overtimeRate3Requested = item.overtimeRate3
                        }
                        itemJson.put("overtimeRate3Approved", item.overtimeRate3Approved)

                        itemJson.put("overtimeRate4", item.overtimeRate4)
                        if (item.overtimeRate4Changed) itemJson.put(
                            "overtimeRate4Requested", item.overtimeRate4Requested
                        ) else {
                            itemJson.put("overtimeRate4Requested", item.overtimeRate4)
                            item.overtimeRate4Requested = item.overtimeRate4
                        }
                        itemJson.put("overtimeRate4Approved", item.overtimeRate4Approved)

                        itemJson.put("overtimeRate5", item.overtimeRate5)
                        if (item.overtimeRate5Changed) itemJson.put(
                            "overtimeRate5Requested", item.overtimeRate5Requested
                        ) else {
                            itemJson.put("overtimeRate5Requested", item.overtimeRate5)
                            item.overtimeRate5Requested = item.overtimeRate5
                        }
                        itemJson.put("overtimeRate5Approved", item.overtimeRate5Approved)

                        itemJson.put("overtimeRate6", item.overtimeRate6)

                        if (item.overtimeRate6Changed) itemJson.put(
                            "overtimeRate6Requested", item.overtimeRate6Requested
                        ) else {
                            itemJson.put("overtimeRate6Requested", item.overtimeRate6)
                            item.overtimeRate6Requested = item.overtimeRate6
                        }
                        itemJson.put("overtimeRate6Approved", item.overtimeRate6Approved)

                        itemJson.put("overtimeRate7", item.overtimeRate7)
                        if (item.overtimeRate7Changed) itemJson.put(
                            "overtimeRate7Requested", item.overtimeRate7Requested
                        ) else {
                            itemJson.put("overtimeRate7Requested", item.overtimeRate7)
                            item.overtimeRate7Requested = item.overtimeRate7
                        }
                        itemJson.put("overtimeRate7Approved", item.overtimeRate7Approved)

                        itemJson.put("overtimeRate8", item.overtimeRate8)

                        if (item.overtimeRate8Changed) itemJson.put(
                            "overtimeRate8Requested", item.overtimeRate8Requested
                        ) else {
                            itemJson.put("overtimeRate8Requested", item.overtimeRate8)
                            item.overtimeRate8Requested = item.overtimeRate8
                        }
                        itemJson.put("overtimeRate8Approved", item.overtimeRate8Approved)

                        itemJson.put("overtimeRate9", item.overtimeRate9)
                        if (item.overtimeRate9Changed) itemJson.put(
                            "overtimeRate9Requested", item.overtimeRate9Requested
                        ) else {
                            itemJson.put("overtimeRate9Requested", item.overtimeRate9)
                            item.overtimeRate9Requested = item.overtimeRate9
                        }
                        itemJson.put("overtimeRate9Approved", item.overtimeRate9Approved)

                        itemJson.put("overtimeRate10", item.overtimeRate10)
                        if (item.overtimeRate10Changed) itemJson.put(
                            "overtimeRate10Requested", item.overtimeRate10Requested
                        ) else {
                            itemJson.put("overtimeRate10Requested", item.overtimeRate10)
                            item.overtimeRate10Requested = item.overtimeRate10
                        }
                        itemJson.put("overtimeRate10Approved", item.overtimeRate10Approved)

                        itemJson.put("remarks", item.remarks)
                        itemJson.put("requestStatus", item.requestStatus)
                        itemJson.put("moduleId", item.moduleId)
                        itemJson.put("objectId", item.objectId)

                        // Each requested value is split on ":", so "02:15" gives ["02", "15"].
                        // Index 0 is read as hours and index 1 as minutes.
                        val timeO1 =
                            itemJson.getString("overtimeRate1Requested").split(":")
                        val timeO2 =
                            itemJson.getString("overtimeRate2Requested").split(":")
                        val timeO3 =
                            itemJson.getString("overtimeRate3Requested").split(":")
                        val timeO4 =
                            itemJson.getString("overtimeRate4Requested").split(":")
                        val timeO5 =
                            itemJson.getString("overtimeRate5Requested").split(":")
                        val timeO6 =
                            itemJson.getString("overtimeRate6Requested").split(":")
                        val timeO7 =
                            itemJson.getString("overtimeRate7Requested").split(":")
                        val timeO8 =
                            itemJson.getString("overtimeRate8Requested").split(":")
                        val timeO9 =
                            itemJson.getString("overtimeRate9Requested").split(":")
                        val timeO10 =
                            itemJson.getString("overtimeRate10Requested").split(":")

                        var totalM = 0
                        var totalH = 0

                        // How many rates are summed depends on the visible count. A count of 0 or
                        // less sums rates 1 to 4, a count of 5 to 10 sums that many rates, and any
                        // other count falls to the else arm, which also sums rates 1 to 4. Only
                        // summed parts go through toInt, so unsummed rates are not checked as
                        // numbers. For example, count 6 with rates 1 to 6 each at "00:30" gives
                        // totalM = 180 and totalH = 0.
                        if (authDataHandler.storage.getInt(authDataHandler.context.getString(R.string.visible_ot_rate_count), 0) <= 0) {
                            totalM =
                                timeO1[1].toInt() + timeO2[1].toInt() + timeO3[1].toInt() + timeO4[1].toInt()
                            totalH =
                                timeO1[0].toInt() + timeO2[0].toInt() + timeO3[0].toInt() + timeO4[0].toInt()
                        } else when (authDataHandler.storage.getInt(authDataHandler.context.getString(R.string.visible_ot_rate_count), 0)) {
                            5 -> {
                                totalM =
                                    timeO1[1].toInt() + timeO2[1].toInt() + timeO3[1].toInt() + timeO4[1].toInt() + timeO5[1].toInt()
                                totalH =
                                    timeO1[0].toInt() + timeO2[0].toInt() + timeO3[0].toInt() + timeO4[0].toInt() + timeO5[0].toInt()
                            }

                            6 -> {
                                totalM =
                                    timeO1[1].toInt() + timeO2[1].toInt() + timeO3[1].toInt() + timeO4[1].toInt() + timeO5[1].toInt() + timeO6[1].toInt()
                                totalH =
                                    timeO1[0].toInt() + timeO2[0].toInt() + timeO3[0].toInt() + timeO4[0].toInt() + timeO5[0].toInt() + timeO6[0].toInt()
                            }

                            7 -> {
                                totalM =
                                    timeO1[1].toInt() + timeO2[1].toInt() + timeO3[1].toInt() + timeO4[1].toInt() + timeO5[1].toInt() + timeO6[1].toInt() + timeO7[1].toInt()
                                totalH =
                                    timeO1[0].toInt() + timeO2[0].toInt() + timeO3[0].toInt() + timeO4[0].toInt() + timeO5[0].toInt() + timeO6[0].toInt() + timeO7[0].toInt()
                            }

                            8 -> {
                                totalM =
                                    timeO1[1].toInt() + timeO2[1].toInt() + timeO3[1].toInt() + timeO4[1].toInt() + timeO5[1].toInt() + timeO6[1].toInt() + timeO7[1].toInt() + timeO8[1].toInt()
                                totalH =
                                    timeO1[0].toInt() + timeO2[0].toInt() + timeO3[0].toInt() + timeO4[0].toInt() + timeO5[0].toInt() + timeO6[0].toInt() + timeO7[0].toInt() + timeO8[0].toInt()
                            }

                            9 -> {
                                totalM =
                                    timeO1[1].toInt() + timeO2[1].toInt() + timeO3[1].toInt() + timeO4[1].toInt() + timeO5[1].toInt() + timeO6[1].toInt() + timeO7[1].toInt() + timeO8[1].toInt() + timeO9[1].toInt()
                                totalH =
                                    timeO1[0].toInt() + timeO2[0].toInt() + timeO3[0].toInt() + timeO4[0].toInt() + timeO5[0].toInt() + timeO6[0].toInt() + timeO7[0].toInt() + timeO8[0].toInt() + timeO9[0].toInt()
                            }

                            10 -> {
                                totalM =
                                    timeO1[1].toInt() + timeO2[1].toInt() + timeO3[1].toInt() + timeO4[1].toInt() + timeO5[1].toInt() + timeO6[1].toInt() + timeO7[1].toInt() + timeO8[1].toInt() + timeO9[1].toInt() + timeO10[1].toInt()
                                totalH =
                                    timeO1[0].toInt() + timeO2[0].toInt() + timeO3[0].toInt() + timeO4[0].toInt() + timeO5[0].toInt() + timeO6[0].toInt() + timeO7[0].toInt() + timeO8[0].toInt() + timeO9[0].toInt() + timeO10[0].toInt()
                            }

                            else -> {
                                totalM =
                                    timeO1[1].toInt() + timeO2[1].toInt() + timeO3[1].toInt() + timeO4[1].toInt()
                                totalH =
                                    timeO1[0].toInt() + timeO2[0].toInt() + timeO3[0].toInt() + timeO4[0].toInt()
                            }
                        }
                        // Carry whole hours out of the accumulated minutes
                        val minutes = totalMinutes + totalM
                        // Example: 50 minutes already held and this row adds totalM = 25 and
                        // totalH = 1. That gives minutes = 75, totalMinutes = 15 and
                        // totalHoursPart grows by 1 + 1 = 2.
                        totalMinutes = minutes % 60
                        totalHoursPart += totalH + minutes / 60
                        val date = DateHelper.isoToMonthDayYear(item.date)
                        // The first date is stored bare, and later ones are appended with a
                        // leading comma.
                        requestedDates = if (requestedDates == "") date!! else "$requestedDates,$date"
                    } catch (e: JSONException) {
                        // A row with a non-numeric or missing value re-enables the form, shows the
                        // generic error and returns, so nothing is sent for any row.
                        e.printStackTrace()
                        formState.enabled = true
                        view?.setFlag(context.getString(R.string.error_invalid_request), true)
                        return
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        formState.enabled = true
                        view?.setFlag(context.getString(R.string.error_invalid_request), true)
                        return
                    }
                    // Reached only when parsing above succeeded; a failed item stops the whole
                    // validation before anything is sent.
                    selectedJsonArray.put(itemJson)
                    selectedItems.add(item)
                }
            }
            // This equals the count from the first pass, since every selected item is appended
            // once all of them parse.
            selectedCount = selectedJsonArray.length()
            // Zero-padded to at least two digits with English digits, so 3 hours and 5 minutes
            // give "03:05". Totals of 100 hours or more print three hour digits.
            val total = String.format(
                Locale.ENGLISH, "%02d:%02d", totalHoursPart, totalMinutes
            )
            totalHours = SpannableString(total).toString()
            // The org.json array is reparsed with Gson because postOverTime and the repository
            // call take a Gson JsonArray.
            val result = JsonParser.parseString(selectedJsonArray.toString())
            when (result) {
                is JsonArray -> {
                    // Sending continues in postOverTime, which leads on to submitRequest.
                    postOverTime(result)
                }

                else -> throw IllegalStateException("Not a JSON Array: $result")
            }
        } else {
            // With nothing ticked, the form is re-enabled and the no-selection message goes to
            // messageHandler under the key "e". view is not used for this case.
            formState.enabled = true
            messageHandler!!.onPair("e", context.getString(R.string.error_no_selection))
        }
    }

}
