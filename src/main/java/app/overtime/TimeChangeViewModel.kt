/*
 * Holds the state of a time change request form and turns it into a submission. The form model,
 * calendars and reason lists are public so the bound layout, pickers and listeners read and write
 * them directly. setEditable records whether the second in/out pair may be used and, when it is
 * turned off, restyles the tabs and resets that pair. submitTimeChange reads the original punches
 * from timeRecord and the new values from the form, maps unset values to fixed defaults,
 * Base64-encodes the JSON and hands it in a FormPostRequest to authSettings.refreshAccessToken.
 * timeRecord and the date formatter must be set before submitting.
 */
package app.overtime

import android.content.Context
import android.graphics.Color
import android.util.Base64
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.prefs.AppPreferences
import androidx.core.content.ContextCompat
import app.util.CustomDropDownAdapter
import app.util.FormatSelector
import app.util.TimeConversion
import app.util.topHalfRoundedOutlined
import attendance.timesheet.requests.TimeSheetRepository
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import org.json.JSONException
import org.json.JSONObject

class TimeChangeViewModel(
    val dateFormatAdapter: FormatSelector,
    @JvmField val context: Context,
    val repository: TimeSheetRepository,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {

    /**
     * checkChanged sends ("e", field) here on a failed check and reads it with !!, so it must be
     * set before any check that can fail; validateValue(null, null, m) compares "null" with "null"
     * and so fails.
     */
    var messageSender: PairCallback? = null
    var actionCallback: ProfileActionCallback? = null
    @JvmField var resultListener: ValueCallback? = null
    /**
     * submitTimeChange reads this with !! outside the caught exceptions, so submitting while it is
     * null throws NullPointerException.
     */
    var timeRecord: TimeSheetEntry? = null
    /**
     * The setter is renamed for the JVM because setEditable would otherwise clash with the
     * function below, which sets this field and also updates the form.
     */
    @set:JvmName("setEditableValue") var editable = false
    @JvmField var selectedReason: ShiftSummary2? = null

    @JvmField val uiModel = ListUiModel()
    val form get() = uiModel

    private val newInCalendar = Calendar.getInstance()
    val oldInCalendar = Calendar.getInstance()
    val oldOutCalendar = Calendar.getInstance()
    val oldIn2Calendar = Calendar.getInstance()
    val oldOut2Calendar = Calendar.getInstance()
    val newOutCalendar = Calendar.getInstance()
    val newIn2Calendar = Calendar.getInstance()
    val newOut2Calendar = Calendar.getInstance()
    val tempCalendar = Calendar.getInstance()

    /** The calendars under the names the form's pickers read: each holds its field's value (TimeDetailCallback, the listeners). */
    @JvmField val startDateCalendar: Calendar = oldInCalendar
    /**
     * Each alias is the same Calendar object as the field it is set from, not a copy, so a picker
     * writing endDateCalendar changes oldOutCalendar too; the time aliases point at
     * newOutCalendar, newIn2Calendar, newOut2Calendar and tempCalendar, and newInCalendar has no
     * alias.
     */
    @JvmField val endDateCalendar: Calendar = oldOutCalendar
    @JvmField val secondStartDateCalendar: Calendar = oldIn2Calendar
    @JvmField val secondEndDateCalendar: Calendar = oldOut2Calendar
    @JvmField val startTimeCalendar: Calendar = newOutCalendar
    @JvmField val endTimeCalendar: Calendar = newIn2Calendar
    @JvmField val secondStartTimeCalendar: Calendar = newOut2Calendar
    @JvmField val secondEndTimeCalendar: Calendar = tempCalendar
    /** The form binding's names for the formats, the preferences and whether the second in/out pair is on. */
    @JvmField val formatSelector = dateFormatAdapter
    @JvmField val preferences = authDataHandler
    /**
     * setEditable sets this to the same value as editable.
     */
    @JvmField var secondGroupEnabled = false

    val reasonsArray: ArrayList<ShiftSummary2> = ArrayList()
    val reasonsNameArray: ArrayList<String> = ArrayList()
    val reasonAdapter = CustomDropDownAdapter(context, reasonsNameArray)
    /**
     * selectedReasons is the same list object as reasonsArray, so adding to one shows in the
     * other.
     */
    @JvmField val selectedReasons = reasonsArray

    var requestJson: JSONObject? = null
    /**
     * Both are replaced on every submitTimeChange call and hold the last request built, as JSON
     * and as Base64 text.
     */
    var encodedRequest = ""

    // Returns false and reports an error when the new value equals the old one.
    fun checkChanged(oldValue: String, newValue: String, field: String): Boolean {
        // Equal values re-enable validate (form.setSubmitState(true)) and send ("e", field) to messageSender, which must be set
        // before this call or the !! throws.
        return if (oldValue == newValue) {
            form.setSubmitState(true)
            messageSender!!.onPair("e", field)
            false
        } else {
            true
        }
    }

    /**
     * Each form change is followed by notifyPropertyChanged with its binding id so bound views
     * refresh; true only shows the tabs and sets the flags, while false also restyles both tabs
     * for the first pair and clears the second pair.
     */
    fun setEditable(editable: Boolean) {
        form.tabsVisible = editable
        form.notifyPropertyChanged(105)
        this.editable = editable
        secondGroupEnabled = editable
        if (!editable) {
            // Color.parseColor throws IllegalArgumentException if a stored preference colour is
            // not a valid colour string.
            form.firstTabBackground = topHalfRoundedOutlined(
                Color.parseColor(authDataHandler.primaryColor),
                Color.parseColor(authDataHandler.secondaryColor)
            )
            form.notifyPropertyChanged(447)
            form.secondTabBackground = topHalfRoundedOutlined(
                ContextCompat.getColor(context, R.color.divider_input_underline_active),
                ContextCompat.getColor(context, R.color.card_divider)
            )
            form.notifyPropertyChanged(465)
            form.firstTabTextColor =
                ContextCompat.getColor(context, R.color.text_default_color)
            form.notifyPropertyChanged(448)
            form.secondTabTextColor = ContextCompat.getColor(context, R.color.divider_input_underline_active)
            form.notifyPropertyChanged(466)
            form.firstGroupVisible = true
            form.notifyPropertyChanged(170)
            form.secondGroupVisible = false
            form.notifyPropertyChanged(389)
            // The "-" times and placeholder dates set here make submitTimeChange send "00:00" and
            // "1901-01-01T00:00:00" for the second pair.
            form.secondStartTime = "-"
            form.notifyPropertyChanged(390)
            form.secondEndTime = "-"
            form.notifyPropertyChanged(392)
            val df = dateFormatAdapter.dateFormatter
            // dateFormatter must be non-null here or the !! throws.
            form.setSecondStartDate(df!!.getPlaceholder())
            form.setSecondEndDate(df.getPlaceholder())
        }
    }

    fun submitTimeChange() {

        // If a JSONException or NumberFormatException stops the build, the object keeps the keys
        // added so far and is still stored, encoded and sent below.
        val requestJson = JSONObject()
        try {

            requestJson.put("EmployeeCode", 0)
            requestJson.put("TimeChangeId", 0)
            requestJson.put("RequestId", 0)

            // Old values come from timeRecord as stored, and each old time goes through
            // isoToHourMinute.
            requestJson.put("Date", timeRecord!!.date)
            requestJson.put("OldInDate", timeRecord!!.date)
            requestJson.put("OldOutDate", timeRecord!!.outDate)
            requestJson.put("OldInDate2", timeRecord!!.inDate2)
            requestJson.put("OldOutDate2", timeRecord!!.outDate2)

            requestJson.put("OldInTime", dateFormatAdapter.clockFormatter.isoToHourMinute(timeRecord!!.inTime))
            requestJson.put("OldOutTime", dateFormatAdapter.clockFormatter.isoToHourMinute(timeRecord!!.outTime))
            requestJson.put("OldInTime2", dateFormatAdapter.clockFormatter.isoToHourMinute(timeRecord!!.inTime2))
            requestJson.put("OldOutTime2", dateFormatAdapter.clockFormatter.isoToHourMinute(timeRecord!!.outTime2))

            // A form date equal to the formatter's placeholder is sent as 1901-01-01T00:00:00 and
            // any other goes through parseUkToIso; a ParseException ends this block, so the date
            // keys after the failing one are left out while the rest of the build continues.
            try {
                if (form.startDate == dateFormatAdapter.dateFormatter!!.getPlaceholder()) {
                    requestJson.put("NewInDate", "1901-01-01T00:00:00")
                } else {
                    requestJson.put(
                        "NewInDate",
                        dateFormatAdapter.dateFormatter!!.parseUkToIso(form.startDate)
                    )
                }
                if (form.endDate == dateFormatAdapter.dateFormatter!!.getPlaceholder()) {
                    requestJson.put("NewOutDate", "1901-01-01T00:00:00")
                } else {
                    requestJson.put(
                        "NewOutDate",
                        dateFormatAdapter.dateFormatter!!.parseUkToIso(form.endDate)
                    )
                }
                if (form.secondStartDate == dateFormatAdapter.dateFormatter!!.getPlaceholder()) {
                    requestJson.put("NewInDate2", "1901-01-01T00:00:00")
                } else {
                    requestJson.put(
                        "NewInDate2",
                        dateFormatAdapter.dateFormatter!!.parseUkToIso(form.secondStartDate)
                    )
                }
                if (form.secondEndDate == dateFormatAdapter.dateFormatter!!.getPlaceholder()) {
                    requestJson.put("NewOutDate2", "1901-01-01T00:00:00")
                } else {
                    requestJson.put(
                        "NewOutDate2",
                        dateFormatAdapter.dateFormatter!!.parseUkToIso(form.secondEndDate)
                    )
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // A time of "-", the unset value that formatValue and setEditable produce, is sent as
            // "00:00"; any other goes through toTwentyFourHour.
            if (form.startTime == "-") {
                requestJson.put("NewInTime", "00:00")
            } else {
                requestJson.put(
                    "NewInTime",
                    dateFormatAdapter.clockFormatter!!.toTwentyFourHour(form.startTime)
                )
            }
            if (form.endTime == "-") {
                requestJson.put("NewOutTime", "00:00")
            } else {
                requestJson.put(
                    "NewOutTime",
                    dateFormatAdapter.clockFormatter!!.toTwentyFourHour(form.endTime)
                )
            }
            if (form.secondStartTime == "-") {
                requestJson.put("NewInTime2", "00:00")
            } else {
                requestJson.put(
                    "NewInTime2",
                    dateFormatAdapter.clockFormatter!!.toTwentyFourHour(form.secondStartTime)
                )
            }
            if (form.secondEndTime == "-") {
                requestJson.put("NewOutTime2", "00:00")
            } else {
                requestJson.put(
                    "NewOutTime2",
                    dateFormatAdapter.clockFormatter!!.toTwentyFourHour(form.secondEndTime)
                )
            }
            // Null remarks become ""; otherwise the text is trimmed and its double quotes removed,
            // so '  said "ok" ' becomes 'said ok'.
            val `val` =
                if (form.remarks == null) "" else form.remarks!!.trim().replace("\"", "")
            // With no reason chosen, id 0 and an empty name are sent.
            if (selectedReason != null) {
                requestJson.put("TimeChangeReasonId", selectedReason!!.shiftCode)
                requestJson.put("TimeChangeReason", selectedReason!!.shiftName)
            } else {
                requestJson.put("TimeChangeReasonId", 0)
                requestJson.put("TimeChangeReason", "")
            }
            requestJson.put("Remarks", `val`)

            // The keys from here on are literal values, the same in every request, except
            // ShiftName, which comes from timeRecord.
            requestJson.put("RequestType", "self")
            requestJson.put("RequestStatus", JSONObject.NULL)

            requestJson.put("Deleted", false)
            requestJson.put("Status", false)
            requestJson.put("CreatedBy", 0)
            requestJson.put("CreatedDate", "0001-01-01T00:00:00")
            requestJson.put("UpdatedBy", 0)
            requestJson.put("UpdatedDate", "0001-01-01T00:00:00")
            requestJson.put("DeletedBy", 0)
            requestJson.put("DeletedDate", "0001-01-01T00:00:00")

            requestJson.put("ModuleId", 2)
            requestJson.put("ObjectId", 44)

            requestJson.put("Present", false)
            requestJson.put("Expected", false)
            requestJson.put("DayTypeCode", 0)

            requestJson.put("Late", 0.0)
            requestJson.put("LeaveAmount", 0.0)

            requestJson.put("ShiftName", timeRecord!!.shiftName)

            requestJson.put("OsType", "android")
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        this.requestJson = requestJson
        // The request body is sent as Base64-encoded JSON in the "formData" field.
        val formData = requestJson.toString().toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the form value.
        encodedRequest = Base64.encodeToString(formData, Base64.NO_WRAP)
        val formDataMap = LinkedHashMap<String, String>()
        formDataMap["formData"] = encodedRequest

        // The request gets this view model and the single-entry map and is passed to
        // refreshAccessToken.
        val request = FormPostRequest(this, formDataMap)
        authSettings.refreshAccessToken(request)

    }

    /** The form's names: a field is valid when it differs from its unset placeholder. */
    fun validateValue(value: String?, placeholder: String?, message: String) = checkChanged(value.toString(), placeholder.toString(), message)
    /**
     * submit calls submitTimeChange directly, with no validation of its own.
     */
    fun submit() = submitTimeChange()

    // Empty, "null" and the 1901 placeholder date are shown as a dash.
    fun formatValue(value: String): String {
        // "1901-01-01T00:00:00" gives "-", which submitTimeChange turns back into "00:00"; other
        // values go through isoToHourMinute, and a null result there throws at the !!.
        return if (value == "" || value == "null" || value == "1901-01-01T00:00:00")
            "-"
        else
            dateFormatAdapter.clockFormatter!!.isoToHourMinute(value)!!
    }

}
