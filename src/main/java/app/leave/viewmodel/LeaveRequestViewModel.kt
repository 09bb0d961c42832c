/*
 * Holds the state of a leave application form and turns it into request bodies for the leave
 * services. validateAndSubmit checks the day or hour counts and calls submitLeaveRequest. That
 * method writes the JSON body into requestJson and a Gson copy into submitRequest, then launches
 * LeaveValidateCoroutine. submitFormData and submitEditedLeave read requestJson later, so it must
 * be built first; submitEditedLeave dereferences it with !!. Every method that starts a loader,
 * callback or coroutine goes through authSettings.refreshAccessToken. The helpers it passes this
 * view model to read and write the public fields declared below.
 */
package app.leave.viewmodel

import com.google.gson.JsonObject
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.JsonParser
import app.prefs.AppPreferences
import app.state.StateCallback
import app.util.CustomDropDownAdapter
import app.util.DateHelper
import app.util.FormatSelector
import adapters.AttachmentAdapter
import adapters.CheckableAdapter
import adapters.CoveringPersonAdapter
import adapters.DayOffLeaveAdapter
import adapters.SingleSelectAdapter
import leave.repository.ApplyLeaveRepository
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

/**
 * The Context builds every adapter below and resolves the error strings. authSettings gates each
 * remote step, and authData supplies the legislative code, the fixed-hours switch and the
 * day-shift hours.
 */
