/*
 * Runs the apply-leave screen. Click handlers change the date, half-day and hourly state held in
 * this view model and in the bound ApplyLeaveUIModel. They then ask the server to recalculate days
 * or hours by passing authSettings.checkAuthorizationService a listener object built from this
 * instance. The handlers and those listeners share the mutable fields: startDate/endDate, the
 * half-day flags, fromTime/toTime, hourlyFromDate/hourlyToDate and the loaded lists. Submitting
 * goes onApplyLeaveBtnClick → leaveValidate, which builds formDataTemp and formData. formValidate
 * and saveLeave both read formDataTemp, so they only have a payload to send after leaveValidate
 * has built one.
 */
package com.obladex.hcmv3.leave.ui.model

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.CustomDropDownAdapter
import com.obladex.hcmv3.common.utils.get2DigitTime
import com.obladex.hcmv3.common.utils.getButtonBackDrawablePlain
import com.obladex.hcmv3.common.utils.getDateFormatDD
import com.obladex.hcmv3.common.utils.getDateFormatMMM
import com.obladex.hcmv3.common.utils.getDateFormatYYYYMMDD
import com.obladex.hcmv3.common.utils.getDateYYYmmDD_T_HHmmSS
import com.obladex.hcmv3.common.utils.getTimeFormaHHMM
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository
import com.obladex.hcmv3.leave.ui.adapter.CoveringPersonRecyclerAdapter
import com.obladex.hcmv3.leave.ui.adapter.LeaveAttachmentRecyclerAdapter
import com.obladex.hcmv3.leave.ui.adapter.LeaveTypeListRecyclerAdapter
import com.obladex.hcmv3.leave.utils.views.CustomDateTimePicker

import java.text.ParseException
import java.util.Calendar
import java.util.Date

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds one leave application while it is being edited. context supplies string resources and is
 * used to construct the adapters. Every request made here goes through
 * authSettings.checkAuthorizationService with a listener object that receives this instance.
 */
class ApplyLeaveViewModel(
    internal val repository: ApplyLeaveRepository,
    internal val authSettings: AuthSettings,
    internal val context: Context,
    internal val authDataHandler: AuthDataHandler
) : ViewModel() {


    // Listeners
    var apiResultListener: ApiResultListener? = null
    /**
     * Receives the type "e" plus a message text when onApplyLeaveBtnClick rejects a submit. When
     * it is null the message is dropped.
     */
    var customToastListener: CustomToastListener? = null


    /**
     * Hours requested in hourly mode. Changing the tab or the date resets it to 0.0, and
     * onApplyLeaveBtnClick only continues in hourly mode when it is above zero.
     */
    internal var noOfHours: Double = 0.toDouble()
    /**
     * Set by onTabHoursClick and cleared by onTabDayClick. It decides which count
     * onApplyLeaveBtnClick checks and makes leaveValidate send "hour" as the start session.
     */
    internal var isHourly = false
    /**
     * When true, the hourly from/to buttons open CustomDateTimePicker, which picks a date as well
     * as a time, so a period can end on a later day. It also controls the first-half row in the
     * hours tab and is sent as IsHourlyMidnight.
     */
    internal var isStartDayMidnight = false
    /**
     * Decides whether leaveValidate sends "half" or "full" as StartDateSession. It is set only
     * through onFromHalfDateClick and cleared when the range is reset.
     */
    internal var isStartingHalf = false
    /**
     * Decides EndDateSession in leaveValidate. It is cleared whenever the range shrinks to one day
     * or the end moves before the start.
     */
    internal var isEndingHalf = false
    /**
     * Mirrors the first/second-half choice for the start day made in onFromHalfClick.
     */
    internal var isStartingSecondHalf = false
    /**
     * This same list object is handed to customDropDownAdapter, so the reason dropdown shows
     * whatever this list contains.
     */
    internal var listItemsReason = ArrayList<String>()
    val leaveTypeListRecyclerAdapter: LeaveTypeListRecyclerAdapter = LeaveTypeListRecyclerAdapter(context)
    val leaveAttachmentRecyclerAdapter: LeaveAttachmentRecyclerAdapter = LeaveAttachmentRecyclerAdapter(context)
    val customDropDownAdapter: CustomDropDownAdapter = CustomDropDownAdapter(context, listItemsReason)
    /**
     * Stays 0 until a person is picked in the covering-person dialog; it is sent as
     * CoveringPersonCode.
     */
    internal var coveringPersonCode: Int = 0
    /**
     * JSON array text of "date-session" entries, parsed by leaveValidate. It must be non-null and
     * valid JSON whenever the selected leave type is found, or leaveValidate throws.
     */
    internal var leaveDayList: String? = null
    val coveringPersonRecyclerAdapter: CoveringPersonRecyclerAdapter = CoveringPersonRecyclerAdapter(context)
    /**
     * Count label of the most recently opened covering-person dialog. It stays null until that
     * dialog opens, and the search text watcher dereferences it with !!.
     */
    internal var txtCoverCount: TextView? = null

    // Submit data
    var formData: JsonObject? = null
    /**
     * Gson payload built by saveLeave from formDataTemp.
     */
    var saveFormData: JsonObject? = null
    /**
     * The org.json payload from leaveValidate; formValidate and saveLeave read their data from it.
     */
    var formDataTemp: JSONObject? = null



    /**
     * Bound view state; every handler writes its labels and visibility flags here.
     */
    val applyLeaveUIModel = ApplyLeaveUIModel()
    /**
     * Starts at 1 until clickLeaveTypeItem runs. leaveValidate builds a payload only if
     * listOfLeaveType contains an entry with this code.
     */
    internal var selectedLeaveTypeCode = 1
    /**
     * Stays 0 until onSelectItem runs; leaveValidate looks the reason up by this code.
     */
    internal var selectedLeaveReasonTypeCode: Int = 0
    /**
     * Picker text in the form year/month/day, with the DatePicker's zero-based month plus one and
     * no zero padding. It is parsed with getDateFormatYYYYMMDD, and onTabHoursClick and
     * onToDateClick need it non-null.
     */
    var startDate: String? = null
    /**
     * Same form as startDate. onFromDateClick parses it with !!, so it must be set before a start
     * date is picked.
     */
    var endDate: String? = null
    private var displayValueFromDate = ""
    private var displayValueToDate = ""
    /**
     * Remembers the current start so the start DatePickerDialog reopens on it.
     */
    private val calFromDate = Calendar.getInstance()
    /**
     * Remembers the current end so the end DatePickerDialog reopens on it.
     */
    private val calToDate = Calendar.getInstance()
    internal var isToHalf: Boolean = false
    /**
     * Holds the raw picker string for the hourly date, not a month-day display form.
     */
    private var displayValueHrLeaveDate = ""
    /**
     * Opening date for the hourly date picker.
     */
    private val calHrLeaveDate = Calendar.getInstance()
    /**
     * Seeds the hourly from pickers. Only onHrLeaveDateClick changes it here, so the from pickers
     * open on the hourly date rather than on the last chosen time.
     */
    private val calHrFromDate = Calendar.getInstance()
    /**
     * Seeds the hourly to pickers. In midnight mode it follows the chosen from date and time, so
     * the to picker opens there.
     */
    internal var calHrToDate: Calendar = Calendar.getInstance()
    /**
     * Raw date string of the hourly day. The non-midnight time pickers copy it into
     * hourlyFromDate/hourlyToDate with !!, so a date must be picked (here or through
     * onFromDateClick) before a time.
     */
    var hrLeaveDateValue: String? = null
    /**
     * Empty until a time is chosen. In day mode leaveValidate overwrites it with startDate.
     */
    internal var hourlyFromDate = ""
    /**
     * Time text in the "00:00" shape; the hourly to handlers parse it with getTimeFormaHHMM to
     * compare it with toTime.
     */
    internal var fromTime = "00:00"
    internal var hourlyToDate = ""
    internal var toTime = "00:00"
    /**
     * Display form of the hour count, reset to "00:00" alongside noOfHours.
     */
    internal var hourString = "00:00"
    internal var mealBreak = " "
    /**
     * The from date picked in midnight mode. It is also the date the end falls back to when an end
     * is rejected.
     */
    private var midnightFromDate = ""
    /**
     * The to date picked in midnight mode.
     */
    private var midnightToDate = ""

    internal var coveringPersonName = ""
    /**
     * Set by leaveValidate to "hour", "half" or "full".
     */
    private var startDateSession = "full"
    /**
     * Set by leaveValidate to "half" or "full" from isEndingHalf.
     */
    private var endDateSession = "full"
    /**
     * Session text taken from the first entry of leaveDayList in leaveValidate.
     */
    private var startingSession = ""
    /**
     * Session text taken from the last entry of leaveDayList in leaveValidate.
     */
    private var endingSession = ""
    /**
     * Toggle state behind the from half-day button; each click flips it.
     */
    private var isFromHalfDate : Boolean = false
    /**
     * Toggle state behind the start day's 1st/2nd half button; each click flips it.
     */
    private var isFromSecondHalf : Boolean = false
    /**
     * Base64 text of formDataTemp, produced by formValidate.
     */
    private var base64formData = ""



    /**
     * Describes the file waiting for fileUpload. myFileBytes is Base64-encoded into FileContent,
     * and fileSize is sent as a string.
     */
    var fileName: String? = null
    var fileTitle: String? = null
    var fileContentType: String? = null
    var fileSize: Long = 0
    var myFileBytes: ByteArray? = null
    var fileSizeInMB: Long = 0
    var fileexten: String? = null

    /**
     * Attachments that getFileList turns into AttachedDocument; an empty list gives "".
     */
    internal val uploadFileList = ArrayList<LeaveDocumentModel>()
    /**
     * Leave types searched by selectedLeaveTypeCode in leaveValidate.
     */
    internal val listOfLeaveType = ArrayList<LeaveTypeModel>()
    /**
     * Reason types. onSelectItem indexes it by dropdown position, so its order must match the
     * dropdown's entries.
     */
    internal val listOfLeaveReasonType = ArrayList<LeaveReasonTypeModel>()
    /**
     * People offered by the covering-person search.
     */
    internal val listOfCoveringPersons = ArrayList<CoveringPersonModel>()


    /**
     * Steps the year shown back by one and reloads that year's leave types.
     */
    fun onYearBackButtonClick(view: View) {
        handleLeaveYear("-", applyLeaveUIModel)
    }

    /**
     * Steps the year shown forward by one and reloads that year's leave types.
     */
    fun onYearForwardButtonClick(view: View) {
        handleLeaveYear("+", applyLeaveUIModel)
    }

    /**
     * Switches to day mode. The tab background uses customColor2 for both arguments;
     * Color.parseColor throws IllegalArgumentException if that text is not a colour. All hourly
     * values are reset so earlier hours do not carry into day mode, and no recalculation is
     * requested.
     */
    fun onTabDayClick(view: View) {
        applyLeaveUIModel.tabDay =
            getButtonBackDrawablePlain(Color.parseColor(authDataHandler.customColor2), Color.parseColor(authDataHandler.customColor2))
        applyLeaveUIModel.tabHours = null
        applyLeaveUIModel.dayLayshow = true
        applyLeaveUIModel.hoursLayshow = false

        fromTime = "00:00"
        toTime = "00:00"
        noOfHours = 0.0
        hourString = "00:00"
        applyLeaveUIModel.hrFromTime = "00:00"
        applyLeaveUIModel.hrToTime = toTime
        applyLeaveUIModel.noHours = hourString
        applyLeaveUIModel.mealBreakTxt = ""
        applyLeaveUIModel.midnightShow = false
        isHourly = false
    }

    /**
     * Switches to hourly mode. The range collapses onto the start date, every half-day choice is
     * cleared, then days are recalculated with progress shown.
     */
    fun onTabHoursClick(view: View) {
        applyLeaveUIModel.tabHours =
            getButtonBackDrawablePlain(Color.parseColor(authDataHandler.customColor2), Color.parseColor(authDataHandler.customColor2))
        applyLeaveUIModel.tabDay = null
        applyLeaveUIModel.hoursLayshow = true
        applyLeaveUIModel.dayLayshow = false

        // startDate must already hold picker text; a null value fails at the !! and unparseable
        // text makes parse throw.
        val staDate = getDateFormatYYYYMMDD()!!.parse(startDate!!)
        calToDate.time = staDate
        applyLeaveUIModel.toDate = getDateFormatMMM()!!.format(staDate) + " " + getDateFormatDD()!!.format(staDate) // Hours Part Set Date

        // Hourly leave covers one day, so end and start are made equal.
        endDate = startDate

        applyLeaveUIModel.fromHalfDate = context.resources.getString(R.string.apply_leave_fullDay) //Day Full Day
        applyLeaveUIModel.toHalfDate = context.resources.getString(R.string.apply_leave_fullDay) //Day Full Day

        applyLeaveUIModel.toHalfLayShow = false
        applyLeaveUIModel.from1stHalfLayShow = false
        isStartingHalf = false
        isEndingHalf = false
        isStartingSecondHalf = false
        isHourly = true

        // This overrides the false set just above: the first-half row stays visible only in
        // midnight mode.
        applyLeaveUIModel.from1stHalfLayShow = isStartDayMidnight

        calculateLeaveDays( true)

    }

    /**
     * Opens a date picker on the current start. The chosen date becomes the start for both tabs,
     * hourly times are zeroed, the end is reconciled with the new start, and days are
     * recalculated.
     */
    fun onFromDateClick(viewItem: View) {
        var y: Int
        var m: Int
        var d: Int

        y = calFromDate.get(Calendar.YEAR)
        m = calFromDate.get(Calendar.MONTH)
        d = calFromDate.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(viewItem.context,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    // DatePicker months are zero-based, hence the +1.
                    val selectedD = "$year/${monthOfYear + 1}/$dayOfMonth"
                    startDate = selectedD
                    var staDate: Date = getDateFormatYYYYMMDD()!!.parse(selectedD)

                    displayValueFromDate = getDateFormatMMM()!!.format(staDate) + " " + getDateFormatDD()!!.format(staDate)
                    calFromDate.time = staDate
                    applyLeaveUIModel.fromDate = displayValueFromDate


                    //Hours Layout Set Date

                    applyLeaveUIModel.hrLeaveDate = startDate
                    hrLeaveDateValue = startDate

                    fromTime = "00:00"
                    toTime = "00:00"
                    noOfHours = 0.0
                    hourString = "00:00"
                    applyLeaveUIModel.hrFromTime = fromTime
                    applyLeaveUIModel.hrToTime = toTime
                    applyLeaveUIModel.noHours = hourString
                    applyLeaveUIModel.mealBreakTxt = ""

                    applyLeaveUIModel.midnightShow = false

                    // endDate must be set. If the end is later, the end half-day toggle becomes
                    // available. If the start is now after the end, the end is dragged forward
                    // onto it so the range never inverts. If they are equal, it is a single day,
                    // so the end half-day toggle is hidden and cleared.
                    val toDate: Date = getDateFormatYYYYMMDD()!!.parse(endDate!!)
                    if (staDate.compareTo(toDate) < 0) {
                        applyLeaveUIModel.toHalfLayShow = true
                    } else if (staDate.compareTo(toDate) > 0) {
                        endDate = selectedD
                        calToDate.time = staDate
                        applyLeaveUIModel.toDate = displayValueFromDate

                        applyLeaveUIModel.toHalfLayShow = false
                        applyLeaveUIModel.toHalfDate = context.resources.getString(R.string.apply_leave_fullDay) //Day Full Day
                        isToHalf = false
                        isEndingHalf = false
                    } else {
                        applyLeaveUIModel.toHalfLayShow = false
                        applyLeaveUIModel.toHalfDate = context.resources.getString(R.string.apply_leave_fullDay) //Day Full Day
                        isToHalf = false
                        isEndingHalf = false

                    }

                    // Recalculates with progress, after every piece of state above is updated.
                    calculateLeaveDays(true)
                }


            }, y, m, d)

        dialog.show()
    }

    /**
     * Mirror of onFromDateClick for the end date. It does not reset the hourly times.
     */
    fun onToDateClick(viewItem: View) {
        var y: Int
        var m: Int
        var d: Int

        y = calToDate.get(Calendar.YEAR)
        m = calToDate.get(Calendar.MONTH)
        d = calToDate.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(viewItem.context,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    val selectedD = "$year/${monthOfYear + 1}/$dayOfMonth"
                    endDate = selectedD
                    val toDate = getDateFormatYYYYMMDD()!!.parse(selectedD)

                    displayValueToDate = getDateFormatMMM()!!.format(toDate) + " " + getDateFormatDD()!!.format(toDate)
                    calToDate.time = toDate
                    applyLeaveUIModel.toDate = displayValueToDate

                    // startDate must be set here.
                    val staDate = getDateFormatYYYYMMDD()!!.parse(startDate!!)
                    if (staDate.compareTo(toDate) < 0) {
                        applyLeaveUIModel.toHalfLayShow = true
                    } else if (staDate.compareTo(toDate) > 0) {

                        startDate = selectedD
                        calFromDate.time = toDate
                        applyLeaveUIModel.fromDate = displayValueToDate

                        applyLeaveUIModel.toHalfLayShow = false
                        applyLeaveUIModel.toHalfDate = context.resources.getString(R.string.apply_leave_fullDay) //Day Full Day
                        isToHalf = false
                        isEndingHalf = false
                    } else {
                        applyLeaveUIModel.toHalfLayShow = false
                        applyLeaveUIModel.toHalfDate = context.resources.getString(R.string.apply_leave_fullDay) //Day Full Day
                        isToHalf = false
                        isEndingHalf = false
                    }

                    calculateLeaveDays(true)


                }
            }, y, m, d)
        dialog.show()

    }


    /**
     * Toggles the start day between full and half. Switching back to full also resets the
     * 1st/2nd-half choice to first half, so turning half-day on again starts at the first half.
     */
    fun onFromHalfDateClick(view: View) {
        if (isFromHalfDate) {
            applyLeaveUIModel.fromHalfDate = context.resources.getString(R.string.apply_leave_fullDay)
            applyLeaveUIModel.from1stHalfLayShow = false
            isFromHalfDate = false

            applyLeaveUIModel.fromHalf = context.resources.getString(R.string.apply_leave_1stHalfDay)
            isFromSecondHalf = false
            isStartingHalf = false
            isStartingSecondHalf = false
        } else {
            applyLeaveUIModel.fromHalfDate = context.resources.getString(R.string.apply_leave_halfDay)
            applyLeaveUIModel.from1stHalfLayShow = true
            isFromHalfDate = true
            isStartingHalf = true
        }

        calculateLeaveDays(true)
    }

    /**
     * Toggles the end day between full and half; isToHalf and isEndingHalf always change together.
     */
    fun onToHalfDateClick(view: View) {
        if (isToHalf) {
            applyLeaveUIModel.toHalfDate = context.resources.getString(R.string.apply_leave_fullDay)
            isToHalf = false
            isEndingHalf = false
        } else {
            applyLeaveUIModel.toHalfDate = context.resources.getString(R.string.apply_leave_halfDay)
            isToHalf = true
            isEndingHalf = true
        }

        calculateLeaveDays(true)
    }

    // For Non Day Layout Half Days
    fun onFromHalfClick(view: View) {
        if (isFromSecondHalf) {
            applyLeaveUIModel.fromHalf = context.resources.getString(R.string.apply_leave_1stHalfDay)
            isFromSecondHalf = false
            isStartingSecondHalf = false
        } else {
            applyLeaveUIModel.fromHalf = context.resources.getString(R.string.apply_leave_2ndHalfDay)
            isFromSecondHalf = true
            isStartingSecondHalf = true
        }

        calculateLeaveDays(true)
    }

    /**
     * pos is used directly as an index into listOfLeaveReasonType. The recalculation here passes
     * false, so no progress is shown.
     */
    fun onSelectItem(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        val o = listOfLeaveReasonType[pos]
        selectedLeaveReasonTypeCode = o.leaveReasonCode // Reason Type

        calculateLeaveDays(false)
    }

    /*
     * Hours Layout */
    fun onHrLeaveDateClick(viewItem: View) {
        var y: Int
        var m: Int
        var d: Int

        y = calHrLeaveDate.get(Calendar.YEAR)
        m = calHrLeaveDate.get(Calendar.MONTH)
        d = calHrLeaveDate.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(viewItem.context,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    val selectedD = "$year/${monthOfYear + 1}/$dayOfMonth"
                    startDate = selectedD
                    endDate = selectedD

                    var staDate = getDateFormatYYYYMMDD()!!.parse(selectedD)

                    displayValueHrLeaveDate = selectedD
                    calHrLeaveDate.time = staDate


                    calHrFromDate.time = staDate
                    calHrToDate.time = staDate

                    applyLeaveUIModel.hrLeaveDate = displayValueHrLeaveDate// Single Date
                    hrLeaveDateValue = displayValueHrLeaveDate


                    //Hours Layout Set Date
                    displayValueFromDate = getDateFormatMMM()!!.format(staDate) + " " + getDateFormatDD()!!.format(staDate)
                    calFromDate.time = staDate
                    applyLeaveUIModel.fromDate = displayValueFromDate

                    calToDate.time = staDate
                    applyLeaveUIModel.toDate = displayValueFromDate


                    applyLeaveUIModel.fromHalfDate = context.resources.getString(R.string.apply_leave_fullDay) //Day Full Day
                    applyLeaveUIModel.toHalfDate = context.resources.getString(R.string.apply_leave_fullDay) //Day Full Day

                    applyLeaveUIModel.toHalfLayShow = false
                    applyLeaveUIModel.from1stHalfLayShow = false
                    isStartingHalf = false
                    isEndingHalf = false
                    isStartingSecondHalf = false

                    applyLeaveUIModel.hrFromTime = "00:00"
                    applyLeaveUIModel.hrToTime = "00:00"

                    noOfHours = 0.0
                    hourString = "00:00"
                    applyLeaveUIModel.noHours = hourString

                    applyLeaveUIModel.midnightShow = false

                    calculateLeaveDays( true)

                }


            }, y, m, d)

        dialog.show()
    }

    /**
     * Choosing a from time also sets the to time to the same value, so the hour count starts at
     * zero until an end is picked. Midnight mode records the chosen date too; otherwise the date
     * comes from hrLeaveDateValue.
     */
    fun onHrFromDateClick(viewHr: View) {
        if (isStartDayMidnight) {
            val dateTimeDialogFragment = CustomDateTimePicker(viewHr.context,
                object : CustomDateTimePicker.ICustomDateTimeListener {
                    override fun onSet(dialog: Dialog?, calendarSelected: Calendar?, dateSelected: Date?, year: Int, monthFullName: String?,
                        monthShortName: String?, monthNumber: Int, day: Int, weekDayFullName: String?, weekDayShortName: String?, hour24: Int,
                        hour12: Int, min: Int, sec: Int, AM_PM: String?) {

                        midnightFromDate = (getDateFormatYYYYMMDD()!!.format(calendarSelected!!.time))
                        applyLeaveUIModel.hrFromTime = get2DigitTime(hour24, min)
                        applyLeaveUIModel.hrToTime = get2DigitTime(hour24, min)
                        fromTime = get2DigitTime(hour24, min)!!
                        toTime = get2DigitTime(hour24, min)!!
                        hourlyFromDate = midnightFromDate
                        hourlyToDate = hourlyFromDate

                        // Moves calHrToDate so the to picker opens at the chosen from date and
                        // time.
                        calendarSelected.time.let { calHrToDate.time = it }

                        calculateLeaveHours()
                    }

                    override fun onCancel() {

                    }
                })
            dateTimeDialogFragment.set24HourFormat(true).setDate(calHrFromDate).showDialog()
        } else {
            // The time picker opens on calHrFromDate's hour and minute, in 24-hour mode.
            val hour = calHrFromDate.get(Calendar.HOUR_OF_DAY)
            val minuteLast = calHrFromDate.get(Calendar.MINUTE)
            val oTime = TimePickerDialog(viewHr.context,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    applyLeaveUIModel.hrFromTime = get2DigitTime(hourOfDay, minute)
                    applyLeaveUIModel.hrToTime = get2DigitTime(hourOfDay, minute)

                    fromTime = get2DigitTime(hourOfDay, minute)!!
                    toTime = get2DigitTime(hourOfDay, minute)!!

                    // hrLeaveDateValue must have been set by a date pick, or !! throws here.
                    hourlyFromDate = hrLeaveDateValue!!
                    hourlyToDate = hrLeaveDateValue!!

                    calculateLeaveHours()
                }, hour, minuteLast, true)

            oTime.show()
        }
    }

    /**
     * Sets the end of an hourly period. An end earlier than the start is not kept: the end is
     * reset to the start, giving zero hours, and hours are recalculated either way.
     */
    fun onHrToDateClick(viewHr: View) {
        Calendar.getInstance()
        if (isStartDayMidnight) {
            val dateTimeDialogFragment = CustomDateTimePicker(viewHr.context,
                object : CustomDateTimePicker.ICustomDateTimeListener {
                    override fun onSet(dialog: Dialog?, calendarSelected: Calendar?, dateSelected: Date?, year: Int, monthFullName: String?,
                        monthShortName: String?, monthNumber: Int, day: Int, weekDayFullName: String?, weekDayShortName: String?, hour24: Int,
                        hour12: Int, min: Int, sec: Int, AM_PM: String?) {

                        midnightToDate = getDateFormatYYYYMMDD()!!.format(calendarSelected!!.time)
                        applyLeaveUIModel.hrToTime = get2DigitTime(hour24, min)
                        toTime = get2DigitTime(hour24, min)!!
                        hourlyToDate = midnightToDate

                        val tFrom = getTimeFormaHHMM()!!.parse(fromTime)
                        val tTo = getTimeFormaHHMM()!!.parse(toTime)

                        // An end date before the start date, or an end time before the start time on the same day, falls back to the start time
                        val endBeforeStart = hourlyFromDate.isNotEmpty() &&
                            getDateFormatYYYYMMDD()!!.parse(hourlyToDate).before(getDateFormatYYYYMMDD()!!.parse(hourlyFromDate))
                        // For example, with a from time of 22:00 on day A, choosing 06:00 on day A
                        // has the same date and an earlier time, so the end becomes 22:00 on day
                        // A. Choosing 06:00 on the following day is kept.
                        if (hourlyFromDate == hourlyToDate || endBeforeStart) {
                            if (tFrom.after(tTo) || endBeforeStart) {
                                hourlyToDate = midnightFromDate
                                applyLeaveUIModel.hrToTime = fromTime
                                toTime = fromTime
                            }
                        }
                        calculateLeaveHours()
                    }

                    override fun onCancel() {

                    }
                })
            dateTimeDialogFragment.set24HourFormat(true).setDate(calHrToDate).showDialog()
        } else {
            // Non-midnight mode: the end stays on the hourly date and only the time is chosen.
            val hour = calHrToDate.get(Calendar.HOUR_OF_DAY)
            val minuteLast = calHrToDate.get(Calendar.MINUTE)
            val oTime = TimePickerDialog(viewHr.context,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    applyLeaveUIModel.hrToTime = get2DigitTime(hourOfDay, minute)
                    toTime = get2DigitTime(hourOfDay, minute)!!

                    val tFrom = getTimeFormaHHMM()!!.parse(fromTime)
                    val tTo = getTimeFormaHHMM()!!.parse(toTime)

                    // For example, a from time of 14:00 with 09:00 chosen sets the end to 14:00,
                    // so the hour count becomes zero. Both branches keep the end on the hourly
                    // date.
                    if (tFrom.after(tTo)) {
                        applyLeaveUIModel.hrToTime = fromTime
                        toTime = fromTime

                        hourlyToDate = hrLeaveDateValue!!
                    } else {
                        hourlyToDate = hrLeaveDateValue!!
                    }
                    calculateLeaveHours()

                }, hour, minuteLast, true)

            oTime.show()
        }
    }

    /**
     * applyLeaveUIModel.year must be numeric text, or Integer.parseInt throws
     * NumberFormatException. Any type other than "-" steps forward.
     */
    private fun handleLeaveYear(type: String, applyLeaveUIModel: ApplyLeaveUIModel) {

        var yYear = Integer.parseInt(applyLeaveUIModel.year)
        if (type == "-") {
            yYear--

            applyLeaveUIModel.year = "" + yYear
            fetchLeaveTypes(yYear)
        } else {
            yYear++
            applyLeaveUIModel.year = "" + yYear
            fetchLeaveTypes(yYear)
        }
    }

    /**
     * Requests the leave types for yYear without calling onStarted.
     */
    fun fetchLeaveTypes(yYear: Int) {
        authSettings.checkAuthorizationService(FetchLeaveTypesListener(this, yYear))
    }

    /**
     * state decides whether progress is shown before the reason types for leaveType are requested.
     */
    fun fetchLeaveReasonTypes(leaveType: Int, state: Boolean) {
        if (state)
            apiResultListener?.onStarted()
        authSettings.checkAuthorizationService(FetchLeaveReasonTypesListener(this, leaveType))

    }


    /**
     * state is false only for a reason change (onSelectItem); every other caller here shows
     * progress.
     */
    internal fun calculateLeaveDays(state: Boolean) {
        if (state)
            apiResultListener?.onStarted()
        authSettings.checkAuthorizationService(CalculateLeaveDaysListener(this))
    }


    /**
     * Always shows progress, then requests the hour count for the current from/to values.
     */
    private fun calculateLeaveHours() {
        apiResultListener?.onStarted()
        authSettings.checkAuthorizationService(CalculateLeaveHoursListener(this))
    }


    /**
     * pojo must not be null. Selecting a type reloads its reasons with progress and fills in the
     * balance and last-leave labels.
     */
    fun clickLeaveTypeItem(
        pojo: LeaveTypeModel?
    ) {
        selectedLeaveTypeCode = pojo!!.leaveTypeCode
        fetchLeaveReasonTypes(pojo.leaveTypeCode, true)// Leave Reason

        // Shown as used/allocated, for example "3/14" when used is 3, allocated is 14 and both are
        // integers.
        applyLeaveUIModel.balance = pojo.used.toString() + "/" + pojo.allocated
        // This formatted placeholder value means no earlier leave, so "-" is shown instead.
        if (getYYYYMMddddTHH(pojo.lastLeaveDateTime) == "01/01/0001")
            applyLeaveUIModel.lastLeave = "-"
        else
            applyLeaveUIModel.lastLeave = getYYYYMMddddTHH(pojo.lastLeaveDateTime)


    }

    /*
    *
    * File Upload
    * */

    fun fileUpload() {
        apiResultListener?.onStarted()

        val jObj = JSONObject()
        try {
            jObj.put("DocumentCode", "0")
            jObj.put("LetterCategoryCode", "0")
            jObj.put("FileTitle", fileTitle)
            jObj.put("FileName", fileName)
            jObj.put("FileContent", Base64.encodeToString(myFileBytes, Base64.DEFAULT))
            jObj.put("FileSize", "" + fileSize)
            jObj.put("ContentType", fileContentType)
            jObj.put("FileSource", "LEAVE")
            jObj.put("ReferenceId", "0")
        } catch (jex: JSONException) {
            jex.printStackTrace()
        }

        // Converts the org.json object into a Gson JsonObject by printing it and parsing it back.
        val jsonParser = JsonParser()
        val jsonData = jsonParser.parse(jObj.toString()) as JsonObject

        authSettings.checkAuthorizationService(FileUploadStateListener(this, jsonData))

    }


    /**
     * Opens the covering-person picker.
     */
    fun onCoveringPersonClick(view: View) {
        coveringPersonDialog(view)

    }


    /**
     * Builds a full-screen, title-less dialog with a transparent background. It lists covering
     * persons, searches as the user types, and on selection stores the person and closes.
     */
    private fun coveringPersonDialog(view: View) {
        val coveringDialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
        coveringDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        coveringDialog.setContentView(R.layout.dialog_covering_person)
        val edtxtSearchPerson = coveringDialog.findViewById<View>(R.id.edtxtDiaCoveringPerson) as EditText
        val listViewCoveringPerson = coveringDialog.findViewById<View>(R.id.listViewCoveringPerson) as RecyclerView
        // Kept in a field rather than a local, so the count label of the latest dialog can be
        // reached from outside this method.
        txtCoverCount = coveringDialog.findViewById<View>(R.id.txtDcoveringCount) as TextView
        val txtCoverTitle = coveringDialog.findViewById<View>(R.id.txtDiaTitle) as TextView
        val txtCoverSubTitle = coveringDialog.findViewById<View>(R.id.txtDiaSubTitle) as TextView
        txtCoverTitle.text = view.context.resources.getString(R.string.apply_leave_dia_covering_person_title)
        txtCoverSubTitle.text = view.context.resources.getString(R.string.apply_leave_dia_covering_person_subtitle)

        listViewCoveringPerson.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        // A new RecyclerView is built each time the dialog opens, so the divider is added once per
        // list.
        listViewCoveringPerson.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        listViewCoveringPerson.adapter = coveringPersonRecyclerAdapter

        // Requests with empty text so the list fills before anything is typed.
        searchCoverPerson("")
        // Picking a row stores the name for display and submit, stores the code, and closes the
        // dialog; a null row is ignored.
        coveringPersonRecyclerAdapter.setOnItemClickListener(object : CoveringPersonRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(pojo: CoveringPersonModel?) {
                pojo?.let {
                    applyLeaveUIModel.coveringPerson = it.displayName
                    coveringPersonCode = it.employeeCode
                    coveringPersonName = it.displayName
                    coveringDialog.dismiss()
                }

            }
        })

        // Every text change sends a new search. Non-empty text first shows the searching label,
        // and clearing the box searches with "" again.
        edtxtSearchPerson.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val SearchString = edtxtSearchPerson.text.toString()
                val TextLength = SearchString.length
                if (TextLength > 0) {
                    txtCoverCount!!.text = view.context.resources.getString(R.string.select_dialog_searching)
                    searchCoverPerson(SearchString)
                } else {
                    searchCoverPerson("")
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(arg0: Editable) {}
        })

        // Opens the soft keyboard with the dialog so typing can start at once.
        coveringDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        coveringDialog.show()
    }

    /**
     * Requests covering persons matching searchText.
     */
    fun searchCoverPerson(searchText: String) {
        authSettings.checkAuthorizationService(SearchCoverPersonListener(this, searchText))
    }

    /**
     * Checks the count before submitting. noOfDaysTxt must be numeric text, since it is parsed
     * with !! and parseDouble. In hourly mode with zero hours, 1 day gives the hours-above-zero
     * message and 0 days gives the not-expected message. Day mode needs more than zero days.
     */
    fun onApplyLeaveBtnClick(view: View) {

        if (this.isHourly) {
            if (this.noOfHours > 0) {
                leaveValidate()
            } else {

                val noDays = java.lang.Double.parseDouble(applyLeaveUIModel.noOfDaysTxt!!)
                if (noDays > 0)
                    customToastListener?.onDisplayMessage("e", context.resources.getString(R.string.apply_leave_num_hours_must_be_above_zero))
                else
                    customToastListener?.onDisplayMessage("e", context.resources.getString(R.string.apply_leave_you_are_not_expected))

            }
        } else {
            val noDays = java.lang.Double.parseDouble(applyLeaveUIModel.noOfDaysTxt!!)
            if (noDays > 0)
                leaveValidate()
            else
                customToastListener?.onDisplayMessage("e", context.resources.getString(R.string.apply_leave_num_leave_must_be_above_zero))

        }
    }

    /**
     * Builds the submit payload from the current state and then asks the server to validate it.
     * Progress is shown first.
     */
    private fun leaveValidate() {
        apiResultListener?.onStarted()

        // If several leave types share the code, the last one found wins.
        var lmodel: LeaveTypeModel? = null
        if (listOfLeaveType.size > 0) {
            for (i in listOfLeaveType.indices) {
                val oi = listOfLeaveType[i]
                if (oi.leaveTypeCode == selectedLeaveTypeCode) {
                    lmodel = listOfLeaveType[i]
                }
            }
        }

        // With no matching reason, reasonCode stays 0 and reasonName stays null.
        var reasonCode = 0
        var reasonName: String? = null
        val noOfDaystemp = applyLeaveUIModel.noOfDaysTxt!!.toString()
        val reason = if (applyLeaveUIModel.comment != null)
            applyLeaveUIModel.comment!!.trim()
        else
            ""

        startDateSession = if (this.isHourly) {
            "hour"
        } else {
            // In day mode the hourly dates also take the start date, so
            // HourlyFromDate/HourlyToDate carry that date.
            hourlyFromDate = startDate!!
            hourlyToDate = startDate!!
            if (isStartingHalf) {
                "half"
            } else {
                "full"
            }
        }

        // Comes from isEndingHalf alone, whatever the mode.
        endDateSession = if (isEndingHalf) {
            "half"
        } else {
            "full"
        }


        if (listOfLeaveReasonType.size > 0) {
            for (i in listOfLeaveReasonType.indices) {
                val oi = listOfLeaveReasonType[i]
                if (oi.leaveReasonCode == selectedLeaveReasonTypeCode) {
                    reasonCode = listOfLeaveReasonType[i].leaveReasonCode
                    reasonName = listOfLeaveReasonType[i].leaveReasonTypeName
                }
            }
        }

        // When no leave type matches, formData and formDataTemp keep whatever they held before,
        // but the validation request below is still sent.
        if (lmodel != null) {
            // Day list entries look like "date-session"; the first and last carry the JSON array brackets
            val spl = leaveDayList!!.split(",").toTypedArray()
            // For example, ["A-full","B-half"], where the date parts A and B contain no hyphen,
            // splits into ["A-full" and "B-half"]. Index 1 after splitting on "-" gives full" and
            // half"]. Quotes are stripped from both, and the last also loses its closing bracket,
            // giving full and half. With one entry, its element 1 ends with the bracket, hence the
            // substring.
            if (spl.size > 1) {
                val SDay = spl[0].split("-").toTypedArray()
                startingSession = SDay[1].replace("\"", "")

                val EDay = spl[spl.size - 1].split("-").toTypedArray()
                endingSession = EDay[1].substring(0, EDay[1].length - 1)
                endingSession = endingSession.replace("\"","")
            } else {
                val SDay = spl[0].split("-").toTypedArray()
                startingSession = SDay[1].substring(0, SDay[1].length - 1)
                startingSession = startingSession.replace("\"","")

                val EDay = spl[spl.size - 1].split("-").toTypedArray()
                endingSession = EDay[1].substring(0, EDay[1].length - 1)
                endingSession = endingSession.replace("\"","")
            }



            val EDay = spl[spl.size - 1].split("-").toTypedArray()
            endingSession = EDay[1].substring(0, EDay[1].length - 1)
            endingSession = endingSession.replace("\"","")


            // Joins the entries with commas inside one string, so ["A-full","B-half"] becomes
            // "A-full,B-half" and is sent as a one-element array.
            var leaveList = ""
            // This parse is outside the try, so text that is not a JSON array throws JSONException
            // out of leaveValidate.
            val jArr = JSONArray(leaveDayList)
            for (i in 0 until jArr.length()) {
                if (i == 0) {
                    leaveList = leaveList + jArr.getString(i)
                } else {
                    leaveList = leaveList + "," + jArr.getString(i)
                }
            }

            val jsonArray = JSONArray()
            jsonArray.put(leaveList)

            val jObj = JSONObject()
            try {
                jObj.put("EmployeeCode", 0)
                jObj.put("LeaveEntryCode", 0)
                jObj.put("RequestId", 0)
                // A non-numeric year throws NumberFormatException here. It is caught below, so the
                // payload keeps only the fields put before this line.
                jObj.put("LeaveYear", Integer.parseInt(applyLeaveUIModel.year))

                jObj.put("LeaveTypeCode", lmodel.leaveTypeCode)

                jObj.put("LeaveReasonCode", reasonCode)
                jObj.put("BaseType", "ess")

                jObj.put("StartDate", getDateYYYmmDD_T_HHmmSS(startDate))
                jObj.put("EndDate", getDateYYYmmDD_T_HHmmSS(endDate))

                jObj.put("NoOfDays", java.lang.Double.parseDouble(noOfDaystemp))

                jObj.put("StartDateSession", startDateSession)
                jObj.put("EndDateSession", endDateSession)

                jObj.put("PreApproved", false)
                jObj.put("ForDate", "1901-01-01T00:00:00")
                jObj.put("Remarks", reason)
                jObj.put("CoveringPersonCode", coveringPersonCode)

                // Sent as a string of JSON text (or ""), not as a nested array.
                jObj.put("AttachedDocument", getFileList(uploadFileList))

                jObj.put("RequestStatus", "P")

                jObj.put("IsHourly", this.isHourly)
                jObj.put("FromTime", fromTime)
                jObj.put("ToTime", toTime)
                jObj.put("HourlyFromTime", fromTime)
                jObj.put("HourlyToTime", toTime)
                jObj.put("NoOfHours", noOfHours)
                jObj.put("HourString", hourString)
                jObj.put("IsHourlyMidnight", isStartDayMidnight)
                jObj.put("HourlyFromDate", getDateYYYmmDD_T_HHmmSS(hourlyFromDate))
                jObj.put("HourlyToDate", getDateYYYmmDD_T_HHmmSS(hourlyToDate))
                jObj.put("Deleted", false)
                jObj.put("Status", false)
                jObj.put("CreatedBy", 0)
                jObj.put("CreatedDate", "0001-01-01T00:00:00")
                jObj.put("UpdatedBy", 0)
                jObj.put("UpdatedDate", "0001-01-01T00:00:00")
                jObj.put("DeletedBy", 0)
                jObj.put("DeletedDate", "0001-01-01T00:00:00")
                jObj.put("ModuleId", 2)
                jObj.put("ObjectId", 20)
                jObj.put("StartDateString", startDate!!)
                jObj.put("EndDateString", endDate!!)
                jObj.put("LeaveDayList", jsonArray)

                jObj.put("SystemLeaveTypeCode", lmodel.systemLeaveTypeCode)
                jObj.put("LeaveTypeName", lmodel.leaveTypeName)

                jObj.put("LieuDayList", "null")

                jObj.put("BaseLeaveType", "ANN")
                jObj.put("CoveringPersonName", coveringPersonName)
                jObj.put("LeaveReasonName", reasonName)
                jObj.put("DocumentSource", "LEAVE")
                jObj.put("StartingSession", startingSession)
                jObj.put("EndingSession", endingSession)
                jObj.put("OsType", "Android")

            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (ne: NumberFormatException) {
                ne.printStackTrace()
            }


            // formDataTemp keeps the org.json form for formValidate and saveLeave; formData is the
            // Gson copy, made by printing and re-parsing.
            formDataTemp = jObj
            val jsonParser = JsonParser()

            formData = jsonParser.parse(jObj.toString()) as JsonObject

        }

        authSettings.checkAuthorizationService(LeaveValidateListener(this))
    }


    /**
     * Base64-encodes the UTF-8 text of formDataTemp and sends it under the key formData. NO_WRAP
     * keeps the encoded text on one line. If leaveValidate never built a payload, Kotlin's
     * toString on null gives the text "null", and that is what gets encoded.
     */
    fun formValidate() {

        base64formData = Base64.encodeToString(formDataTemp.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val headerMap = LinkedHashMap<String,String>()
        headerMap["formData"] = base64formData


        authSettings.checkAuthorizationService(FormValidateStateListener(this, headerMap))

    }

    /**
     * Copies the validated payload into camelCase keys, re-fixing the constant fields, then sends
     * it. A missing key makes the getter throw JSONException, which is only printed; saveFormData
     * then keeps its previous value and the save request still goes out.
     */
    fun saveLeave() {

        val jObjSave = JSONObject()

        try {
            jObjSave.put("leaveEntryCode", 0)
            jObjSave.put("requestId", 0)
            // formDataTemp must be non-null; the !! failure here is not among the caught
            // exceptions.
            jObjSave.put("leaveYear", formDataTemp!!.getInt("LeaveYear"))

            jObjSave.put("leaveTypeCode", formDataTemp!!.getInt("LeaveTypeCode"))
            jObjSave.put("leaveReasonCode", formDataTemp!!.getInt("LeaveReasonCode"))
            jObjSave.put("baseType", "ess")

            //StartDate
            jObjSave.put("startDate", formDataTemp!!.getString("StartDate"))
            //EndDate
            jObjSave.put("endDate", formDataTemp!!.getString("EndDate"))

            jObjSave.put("noOfDays", formDataTemp!!.getDouble("NoOfDays"))
            jObjSave.put("startDateSession", formDataTemp!!.getString("StartDateSession"))
            jObjSave.put("endDateSession", formDataTemp!!.getString("EndDateSession"))

            jObjSave.put("preApproved", false)
            jObjSave.put("forDate", "1901-01-01T00:00:00")
            jObjSave.put("remarks", formDataTemp!!.getString("Remarks"))

            jObjSave.put("coveringPersonCode", formDataTemp!!.getInt("CoveringPersonCode"))
            // AttachedDocument was stored as a string, so it is read back with getString.
            jObjSave.put("attachedDocument", formDataTemp!!.getString("AttachedDocument"))

            jObjSave.put("requestStatus", "P")

            jObjSave.put("isHourly", formDataTemp!!.getBoolean("IsHourly"))
            jObjSave.put("isHourlyMidnight", formDataTemp!!.getBoolean("IsHourlyMidnight"))

            jObjSave.put("hourlyFromDate", formDataTemp!!.getString("HourlyFromDate"))
            jObjSave.put("fromTime", formDataTemp!!.getString("FromTime"))
            jObjSave.put("hourlyToDate", formDataTemp!!.getString("HourlyToDate"))
            jObjSave.put("toTime", formDataTemp!!.getString("ToTime"))
            jObjSave.put("noOfHours", formDataTemp!!.getDouble("NoOfHours"))
            jObjSave.put("hourString", formDataTemp!!.getString("HourString"))
            // The one-element day array from leaveValidate is copied as it is.
            jObjSave.put("leaveDayList", formDataTemp!!.getJSONArray("LeaveDayList"))

            jObjSave.put("hourlyFromTime", formDataTemp!!.getString("HourlyFromTime"))
            jObjSave.put("hourlyToTime", formDataTemp!!.getString("HourlyToTime"))

            jObjSave.put("baseLeaveType", "ANN")


            val jsonParser = JsonParser()
            saveFormData = jsonParser.parse(jObjSave.toString()) as JsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e1: ParseException) {
            e1.printStackTrace()
        }

        authSettings.checkAuthorizationService(SaveLeaveListener(this))
    }

    /**
     * Hand-builds a JSON array text of the attachments. Two documents give
     * [{"DocumentId":5,"DocumentName":"a.pdf","DocumentType":"pdf"},{…}], with a comma only
     * between items.
     */
    private fun getFileList(list: ArrayList<LeaveDocumentModel>): String {
        var fLiest = ""

        if (list.size > 0) {
            fLiest = "["
            for (i in list.indices) {
                val lMo = list[i]
                fLiest = fLiest + "{\"DocumentId\":" + lMo.documentID + ",\"DocumentName\":\"" + lMo.documentName + "\",\"DocumentType\":\"" + lMo.documentType + "\"}"
                if (list.size - 1 != i) {
                    fLiest += ","
                }
            }
            fLiest += "]"

        } else {
            // An empty list returns "" and only logs an empty message.
            Log.i("upload List", "")
        }


        return fLiest

    }

}