class LeaveRequestViewModel(@JvmField val dateFormatAdapter: FormatSelector, val repository: ApplyLeaveRepository,
    val context: Context, val authSettings: AuthSessionManager, val authData: AppPreferences) : ViewModel() {

    /**
     * JSON array text of "date-session" entries, read in submitLeaveRequest both by splitting on
     * commas and dashes and by JSONArray parsing.
     */
    var leaveDayValues: String? = null
    /**
     * For AUS legislation, a multi-day request (false) takes its hourly dates from startDate and
     * endDate.
     */
    var isSingleDay = false
    /**
     * When true, an AUS hourly request spanning several days is refused in validateAndSubmit.
     */
    private var isHalfDayFlag = false
    /**
     * Minutes subtracted from the interval total in recalculateHours(false); set from the
     * "mealBreak" extra.
     */
    private var mealBreakMinutes: Double = 0.0
    var mealBreak = ""
    /**
     * 1 after an edited-hours result arrives in onActivityResult, 0 otherwise; sent as
     * IsEditedHours.
     */
    var isEditedHours = 0
    var hourlyLeaveCode = 0
    /**
     * 0 means no reason chosen, and LeaveReasonCode is then sent as 0.
     */
    var selectedReasonCode: Int = 0
    var clinicHospitalId = 0
    /**
     * Matched against LeaveType.leaveTypeCode in submitLeaveRequest; if no entry matches, no body
     * is built.
     */
    var selectedLeaveTypeCode: Int = 1
    /**
     * 0 counts as "no covering person" and blocks submission while isValidated is true.
     */
    @JvmField var coveringPersonCode: Int = 0
    /**
     * Decimal hours; for example, 2 h 15 min is stored as 2.25.
     */
    var noOfHours = 0.0
    var isHourlyMidnight = false
    var isHourly = false
    var isValidated = false
    var isDefault = true
    var isAutoCalc = false
    var isSubmitting = false
    var isLoaded = false
    var isFirstLoad = true
    /**
     * Raw bytes of the picked attachment, Base64-encoded by uploadAttachment; null sends an empty
     * FileContent.
     */
    @JvmField var fileContent: ByteArray? = null
    @JvmField var fileSize: Long = 0
    @JvmField var contentType = ""
    @JvmField var fileName = ""
    @JvmField var fileTitle = ""
    @JvmField var coveringPersonName = ""
    var dateLabel: TextView? = null
    /**
     * One of "full", "half" or "hour", chosen in submitLeaveRequest from isHourly and
     * isHalfDayStart.
     */
    private var startDateSession = "full"
    var endDateSession = "full"
    var startingSession = ""
    private var endingSession = ""
    val startTimeCalendar: Calendar = Calendar.getInstance()
    val endTimeCalendar: Calendar = Calendar.getInstance()
    val hourlyIntervals = ArrayList<HourlyLeaveDay>()
    /**
     * Intervals whose start and end times or minutes feed recalculateHours; onActivityResult
     * replaces the whole list.
     */
    var selectedIntervals = ArrayList<HourlyLeaveDay>()
    /**
     * Body built by submitLeaveRequest, kept so that submitFormData and submitEditedLeave can
     * reuse it.
     */
    var requestJson: JSONObject? = null
    /**
     * submitEditedLeave stores its rebuilt camel-case body here as a Gson object.
     */
    var submitResponse: JsonObject? = null
    var submitRequest: JsonObject? = null
    var progressView: ProfileActionCallback? = null
    var navigator: ValueCallback? = null
    var errorView: PairCallback? = null
    /**
     * Duration text built by DateHelper.formatTime, kept in step with noOfHours.
     */
    var hourString = "00:00"
    private var separator = " "
    var pendingTitle: String? = null
    var pendingText: String? = ""
    var pendingText2: String? = ""
    var pendingNote: String? = null
    var startDate: String? = null
    var endDate: String? = null
    @JvmField var fromTime = "00:00"
    @JvmField var toTime = "00:00"
    /**
     * Start of the hourly range; outside hourly mode, submitLeaveRequest sets both hourly dates to
     * startDate.
     */
    @JvmField var hourlyFromDate: String? = ""
    @JvmField var hourlyToDate: String? = ""
    var selectedTime = ""
    @JvmField var pendingLabel: String? = null
    var hoursLabel: String? = ""
    var clinicHospitalName = ""
    var remarksText = ""
    var totalHours: String? = ""
    var isHalfDayStart = false
    var isHalfDayEnd = false
    var pendingFlag = false
    val startCalendar: Calendar = Calendar.getInstance()
    val endCalendar: Calendar = Calendar.getInstance()
    val hourlyStartCalendar: Calendar = Calendar.getInstance()
    val hourlyEndCalendar: Calendar = Calendar.getInstance()
    val dayCalendar: Calendar = Calendar.getInstance()
    /**
     * Base64 form of requestJson, written by submitFormData.
     */
    private var formDataEncoded = ""
    val leaveTypeStore = SingleSelectAdapter(context)
    val leaveReasonStore = AttachmentAdapter(context)
    val attachmentNames = ArrayList<String>()
    val attachmentAdapter = CustomDropDownAdapter(context, attachmentNames)
    val attachmentPaths = ArrayList<String>()
    val attachmentPathAdapter = CustomDropDownAdapter(context, attachmentPaths)
    val timeSlotStore = CheckableAdapter(context)
    val leaveDays = ArrayList<LeaveTimeEntry>()
    val leaveDaysAlt = ArrayList<LeaveTimeEntry>()
    val hourStore = DayOffLeaveAdapter(context)
    val lieuDays = ArrayList<LeaveDayItem>()
    val dofDays = ArrayList<LeaveDayItem>()
    val attachments = ArrayList<StringTriple>()
    val leaveTypes = ArrayList<LeaveType>()
    val leaveReasons = ArrayList<LeaveDocumentInfo>()
    val coveringPersons = ArrayList<LeaveDetail>()
    val hospitals = ArrayList<LeaveReasonItem>()
    val clinicStore = CoveringPersonAdapter(context)
    /**
     * Form values read on submit: year, shortText as the day count, employeeName as the remarks,
     * and durationTime for display.
     */
    @JvmField val formState = LeaveFormBinding()

    companion object {

        // Builds the JSON array text by string concatenation. An empty list gives "" rather than
        // "[]". For example, one triple (5, a.pdf, pdf) gives
        // [{"DocumentId":5,"DocumentName":"a.pdf","DocumentType":"pdf"}], with first written
        // unquoted.
        fun documentsToJson(arr: ArrayList<StringTriple>): String {
            var res = ""
            if (arr.size > 0) {
                res = res + "["
                for (j in 0 until arr.size) {
                    val document = arr[j]
                    res = java.lang.StringBuilder().append(res).append("{\"DocumentId\":")
                        .append(document.first).append(",\"DocumentName\":\"")
                        .append(document.second).append("\",\"DocumentType\":\"")
                        .append(document.third).append("\"}").toString()
                    // Adds a comma after every item except the last.
                    if (arr.size - 1 != j) res = res + ","
                }
                res = res + "]"
            }
            return res
        }

        // Builds "date~1," / "date~0.5," entries for the selected days
        private fun buildLeaveDays(days: ArrayList<LeaveTimeEntry>): String {
            var res = ""
            // Only entries flagged edited are written. For example, an edited entry with selected
            // false adds isoToMonthDayYear(name) + "~0.5,". The trailing comma is removed by the
            // caller.
            for (j in days) {
                if (j.edited) {
                    res = res + DateHelper.isoToMonthDayYear(j.name) + "~"
                    res += when (j.selected) {
                        true -> "1,"
                        false -> "0.5,"
                    }
                }
            }
            return res
        }

        // Writes only selected items, with fullDay choosing 1 or 0.5 for each; the trailing comma
        // is left for the caller to strip.
        private fun buildLieuDays(days: ArrayList<LeaveDayItem>): String {
            var res = ""
            for (j in days) {
                if (j.selected) {
                    res = res + DateHelper.isoToMonthDayYear(j.key) + "~"
                    res += when (j.fullDay) {
                        true -> "1,"
                        false -> "0.5,"
                    }
                }
            }
            return res
        }
    }

    /**
     * The year stays within the current year ±2. At a bound nothing changes and no reload starts.
     * form.year must parse as an Int.
     */
    fun stepLeaveYear(dir: String, form: LeaveFormBinding) {
        // Throws NumberFormatException if form.year is not an integer.
        var yr = form.year.toInt()
        when (dir == "-") {
            true -> {
                // With current year Y, "-" stops at Y-2 and any other direction stops at Y+2; each
                // accepted step reloads leave types for the new year.
                if (yr == DateHelper.getCurrentYear()!! - 2) { }
                else { yr--; form.year = "" + yr; authSettings.refreshAccessToken(LeaveTypeLoader(this, yr)) }
            }
            false -> {
                if (yr == DateHelper.getCurrentYear()!! + 2) { }
                else { yr++; form.year = "" + yr; authSettings.refreshAccessToken(LeaveTypeLoader(this, yr)) }
            }
        }
    }

    /**
     * Preconditions: form.shortText is non-null and numeric, startDate is set when not hourly, and
     * leaveDayValues is set when the type is found. Otherwise this throws. If no leave type
     * matches, requestJson and submitRequest keep their earlier values, but the submit task still
     * runs.
     */
    fun submitLeaveRequest() {
        progressView?.refresh()
        // If several types share the code, the last one in the list wins.
        val selectedType = leaveTypes.lastOrNull { it.leaveTypeCode == selectedLeaveTypeCode }
        val form = formState
        val daysStr = form.shortText!!
        // The remarks are taken from form.employeeName; a null value becomes "".
        var remarks = form.employeeName

        remarks = remarks?.trim() ?: ""
        when (isHourly) {
            true -> startDateSession = "hour"
            // Outside hourly mode, both hourly dates fall back to startDate, so the Hourly* fields
            // always carry a date.
            false -> { hourlyFromDate = startDate!!; hourlyToDate = startDate!!
                startDateSession = when (isHalfDayStart) { true -> "half"; false -> "full" }
            }
        }
        endDateSession = when (isHalfDayEnd) { true -> "half"; false -> "full" }
        val isAUS = authData.getLegislativeCode().equals("AUS", ignoreCase = true)
        // For a multi-day AUS request, the hourly range is overridden to run from startDate to
        // endDate, including in hourly mode.
        if (isAUS && !isSingleDay) { hourlyFromDate = startDate!!; hourlyToDate = endDate!! }

        var reasonCode: Int
        var reasonText: String? = null
        // reasonCode stays 0 unless some reason's index equals selectedReasonCode, and reasonText
        // is then that reason's label.
        if (leaveReasons.size > 0 && selectedReasonCode != 0) {
            reasonCode = 0
            for (k in leaveReasons.indices) {
                if (leaveReasons[k].index == selectedReasonCode) {
                    reasonCode = leaveReasons[k].index
                    reasonText = leaveReasons[k].label
                }
            }
        } else { reasonCode = 0 }

        if (selectedType != null) {
            // For example, with leaveDayValues ["x-full","y-half"], the pieces are [\"x-full\" and
            // \"y-half\"]. The text after the first dash, with quotes removed, gives
            // startingSession "full". Dropping the last character and the quotes from the end
            // piece gives "half".
            val dayList = leaveDayValues!!.split(",")
            // Sessions are read from the first and last "date-session" entries, dropping the trailing character
            if (dayList.size > 1) {
                startingSession = dayList[0].split("-")[1].replace("\"","")
                val rawEnd = dayList[dayList.size - 1].split("-")[1]
                endingSession = rawEnd.substring(0, rawEnd.length - 1)
                endingSession = endingSession.replace("\"","")
            } else {
                // A single entry such as ["x-full"] keeps its closing bracket after the dash, so
                // the last character is dropped before the quotes are removed.
                val rawStart = dayList[0].split("-")[1]
                startingSession = rawStart.substring(0, rawStart.length - 1)
                startingSession = startingSession.replace("\"","")
                val rawEnd = dayList[dayList.size - 1].split("-")[1]
                endingSession = rawEnd.substring(0, rawEnd.length - 1)
                endingSession = endingSession.replace("\"","")
            }
            // Whichever branch ran, endingSession ends up taken from the last entry.
            val rawVal = dayList[dayList.size - 1].split("-")[1]
            endingSession = rawVal.substring(0, rawVal.length - 1)
            endingSession = endingSession.replace("\"","")

            // This parse runs before the try block, so a JSONException from malformed
            // leaveDayValues reaches the caller.
            val daysArr = JSONArray(leaveDayValues)
            var daysVal = ""
            val jsonArr = JSONArray()
            val dayCount = daysArr.length()

            // The days are joined into one comma-separated string, so LeaveDayList is an array of
            // a single element; for example, ["a","b"] becomes ["a,b"].
            for (k in 0 until dayCount) {
                daysVal = when (k) {
                    0 -> daysVal + daysArr.getString(k)
                    else -> daysVal + "," + daysArr.getString(k)
                }
            }
            jsonArr.put(daysVal)

            val body = JSONObject()
            // JSONException and NumberFormatException, for example from a non-numeric year or day
            // count, are logged and shown on progressView. The request then stops before anything
            // is stored or submitted.
            try {
                body.put("EmployeeCode", 0)
                body.put("LeaveEntryCode", 0)
                body.put("RequestId", 0)
                body.put("LeaveYear", form.year.toInt())
                body.put("LeaveTypeCode", selectedType.leaveTypeCode)
                body.put("LeaveReasonCode", reasonCode)
                body.put("BaseType", "ess")

                body.put("StartDate", DateHelper.toIsoTimestamp(startDate))
                body.put("EndDate", DateHelper.toIsoTimestamp(endDate))

                // Throws NumberFormatException for non-numeric text, which the catch below
                // handles.
                body.put("NoOfDays", daysStr.toDouble())
                body.put("StartDateSession", startDateSession)
                body.put("EndDateSession", endDateSession)
                body.put("PreApproved", false)
                body.put("ForDate", "1901-01-01T00:00:00")
                body.put("Remarks", remarks)
                body.put("CoveringPersonCode", coveringPersonCode)
                // A string holding JSON text, or "" when there are no attachments.
                body.put("AttachedDocument", documentsToJson(attachments))
                body.put("RequestStatus", "P")
                body.put("IsHourly", isHourly)
                body.put("FromTime", fromTime)
                body.put("ToTime", toTime)
                body.put("HourlyFromTime", fromTime)
                body.put("HourlyToTime", toTime)
                body.put("NoOfHours", noOfHours)
                body.put("HourString", hourString)
                body.put("IsHourlyMidnight", isHourlyMidnight)
                body.put("HourlyFromDate", DateHelper.toIsoTimestamp(hourlyFromDate))
                body.put("HourlyToDate", DateHelper.toIsoTimestamp(hourlyToDate))
                body.put("clinicHospitalId", clinicHospitalId)
                body.put("Deleted", false)
                body.put("Status", false)
                body.put("CreatedBy", 0)
                body.put("CreatedDate", "0001-01-01T00:00:00")
                body.put("UpdatedBy", 0)
                body.put("UpdatedDate", "0001-01-01T00:00:00")
                body.put("DeletedBy", 0)
                body.put("DeletedDate", "0001-01-01T00:00:00")
                body.put("ModuleId", 2)
                body.put("ObjectId", 20)

                val startDateStr = DateHelper.toIsoTimestamp(startDate)
                val endDateStr = DateHelper.toIsoTimestamp(endDate)
                body.put("StartDateString", DateHelper.isoToDayMonthYear(startDateStr))
                body.put("EndDateString", DateHelper.isoToDayMonthYear(endDateStr))

                body.put("LeaveDayList", jsonArr)
                body.put("SystemLeaveTypeCode", selectedType.systemLeaveTypeCode)
                body.put("LeaveTypeName", selectedType.leaveTypeName)

                // Only LIEU and DOFF system types produce a day list; LIEU reads leaveDays and
                // DOFF reads lieuDays.
                val leaveDayStr = when (selectedType.systemLeaveTypeCode) {
                    "LIEU" -> buildLeaveDays(leaveDays)
                    "DOFF" -> {
                        var dayStr = ""
                        if (lieuDays.size > 0) {dayStr = buildLieuDays(lieuDays)}
                        dayStr
                    }

                    else -> ""
                }
                var finalDays = leaveDayStr
                // Strips the one trailing comma the builders leave.
                if (leaveDayStr.endsWith(",")) finalDays = leaveDayStr.substring(0, leaveDayStr.length - 1)

                // In org.json, put with a null value removes the key, so LieuDayList is left out;
                // submitEditedLeave's isNull check treats a missing key as null.
                if (finalDays == "") body.put("LieuDayList", null)
                else body.put("LieuDayList", finalDays)

                body.put("BaseLeaveType", selectedType.systemLeaveTypeCode)
                body.put("CoveringPersonName", coveringPersonName)

                // JSONObject.NULL keeps the key with an explicit JSON null.
                if (reasonText == null) body.put("LeaveReasonName", JSONObject.NULL)
                else body.put("LeaveReasonName", reasonText)

                body.put("DocumentSource", "LEAVE")
                body.put("StartingSession", startingSession)
                body.put("EndingSession", endingSession)
                body.put("clinicHospitalName", clinicHospitalName)
                body.put("OsType", "Android")
                body.put("HourlyLeaveCode", hourlyLeaveCode)

                // Lower-cased with an English locale, so the result does not depend on the device
                // language.
                val legStr = authData.getLegislativeCode().lowercase(Locale("en"))
                body.put("Legislation", legStr)

                if (authData.isHourlyLeaveFixedHoursEnabled()) body.put("IsEnabledHourlyLeaveFixedHours", 1)
                else body.put("IsEnabledHourlyLeaveFixedHours", 0)

                body.put("IsEditedHours", isEditedHours)
                body.put("AUSDayShiftHoursValue", authData.getDayShiftHours().toDouble())

            } catch (cEx: JSONException) { cEx.printStackTrace(); progressView?.let { it.setFlag(context.getString(R.string.unexpected_error_occurred), true) }; return }
            catch (cEx: NumberFormatException) { cEx.printStackTrace(); progressView?.let { it.setFlag(context.getString(R.string.unexpected_error_occurred), true) }; return }

            // Both forms are replaced only after the whole body is built.
            requestJson = body
            submitRequest = JsonParser.parseString(body.toString()) as JsonObject
        }

        // This runs even when no body was built. On success, LeaveValidateCoroutine runs on the
        // main dispatcher; on failure, the generic error is flagged on progressView.
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSignout() { authSettings.logout(); throw NullPointerException() }
            override fun onStateFailure() { progressView?.let { it.setFlag(context.getString(R.string.unexpected_error_occurred), true) } }
            override fun onStateSuccess() { val coroutine = LeaveValidateCoroutine(this@LeaveRequestViewModel); CoroutineScope(Dispatchers.Main).launch { coroutine() } }
        })
    }

    fun submitFormData() {
        val jsonStr = requestJson.toString()
        // Base64.NO_WRAP keeps the encoded text on one line for the single
        // formData field. A null requestJson is encoded as the text "null".
        val encoded = Base64.encodeToString(jsonStr.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        formDataEncoded = encoded
        // A single entry whose only key is formData, handed to FormValidateCallback after the
        // token refresh.
        val formData = LinkedHashMap<String, String>()
        formData["formData"] = formDataEncoded
        authSettings.refreshAccessToken(FormValidateCallback(this, formData))
    }

    fun validateAndSubmit() {
        val form = formState
        // The covering person is required only once isValidated is true.
        when (coveringPersonCode == 0 && isValidated) {
            true -> { errorView?.let { it.onPair("e", context.getString(R.string.apply_leave_covering_person_required)) } }
            false -> {
                val isAUS = authData.getLegislativeCode().equals("AUS", ignoreCase = true)
                // In hourly mode, a positive hour count submits, except an AUS multi-day request
                // with the half-day flag set.
                if (isHourly) {
                    if (noOfHours > 0.0) {
                        when (isAUS) {
                            true -> {
                                when (isSingleDay) {
                                    true -> submitLeaveRequest()
                                    false -> {
                                        when (isHalfDayFlag) {
                                            true -> { errorView?.let { it.onPair("e", context.getString(R.string.apply_leave_half_day_single_day_only)) } }
                                            false -> submitLeaveRequest()
                                        }
                                    }
                                }
                            }
                            false -> submitLeaveRequest()
                        }
                    } else {
                        when (isAUS) {
                            true -> {
                                when (isSingleDay) {
                                    true -> {
                                        if (form.shortText!!.length > 0) {
                                            if (form.shortText!!.toDouble() > 0.0) errorView?.let { it.onPair("e", context.getString(R.string.apply_leave_num_hours_must_be_above_zero)) }
                                            else errorView?.let { it.onPair("e", context.getString(R.string.apply_leave_you_are_not_expected)) }
                                        } else errorView?.let { it.onPair("e", context.getString(R.string.apply_leave_num_leave_must_be_above_zero)) }
                                    }
                                    false -> {
                                        when (isHalfDayFlag) {
                                            true -> errorView?.let { it.onPair("e", context.getString(R.string.apply_leave_half_day_single_day_only)) }
                                            false -> {
                                                if (form.shortText!!.length > 0) {
                                                    if (form.shortText!!.toDouble() > 0.0) errorView?.let { it.onPair("e", context.getString(R.string.apply_leave_num_hours_must_be_above_zero)) }
                                                    else errorView?.let { it.onPair("e", context.getString(R.string.apply_leave_you_are_not_expected)) }
                                                } else errorView?.let { it.onPair("e", context.getString(R.string.apply_leave_num_leave_must_be_above_zero)) }
                                            }
                                        }
                                    }
                                }
                            }
                            false -> {
                                if (form.shortText!!.length > 0) {
                                    if (form.shortText!!.toDouble() > 0.0) errorView?.let { it.onPair("e", context.getString(R.string.apply_leave_num_hours_must_be_above_zero)) }
                                    else errorView?.let { it.onPair("e", context.getString(R.string.apply_leave_you_are_not_expected)) }
                                } else errorView?.let { it.onPair("e", context.getString(R.string.apply_leave_num_leave_must_be_above_zero)) }
                            }
                        }
                    }
                } else {
                    // Outside hourly mode, a null shortText counts as empty when isValidated is
                    // false. For example, "0.5" submits, while "0" or "" shows the above-zero
                    // error.
                    val txt = if (isValidated) form.shortText!! else form.shortText
                    if (txt?.length ?: 0 > 0) {
                        when ((txt?.toDouble() ?: 0.0) > 0.0) {
                            true -> submitLeaveRequest()
                            false -> errorView?.let { it.onPair("e", context.getString(R.string.apply_leave_num_leave_must_be_above_zero)) }
                        }
                    } else errorView?.let { it.onPair("e", context.getString(R.string.apply_leave_num_leave_must_be_above_zero)) }
                }
            }
        }
    }

    fun onActivityResult(data: Intent) {
        val result = data.getStringExtra("result")
        // "100" finishes the screen through navigator, and "200" applies edited hours. Any other
        // value, including a missing extra, clears the edited-hours state.
        when (result == "100") {
            true -> navigator!!.onResult("finish")
            false -> {
                when (result) {
                    "200" -> {
                        isEditedHours = 1
                        hourlyLeaveCode = data.getIntExtra("resultId", 0)
                        mealBreakMinutes = data.getDoubleExtra("mealBreak", 0.0)
                        // The "dataList" extra replaces the intervals, and the following call
                        // recomputes hours from their start and end times.
                        selectedIntervals = data.getSerializableExtra("dataList") as ArrayList<HourlyLeaveDay>
                        recalculateHours(false)
                    }
                    else -> {
                        isEditedHours = 0
                        hourlyLeaveCode = 0
                    }
                }
            }
        }
    }

    fun submitEditedLeave() {
        // Copies fields from requestJson into camel-case keys. If a JSONException interrupts this,
        // submitResponse keeps its earlier value and the save still launches.
        val body = JSONObject()
        try {
            body.put("leaveEntryCode", 0)
            body.put("requestId", 0)
            body.put("leaveYear", requestJson!!.getInt("LeaveYear"))
            body.put("leaveTypeCode", requestJson!!.getInt("LeaveTypeCode"))
            body.put("leaveReasonCode", requestJson!!.getInt("LeaveReasonCode"))
            body.put("baseType", "ess")
            body.put("startDate", requestJson!!.getString("StartDate"))
            body.put("endDate", requestJson!!.getString("EndDate"))
            body.put("noOfDays", requestJson!!.getDouble("NoOfDays"))
            body.put("startDateSession", requestJson!!.getString("StartDateSession"))
            body.put("endDateSession", requestJson!!.getString("EndDateSession"))
            body.put("preApproved", false)
            body.put("forDate", "1901-01-01T00:00:00")
            body.put("remarks", requestJson!!.getString("Remarks"))
            body.put("coveringPersonCode", requestJson!!.getInt("CoveringPersonCode"))
            body.put("attachedDocument", requestJson!!.getString("AttachedDocument"))
            body.put("requestStatus", "P")
            body.put("isHourly", requestJson!!.getBoolean("IsHourly"))

            val isAUS = authData.getLegislativeCode().equals("AUS", ignoreCase = true)
            // An AUS multi-day request with more than one interval sends isHourlyMidnight false
            // and an hourly range that starts and ends on HourlyFromDate.
            if (isAUS && !isSingleDay && selectedIntervals.size > 1) {
                body.put("isHourlyMidnight", false)
                body.put("hourlyToDate", requestJson!!.getString("HourlyFromDate"))
            } else {
                body.put("isHourlyMidnight", requestJson!!.getBoolean("IsHourlyMidnight"))
                body.put("hourlyToDate", requestJson!!.getString("HourlyToDate"))
            }

            body.put("hourlyFromDate", requestJson!!.getString("HourlyFromDate"))

            body.put("fromTime", requestJson!!.getString("FromTime"))
            body.put("toTime", requestJson!!.getString("ToTime"))

            body.put("noOfHours", requestJson!!.getDouble("NoOfHours"))
            body.put("hourString", requestJson!!.getString("HourString"))

            val daysArr = requestJson!!.getJSONArray("LeaveDayList")
            body.put("leaveDayList", daysArr)

            body.put("hourlyFromTime", requestJson!!.getString("HourlyFromTime"))
            body.put("hourlyToTime", requestJson!!.getString("HourlyToTime"))
            body.put("baseLeaveType", requestJson!!.getString("SystemLeaveTypeCode"))

            // isNull is true for both a missing key and JSON null, and both are sent as a missing
            // lieuDayList.
            if (requestJson!!.isNull("LieuDayList")) body.put("lieuDayList", null)
            else body.put("lieuDayList", requestJson!!.getString("LieuDayList"))

            // The clinic fields come from the current view model state, not from requestJson.
            body.put("clinicHospitalId", clinicHospitalId)
            body.put("clinicHospitalName", clinicHospitalName)
            body.put("hourlyLeaveCode", requestJson!!.getInt("HourlyLeaveCode"))
            body.put("legislation", requestJson!!.getString("Legislation"))
            body.put("isEnabledHourlyLeaveFixedHours", requestJson!!.getInt("IsEnabledHourlyLeaveFixedHours"))
            body.put("isEditedHours", requestJson!!.getInt("IsEditedHours"))
            body.put("aUSDayShiftHoursValue", requestJson!!.getDouble("AUSDayShiftHoursValue"))

            submitResponse = JsonParser.parseString(body.toString()) as JsonObject
        } catch (cEx: JSONException) { cEx.printStackTrace() }
        catch (cEx: ParseException) { cEx.printStackTrace() }

        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSignout() { authSettings.logout(); throw NullPointerException() }
            override fun onStateFailure() { progressView?.let { it.setFlag(context.getString(R.string.unexpected_error_occurred), true) } }
            override fun onStateSuccess() { val cr = SaveLeaveCoroutine(this@LeaveRequestViewModel); CoroutineScope(Dispatchers.Main).launch { cr() } }
        })
    }

    fun setHalfDayFlag(flag: Boolean) { isHalfDayFlag = flag }
    /** The leave type loader's resets: times, hours and the hourly switch back to their start values. */
    fun resetFromTime() { fromTime = "00:00" }
    fun resetToTime() { toTime = "00:00" }
    fun resetHours() { noOfHours = 0.0 }
    fun resetHourString() { hourString = "00:00" }
    fun disableHourly() { isHourly = false }
    /**
     * The value is stored as a leave type code and later matched against leaveTypeCode.
     */
    fun setSelectedLeaveType(pos: Int) { selectedLeaveTypeCode = pos }

    fun recalculateHours(isRefresh: Boolean) {
        if (selectedIntervals.size > 0) {
            if (isRefresh) {
                // Refresh mode sums each interval's minutes. For example, 90 + 45 = 135 minutes,
                // which gives 2.25 hours, shown as 2 h 15 min.
                var minutes = 0.0; for (k in 0 until selectedIntervals.size) { minutes += selectedIntervals[k].minutes }; val minDouble = minutes / 60
                val hours = minDouble.toInt(); val mins = (minutes % 60.0).toInt(); val totalHours = DateHelper.formatTime(hours, mins)
                formState.durationTime = totalHours; formState.notifyPropertyChanged(240); noOfHours = minDouble
                hourString = DateHelper.formatTime(hours, mins)
            } else {
                // Otherwise, hours come from the parsed start and end times. For example,
                // 09:00–17:00 is 28,800,000 ms; a 30-minute meal break removes 1,800,000 ms,
                // leaving 27,000,000 ms, which gives 7 h 30 min and noOfHours 7.5.
                var diffMs: Long = 0
                for (k in 0 until selectedIntervals.size) {
                    // A fresh formatter is taken for each parse; a ParseException from malformed
                    // times reaches the caller.
                    val sdf = DateHelper.getIsoFormat()
                    val startDt = sdf.parse(selectedIntervals[k].startTime)
                    val sdf2 = DateHelper.getIsoFormat()
                    val endDt = sdf2.parse(selectedIntervals[k].endTime)
                    diffMs += endDt.getTime() - startDt.getTime()
                }
                // Meal break is given in minutes; the difference is in milliseconds
                val totalMinutes = diffMs - (mealBreakMinutes * 60000).toLong()
                val hours = (totalMinutes / 3600000).toInt()
                val mins = (totalMinutes / 60000 % 60).toInt()
                val totalHours = DateHelper.formatTime(hours, mins)
                formState.durationTime = totalHours; formState.notifyPropertyChanged(240); noOfHours = (totalMinutes.toDouble() / 3600000)
                hourString = DateHelper.formatTime(hours, mins)
            }
        } else { formState.durationTime = "00:00"; formState.notifyPropertyChanged(240); noOfHours = 0.0; hourString = "00:00" }
    }
    fun submitDraft(showProgress: Boolean, isDraft: Boolean) {
        // The progress indicator is shown only on request.
        when (showProgress) { true -> { progressView?.refresh() }; false -> { } }
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSignout() { authSettings.logout(); throw NullPointerException() }
            override fun onStateFailure() { progressView?.let { it.setFlag(context.getString(R.string.unexpected_error_occurred), true) } }
            // isDraft is passed through to CalculateLeaveDaysLambda, which runs on the main
            // dispatcher after a successful refresh.
            override fun onStateSuccess() { val cr = CalculateLeaveDaysLambda(this@LeaveRequestViewModel, isDraft); CoroutineScope(Dispatchers.Main).launch { cr() } }
        })
    }

    fun refreshBalances() {
        progressView?.refresh()
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSignout() { authSettings.logout(); throw NullPointerException() }
            override fun onStateFailure() { progressView?.let { it.setFlag(context.getString(R.string.unexpected_error_occurred), true) } }
            // CalculateLeaveHoursLambda runs on the main dispatcher once the token refresh
            // succeeds.
            override fun onStateSuccess() { val cr = CalculateLeaveHoursLambda(this@LeaveRequestViewModel); CoroutineScope(Dispatchers.Main).launch { cr() } }
        })
    }

    fun uploadAttachment() {
        progressView?.refresh()
        val body = JSONObject()
        try {
            // Codes and the reference id are sent as strings.
            body.put("DocumentCode", "0")
            body.put("LetterCategoryCode", "0")
            body.put("FileTitle", fileTitle)
            body.put("FileName", fileName)

            // Base64.DEFAULT inserts line breaks into long output, unlike
            // formData. A missing file sends an empty string.
            if (fileContent != null) body.put("FileContent", Base64.encodeToString(fileContent, Base64.DEFAULT))
            else body.put("FileContent", "")

            // The size is sent as decimal text.
            body.put("FileSize", "" + fileSize)
            body.put("ContentType", contentType)
            body.put("FileSource", "LEAVE")
            body.put("ReferenceId", "0")
        } catch (cEx: JSONException) { cEx.printStackTrace() }

        // If a JSONException cut the body short, the partial body is still parsed and uploaded by
        // FileUploadCoroutine.
        val request = JsonParser.parseString(body.toString()) as JsonObject
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSignout() { authSettings.logout(); throw NullPointerException() }
            override fun onStateFailure() { progressView?.let { it.setFlag(context.getString(R.string.unexpected_error_occurred), true) } }
            override fun onStateSuccess() { val cr = FileUploadCoroutine(this@LeaveRequestViewModel, request); CoroutineScope(Dispatchers.Main).launch { cr() } }
        })
    }
}
