/*
 * Backs a screen where an employee asks to change the recorded in/out times of one timesheet day.
 * The class keeps a bound UI model plus eight Calendars, one date and one time for each of two
 * in/out pairs. Each picker seeds itself from its Calendar and writes back both the Calendar and
 * the display text. init() shows the original entry and then loads the stored attendance through
 * getTimeDetail(), which fills the same texts and Calendars. On save, required fields are checked,
 * a JSON form is built and sent to a validate call after an authorization check, and results go
 * back through the listener fields, which must be assigned first.
 */
package com.obladex.hcmv3.attendance.ui.model

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.obladex.hcmv3.attendance.R
import com.obladex.hcmv3.attendance.data.repositories.TimeSheetRepository
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CallBackListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getDD
import com.obladex.hcmv3.common.utils.getDateFormatYYYYMMDD
import com.obladex.hcmv3.common.utils.getDateYYYmmDD_T_HHmmSS
import com.obladex.hcmv3.common.utils.getEE
import com.obladex.hcmv3.common.utils.getBackTopLeftTopRightRoundCornerDrawable
import com.obladex.hcmv3.common.utils.get2DigitTime
import com.obladex.hcmv3.common.utils.getMMddyyyy
import com.obladex.hcmv3.common.utils.getTimeFormaHHMM
import com.obladex.hcmv3.common.utils.getTimeFormaHHMMAM
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * The repository performs both network calls and authSettings checks authorization before each.
 * The context supplies strings and resource colors, and authDataHandler supplies the custom tab
 * colors as strings.
 */
class TimeChangeRequestViewModel (
    private val repository: TimeSheetRepository,
    private val authSettings: AuthSettings,
    private val context: Context,
    private val authDataHandler: AuthDataHandler
) :  ViewModel() {

    /**
     * Single UI state object the screen binds to; every handler here changes the screen only by
     * assigning its properties.
     */
    val timeChangeRequestUIModel=TimeChangeRequestUIModel()

    /**
     * Called with ?. everywhere, so an unset listener silently drops start, success and failure
     * events.
     */
    var apiResultListener: ApiResultListener? = null
    /**
     * Used with !!, so it must be assigned before any save attempt that can fail validation.
     */
    var customToastListener: CustomToastListener? = null
    var callBackListener: CallBackListener? = null
    /**
     * Original timesheet entry being corrected; init(), formValidate() and therefore save all
     * dereference it with !!, so it must be set before init().
     */
    var timeSheetItemModel: TimeSheetItemModel? = null
    /**
     * Mirrors the second in/out switch and decides whether onSaveBtnClick checks the second pair;
     * it is also reported as "is2nEnable" on success.
     */
    var isSecondInOutEnabled=false
    private var base64formData:String=""
    /**
     * Kept as a field so the success callback inside the network coroutine can send the exact
     * submitted JSON on.
     */
    var formDataTemp:JSONObject?=null
    /**
     * Set only by init() from the entry's first in date.
     */
    private val caltimeLogDate = Calendar.getInstance()
    /**
     * Each picker opens at its Calendar's current value, which starts as the current date and time
     * until getTimeDetail() or a pick updates it.
     */
    internal val calfstInDate = Calendar.getInstance()
    internal val calfstOutDate = Calendar.getInstance()
    internal val calsndInDate = Calendar.getInstance()
    internal val calsndOutDate = Calendar.getInstance()
    internal val calfstInTime = Calendar.getInstance()
    internal val calfstOutTime = Calendar.getInstance()
    internal val calsndInTime = Calendar.getInstance()
    internal val calsndOutTime = Calendar.getInstance()
    /**
     * Switch handler, also called from getTimeDetail(). Turning it off resets the tabs to the
     * first pair exactly as onTabFstInOutClick does and clears all four second-pair texts. Those
     * empty texts are what make formValidate() send the "1901-01-01T00:00:00" placeholder dates
     * and empty times. Turning it on changes only dateTabShow and the flag, so the current tab
     * stays selected.
     */
    fun onCheckedChange(check: Boolean) {

        timeChangeRequestUIModel.dateTabShow=check
        isSecondInOutEnabled=check

        if(!check){
            // Color.parseColor throws IllegalArgumentException if a stored custom color string is
            // not a valid color.
            timeChangeRequestUIModel.tabSndInOut=getBackTopLeftTopRightRoundCornerDrawable(Color.parseColor(authDataHandler.getCustomColor2()),Color.parseColor(authDataHandler.getCustomColor6()))
            timeChangeRequestUIModel.tabFstInOut=getBackTopLeftTopRightRoundCornerDrawable(ContextCompat.getColor(context,R.color.text_color_white),ContextCompat.getColor(context,R.color.text_color_gray))

            timeChangeRequestUIModel.tabFstInOutTextColor=ContextCompat.getColor(context,R.color.primary_text)
            timeChangeRequestUIModel.tabSndInOutTextColor=ContextCompat.getColor(context,R.color.text_color_white)

            timeChangeRequestUIModel.fstInOutItemShow=true
            timeChangeRequestUIModel.sndInOutItemShow=false
            timeChangeRequestUIModel.sndInTimeText=""
            timeChangeRequestUIModel.sndOutTimeText=""
            timeChangeRequestUIModel.sndInDateText=""
            timeChangeRequestUIModel.sndOutDateText=""
        }
    }


    /**
     * Selected tab gets the white and gray resource colors with primary text. The other tab gets
     * the two custom colors with white text, and only the first pair's inputs stay visible.
     */
    fun onTabFstInOutClick(view: View){
        timeChangeRequestUIModel.tabSndInOut=getBackTopLeftTopRightRoundCornerDrawable(Color.parseColor(authDataHandler.getCustomColor2()),Color.parseColor(authDataHandler.getCustomColor6()))
        timeChangeRequestUIModel.tabFstInOut=getBackTopLeftTopRightRoundCornerDrawable(ContextCompat.getColor(context,R.color.text_color_white),ContextCompat.getColor(context,R.color.text_color_gray))
        timeChangeRequestUIModel.tabFstInOutTextColor=ContextCompat.getColor(context,R.color.primary_text)
        timeChangeRequestUIModel.tabSndInOutTextColor=ContextCompat.getColor(context,R.color.text_color_white)
        timeChangeRequestUIModel.fstInOutItemShow=true
        timeChangeRequestUIModel.sndInOutItemShow=false
    }

    /**
     * Mirror of onTabFstInOutClick with the roles of the two tabs swapped.
     */
    fun onTabSndInOutClick(view: View){
        timeChangeRequestUIModel.tabFstInOut= getBackTopLeftTopRightRoundCornerDrawable(Color.parseColor(authDataHandler.getCustomColor2()),Color.parseColor(authDataHandler.getCustomColor6()))
        timeChangeRequestUIModel.tabSndInOut=getBackTopLeftTopRightRoundCornerDrawable(ContextCompat.getColor(context,R.color.text_color_white),ContextCompat.getColor(context,R.color.text_color_gray))
        timeChangeRequestUIModel.tabSndInOutTextColor=ContextCompat.getColor(context,R.color.primary_text)
        timeChangeRequestUIModel.tabFstInOutTextColor=ContextCompat.getColor(context,R.color.text_color_white)
        timeChangeRequestUIModel.sndInOutItemShow=true
        timeChangeRequestUIModel.fstInOutItemShow=false
    }



    /**
     * Date picker for the first in date, opened on the date currently in calfstInDate.
     */
    fun onfstInDateClick(viewItem: View){
        val y: Int = calfstInDate[Calendar.YEAR]
        val m: Int = calfstInDate[Calendar.MONTH]
        val d: Int = calfstInDate[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            viewItem.context,
            { view, year, monthOfYear, dayOfMonth ->
                val selectedD: String = year.toString() + "/" + (monthOfYear + 1) + "/" + dayOfMonth
                // monthOfYear from DatePickerDialog is zero-based, hence the +1. There is no zero
                // padding, so month index 2 and day 5 produce year + "/3/5", and that text is what
                // the format from getDateFormatYYYYMMDD must parse.
                val inputFormat = getDateFormatYYYYMMDD()
                val staDate = inputFormat!!.parse(selectedD) as Date
                timeChangeRequestUIModel.fstInDateText=selectedD
                // Storing the parsed date makes the next opening of this picker start at the
                // chosen day.
                calfstInDate.time = staDate
            },
            y,
            m,
            d
        )
        datePickerDialog.show()
    }


    /**
     * Same flow as onfstInDateClick, for the first out date text and calfstOutDate.
     */
    fun onfstOutDateClick(viewItem: View){
        val y: Int = calfstOutDate[Calendar.YEAR]
        val m: Int = calfstOutDate[Calendar.MONTH]
        val d: Int = calfstOutDate[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            viewItem.context,
            { view, year, monthOfYear, dayOfMonth ->
                val selectedD: String = year.toString() + "/" + (monthOfYear + 1) + "/" + dayOfMonth
                val inputFormat = getDateFormatYYYYMMDD()
                val staDate = inputFormat!!.parse(selectedD) as Date
                timeChangeRequestUIModel.fstOutDateText=selectedD
                calfstOutDate.time = staDate
            },
            y,
            m,
            d
        )
        datePickerDialog.show()
    }

    /**
     * Same flow as onfstInDateClick, for the second in date text and calsndInDate.
     */
    fun onsndInDateClick(viewItem: View){
        val y: Int = calsndInDate[Calendar.YEAR]
        val m: Int = calsndInDate[Calendar.MONTH]
        val d: Int = calsndInDate[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            viewItem.context,
            { view, year, monthOfYear, dayOfMonth ->
                val selectedD: String = year.toString() + "/" + (monthOfYear + 1) + "/" + dayOfMonth
                val inputFormat = getDateFormatYYYYMMDD()
                val staDate = inputFormat!!.parse(selectedD) as Date

                timeChangeRequestUIModel.sndInDateText=selectedD
                calsndInDate.time = staDate
            },
            y,
            m,
            d
        )
        datePickerDialog.show()
    }


    /**
     * Same flow as onfstInDateClick, for the second out date text and calsndOutDate.
     */
    fun onsndOutDateClick(viewItem: View){
        val y: Int = calsndOutDate[Calendar.YEAR]
        val m: Int = calsndOutDate[Calendar.MONTH]
        val d: Int = calsndOutDate[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            viewItem.context,
            { view, year, monthOfYear, dayOfMonth ->
                val selectedD: String = year.toString() + "/" + (monthOfYear + 1) + "/" + dayOfMonth
                val inputFormat = getDateFormatYYYYMMDD()
                val staDate = inputFormat!!.parse(selectedD) as Date
                timeChangeRequestUIModel.sndOutDateText=selectedD
                calsndOutDate.time = staDate
            },
            y,
            m,
            d
        )
        datePickerDialog.show()
    }



    /**
     * 24-hour time picker for the first in time, opened at the hour and minute held in
     * calfstInTime.
     */
    fun onfstInTimeClick(viewHr: View){
        val hour = calfstInTime[Calendar.HOUR_OF_DAY]
        val minuteLast = calfstInTime[Calendar.MINUTE]
        val timePickerDialog = TimePickerDialog(
            viewHr.context, { view, hourOfDay, minute ->

                val inputFormat = getTimeFormaHHMM()
                // The string from get2DigitTime is parsed into calfstInTime and also stored
                // unchanged as the display text, which formValidate() later sends as NewInTime.
                val tempTime = inputFormat!!.parse(get2DigitTime(hourOfDay,minute)!!) as Date
                calfstInTime.time=tempTime
                timeChangeRequestUIModel.fstInTimeText=get2DigitTime(hourOfDay,minute)
            }, hour, minuteLast, true
        )
        timePickerDialog.show()
    }

    /**
     * Same flow as onfstInTimeClick, for the first out time.
     */
    fun onfstOutTimeClick(viewHr: View){
        val hour = calfstOutTime[Calendar.HOUR_OF_DAY]
        val minuteLast = calfstOutTime[Calendar.MINUTE]
        val timePickerDialog = TimePickerDialog(
            viewHr.context, { view, hourOfDay, minute ->

                val inputFormat = getTimeFormaHHMM()
                val tempTime = inputFormat!!.parse(get2DigitTime(hourOfDay,minute)!!) as Date
                calfstOutTime.time=tempTime
                timeChangeRequestUIModel.fstOutTimeText= get2DigitTime(hourOfDay,minute)
            }, hour, minuteLast, true
        )
        timePickerDialog.show()
    }


    /**
     * Same flow as onfstInTimeClick, for the second in time.
     */
    fun onsndInTimeClick(viewHr: View){
        val hour = calsndInTime[Calendar.HOUR_OF_DAY]
        val minuteLast = calsndInTime[Calendar.MINUTE]
        val timePickerDialog = TimePickerDialog(
            viewHr.context, { view, hourOfDay, minute ->

                val inputFormat = getTimeFormaHHMM()
                val tempTime = inputFormat!!.parse(get2DigitTime(hourOfDay,minute)!!) as Date
                calsndInTime.time=tempTime
                timeChangeRequestUIModel.sndInTimeText=get2DigitTime(hourOfDay,minute)
            }, hour, minuteLast, true
        )
        timePickerDialog.show()
    }

    /**
     * Same flow as onfstInTimeClick, for the second out time.
     */
    fun onsndOutTimeClick(viewHr: View){
        val hour = calsndOutTime[Calendar.HOUR_OF_DAY]
        val minuteLast = calsndOutTime[Calendar.MINUTE]
        val timePickerDialog = TimePickerDialog(
            viewHr.context, { view, hourOfDay, minute ->

                val inputFormat = getTimeFormaHHMM()
                val tempTime = inputFormat!!.parse(get2DigitTime(hourOfDay,minute)!!) as Date
                calsndOutTime.time=tempTime
                timeChangeRequestUIModel.sndOutTimeText=get2DigitTime(hourOfDay,minute)
            }, hour, minuteLast, true
        )
        timePickerDialog.show()
    }


    /**
     * Checks required fields in a fixed order and stops at the first empty one, so only one
     * message shows per tap; formValidate() runs only when all checks pass.
     */
    fun onSaveBtnClick(view: View){

        // The button is disabled before checking. Every failed check and every failure path in
        // formValidate() sets it back to true, while a successful validation leaves it disabled.
        timeChangeRequestUIModel.enable=false
        if(!isFieldSelect(timeChangeRequestUIModel.fstInDateText!!,context.resources.getString(R.string.time_change_request_err_msg_empty_date_in1))){
            return
        }
        if(!isFieldSelect(timeChangeRequestUIModel.fstOutDateText!!,context.resources.getString(R.string.time_change_request_err_msg_empty_date_out1))){
            return
        }
        if(!isFieldSelect(timeChangeRequestUIModel.fstInTimeText!!,context.resources.getString(R.string.time_change_request_err_msg_empty_time_in1))){
            return
        }
        if(!isFieldSelect(timeChangeRequestUIModel.fstOutTimeText!!,context.resources.getString(R.string.time_change_request_err_msg_empty_time_out1))){
            return
        }
        // The second pair is required only while the switch is on; with it off, onCheckedChange
        // has already emptied those texts.
        if(isSecondInOutEnabled){

            if(!isFieldSelect(timeChangeRequestUIModel.sndInDateText!!,context.resources.getString(R.string.time_change_request_err_msg_empty_date_in2))){
                return
            }
            if(!isFieldSelect(timeChangeRequestUIModel.sndOutDateText!!,context.resources.getString(R.string.time_change_request_err_msg_empty_date_out2))){
                return
            }
            if(!isFieldSelect(timeChangeRequestUIModel.sndInTimeText!!,context.resources.getString(R.string.time_change_request_err_msg_empty_time_in2))){
                return
            }
            if(!isFieldSelect(timeChangeRequestUIModel.sndOutTimeText!!,context.resources.getString(R.string.time_change_request_err_msg_empty_time_out2))){
                return
            }
        }
        formValidate()
    }

    /**
     * Hands the string "finish" to callBackListener, which must be set because of the !!.
     */
    fun onCancelBtnClick(view: View){
        callBackListener!!.onCallBack("finish");

    }

    /**
     * Only the exact empty string counts as unselected, so whitespace passes. On failure it
     * re-enables the button and shows the message with type "e".
     */
    private fun isFieldSelect(text: String,message:String): Boolean {
        if(text==""){
            timeChangeRequestUIModel.enable=true
            customToastListener!!.onDisplayMessage("e",message)
            return false
        }else{
            return true
        }
    }



    /**
     * Builds the change request JSON, Base64-encodes it into a header, and, after authorization
     * succeeds, calls the validate endpoint. Results are reported through apiResultListener.
     */
    private fun formValidate(){

        var jObj = JSONObject()
        try {
            jObj.put("TimeChangeId", 0)
            jObj.put("RequestId", 0)
            // Date and OldInDate both take the original entry's first in date. The Old* fields
            // carry the original entry, and the New* fields carry the form.
            jObj.put("Date", timeSheetItemModel!!.fstInDate)
            jObj.put("OldInDate", timeSheetItemModel!!.fstInDate)
            jObj.put("OldOutDate", timeSheetItemModel!!.fstOutDate)
            jObj.put("OldInDate2", timeSheetItemModel!!.sndInDate)
            jObj.put("OldOutDate2", timeSheetItemModel!!.sndOutDate)
            // Original times are converted with getTimeFormaHHMM so they can be compared with the
            // picker texts sent as New*Time.
            jObj.put("OldInTime", getTimeFormaHHMM(timeSheetItemModel!!.fstInTime))
            jObj.put("OldOutTime", getTimeFormaHHMM(timeSheetItemModel!!.fstOutTime))
            jObj.put("OldInTime2", getTimeFormaHHMM(timeSheetItemModel!!.sndInTime))
            jObj.put("OldOutTime2", getTimeFormaHHMM(timeSheetItemModel!!.sndOutTime))
            try {
                // Picker texts such as year/3/5 are converted by getDateYYYmmDD_T_HHmmSS. A
                // ParseException here is caught by the inner try, so the time and remaining fields
                // below are still added.
                jObj.put("NewInDate", getDateYYYmmDD_T_HHmmSS((timeChangeRequestUIModel.fstInDateText)))
                jObj.put("NewOutDate", getDateYYYmmDD_T_HHmmSS((timeChangeRequestUIModel.fstOutDateText)))

                // An empty second date is sent as "1901-01-01T00:00:00", the same value
                // getTimeDetail() treats as an absent entry in the response.
                if(timeChangeRequestUIModel.sndInDateText=="") {
                    jObj.put("NewInDate2", "1901-01-01T00:00:00")
                }else{
                    jObj.put("NewInDate2", getDateYYYmmDD_T_HHmmSS((timeChangeRequestUIModel.sndInDateText)))
                }
                if(timeChangeRequestUIModel.sndOutDateText=="") {
                    jObj.put("NewOutDate2", "1901-01-01T00:00:00")
                }else{
                    jObj.put("NewOutDate2", getDateYYYmmDD_T_HHmmSS((timeChangeRequestUIModel.sndOutDateText)))
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Times go out as the picker or loaded text, with no conversion.
            jObj.put("NewInTime",timeChangeRequestUIModel.fstInTimeText)
            jObj.put("NewOutTime",timeChangeRequestUIModel.fstOutTimeText)

            // Both branches of this and the next if give the same result: an empty second time
            // stays an empty string, and a filled one is sent as is.
            if(timeChangeRequestUIModel.sndInTimeText=="") {
                jObj.put("NewInTime2","")
            }else{
                jObj.put("NewInTime2",timeChangeRequestUIModel.sndInTimeText)
            }
            if(timeChangeRequestUIModel.sndOutTimeText=="") {
                jObj.put("NewOutTime2","")
            }else{
                jObj.put("NewOutTime2",timeChangeRequestUIModel.sndOutTimeText)
            }
            // A null comment sends "". Otherwise the text is trimmed and every double quote is
            // removed, so a comment of  say "hi"  surrounded by spaces becomes say hi.
            jObj.put("Remarks", if(timeChangeRequestUIModel.comment!=null) timeChangeRequestUIModel.comment!!.trim().toString().replace("\"","") else  "")
            jObj.put("RequestType", "self")
            // JSONObject.NULL serializes as a JSON null, whereas putting a Kotlin null would
            // remove the key.
            jObj.put("RequestStatus", JSONObject.NULL)
            jObj.put("Deleted", false)
            jObj.put("Status", false)
            jObj.put("CreatedBy", 0)
            jObj.put("CreatedDate", "0001-01-01T00:00:00")
            jObj.put("UpdatedBy", 0)
            jObj.put("UpdatedDate", "0001-01-01T00:00:00")
            jObj.put("DeletedBy", 0)
            jObj.put("DeletedDate", "0001-01-01T00:00:00")
            // ModuleId 2 and ObjectId 44 match the 2 and 44 passed to
            // getTimeChangeRequestFormValidate below.
            jObj.put("ModuleId", 2)
            jObj.put("ObjectId", 44)
            jObj.put("Present", false)
            jObj.put("Expected", false)
            jObj.put("DayTypeCode", 0)
            jObj.put("Late", 0.0)
            jObj.put("LeaveAmount", 0.0)
            jObj.put("ShiftName", JSONObject.NULL)
            jObj.put("OsType", "android")

        }
        catch (e: JSONException){
            e.printStackTrace()
        }
        catch (ne: NumberFormatException){
            ne.printStackTrace()
        }
        formDataTemp=jObj
        // The form is sent Base64-encoded in the "formData" header
        val formData = jObj.toString().toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the Base64 output on one line; the default flag inserts line breaks, which
        // a header value cannot carry.
        base64formData= Base64.encodeToString(formData,Base64.NO_WRAP)

        // The header map is captured by the coroutine below, so it is built once here and reused
        // only by that request.
        val headerMap: MutableMap<String, String> = LinkedHashMap()
        headerMap.put("formData", base64formData)

        // The request is made only from onStateSuccess. Failure reports the token message and
        // re-enables the button, while sign-out only clears the cache and leaves the button
        // disabled.
        authSettings.checkAuthorizationService(object :AuthStateResultListener{
            override fun onStateSuccess() {

                // onStarted fires before the request begins, and exactly one outcome path follows,
                // except that the loop below can report several failures.
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        // The 2 and 44 here match ModuleId and ObjectId in the form. The trailing
                        // 0 and 1 are passed through unchanged.
                        val responseData= repository.getTimeChangeRequestFormValidate(headerMap,2,44,0,1)

                        // The cast assumes the repository returns a DefultObjectResponse; its data
                        // is turned back into text and parsed as a JSON object with a boolean
                        // "success".
                        val res=(responseData as DefultObjectResponse)
                        var jObject= JSONObject(res.data.toString())
                        if(jObject.getBoolean("success")){

                            // Validation only checks the form here. On success the listener
                            // receives the route key, the JSON string and the second-pair flag so
                            // it can carry the request further.
                            var dataMap= mutableMapOf<String,String>()
                            dataMap.put("api","timeChangeRequest")
                            dataMap.put("formData",formDataTemp.toString())
                            dataMap.put("is2nEnable",isSecondInOutEnabled.toString())
                            apiResultListener?.onSuccess(dataMap)
                        }
                        else{
                            timeChangeRequestUIModel.enable=true
                            // Each entry whose own "success" is false produces one onFailure(true,
                            // message) call, so two failing rules give two messages. An empty
                            // array gives a single onFailure(false, "").
                            val jArr=jObject.getJSONArray("actionStatuses")
                            if(jArr.length()>0) {
                                for (i in 0 until jArr.length()) {
                                    val resJObj = jArr.getJSONObject(i)
                                    val status = resJObj.getBoolean("success")
                                    if (!status) {
                                        apiResultListener?.onFailure(
                                            true,
                                            resJObj.getString("message")
                                        )
                                    }
                                }
                            }else{
                                apiResultListener?.onFailure(false, "")
                            }
                        }

                    } catch (e: ApiException) {
                        // Each of the four exception types ends the same way: the button comes
                        // back and a failure without a message is reported.
                        timeChangeRequestUIModel.enable=true
                        apiResultListener?.onFailure(false, "")
                    } catch (e: NoInternetException) {
                        timeChangeRequestUIModel.enable=true
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        timeChangeRequestUIModel.enable=true
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException) {
                        timeChangeRequestUIModel.enable=true
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            // Token refresh failed; the button is restored and the localized token message is
            // shown.
            override fun onStateFailure() {
                timeChangeRequestUIModel.enable=true
                apiResultListener?.onFailure(true,
                    context.resources.getString(R.string.token_refresh_failed))
            }

            // Sign-out clears the cached auth state; no listener is called and the button stays
            // disabled.
            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })

    }

    /**
     * Loads the stored attendance for one day and copies it into the form texts and Calendars;
     * selectedDate is the MM-dd-yyyy style text that init() builds.
     */
    fun getTimeDetail(selectedDate:String){

        authSettings.checkAuthorizationService(object :AuthStateResultListener{
            override fun onStateSuccess() {

                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        // The response is expected to hold an "attendance" object with raw
                        // date-time fields (inTime, outTime, inTime2, outTime2) and matching
                        // *String time texts.
                        val responseData= repository.getTimeDetailData(selectedDate)

                        val res=(responseData as DefultObjectResponse)
                        var jObject= JSONObject(res.data.toString())
                        var jAttendance=jObject.getJSONObject("attendance")

                        // The switch is on unless both second raw values are the placeholder.
                        // onCheckedChange runs here, before the texts below, so the second time
                        // texts it clears are then reassigned from the response anyway.
                        if(jAttendance.getString("inTime2")=="1901-01-01T00:00:00" && jAttendance.getString("outTime2")=="1901-01-01T00:00:00"){
                            timeChangeRequestUIModel.check=false
                            onCheckedChange(false)
                        }
                        else{
                            timeChangeRequestUIModel.check=true
                            onCheckedChange(true)
                        }

                        // Each time text is shown as received and also parsed into its Calendar,
                        // so the time pickers open at the loaded value. A text that the HH:mm
                        // format cannot parse throws ParseException, which none of the catches
                        // below handle.
                        timeChangeRequestUIModel.fstInTimeText=jAttendance.getString("inTimeString")
                        val inputFormat = getTimeFormaHHMM()
                        var tempInTime: Date? = null
                        tempInTime = inputFormat!!.parse(jAttendance.getString("inTimeString"))
                        calfstInTime.time=tempInTime
                        timeChangeRequestUIModel.fstOutTimeText=jAttendance.getString("outTimeString")
                        val inputFormat1 = getTimeFormaHHMM()
                        var tempOutTime: Date? = null
                        tempOutTime = inputFormat1!!.parse(jAttendance.getString("outTimeString"))
                        calfstOutTime.time=tempOutTime
                        timeChangeRequestUIModel.sndInTimeText=jAttendance.getString("inTime2String")
                        val inputFormat2 = getTimeFormaHHMM()
                        var tempSndInTime: Date? = null
                        tempSndInTime = inputFormat2!!.parse(jAttendance.getString("inTime2String"))
                        calsndInTime.time=tempSndInTime
                        timeChangeRequestUIModel.sndOutTimeText=jAttendance.getString("outTime2String")
                        val inputFormat3 = getTimeFormaHHMM()
                        var tempSndOutTime: Date? = null
                        tempSndOutTime = inputFormat3!!.parse(jAttendance.getString("outTime2String"))
                        calsndOutTime.time=tempSndOutTime

                        // A real in date is reduced by getYYYYMMddddTHH to the picker's date text
                        // and parsed into calfstInDate.
                        if(jAttendance.getString("inTime")!="1901-01-01T00:00:00"){
                            timeChangeRequestUIModel.fstInDateText= getYYYYMMddddTHH(jAttendance.getString("inTime"))
                            val inputFormat4 = getDateFormatYYYYMMDD()
                            var tDate: Date? = null
                            tDate = inputFormat4!!.parse( getYYYYMMddddTHH(jAttendance.getString("inTime"))!!)
                            calfstInDate.time=tDate
                        }
                        else{
                            // With the placeholder value, the first date falls back to the
                            // timesheet day that init() put in timeLogDateText, and calfstInDate
                            // keeps its earlier value.
                            timeChangeRequestUIModel.fstInDateText=timeChangeRequestUIModel.timeLogDateText
                        }
                        if(jAttendance.getString("outTime")!="1901-01-01T00:00:00"){
                            timeChangeRequestUIModel.fstOutDateText= getYYYYMMddddTHH(jAttendance.getString("outTime"))
                            val inputFormat4 = getDateFormatYYYYMMDD()
                            var tDate: Date? = null
                            tDate = inputFormat4!!.parse( getYYYYMMddddTHH(jAttendance.getString("outTime"))!!)
                            calfstOutDate.time=tDate
                        }
                        else{
                            timeChangeRequestUIModel.fstOutDateText=timeChangeRequestUIModel.timeLogDateText
                        }
                        // Second-pair dates have no fallback: the placeholder leaves their texts
                        // empty, which formValidate() turns back into the placeholder when
                        // sending.
                        if(jAttendance.getString("inTime2")!="1901-01-01T00:00:00"){
                            timeChangeRequestUIModel.sndInDateText= getYYYYMMddddTHH(jAttendance.getString("inTime2"))
                            val inputFormat4 = getDateFormatYYYYMMDD()
                            var tDate: Date? = null
                            tDate = inputFormat4!!.parse( getYYYYMMddddTHH(jAttendance.getString("inTime2"))!!)
                            calsndInDate.time=tDate
                        }
                        else{
                            timeChangeRequestUIModel.sndInDateText=""
                        }
                        if(jAttendance.getString("outTime2")!="1901-01-01T00:00:00"){
                            timeChangeRequestUIModel.sndOutDateText= getYYYYMMddddTHH(jAttendance.getString("outTime2"))
                            val inputFormat4 = getDateFormatYYYYMMDD()
                            var tDate: Date? = null
                            tDate = inputFormat4!!.parse( getYYYYMMddddTHH(jAttendance.getString("outTime2"))!!)
                            calsndOutDate.time=tDate
                        }
                        else{
                            timeChangeRequestUIModel.sndOutDateText=""
                        }
                        // Success is reported with an empty map, unlike the save path, which adds
                        // an "api" entry.
                        setUI()
                        var dataMap= mutableMapOf<String,String>()
                        apiResultListener?.onSuccess(dataMap)

                    } catch (e: ApiException) {
                        // These failures do not touch enable, since loading does not disable the
                        // button.
                        apiResultListener?.onFailure(false, "")
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            // Same token-failure message as on save, without changing enable.
            override fun onStateFailure() {
                apiResultListener?.onFailure(true,
                    context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })

    }
    fun setUI(){

    }

    /**
     * Entry point after timeSheetItemModel is set. It fills the summary of the original entry,
     * resets the form state, and then starts getTimeDetail() for that day.
     */
    fun init(){
        timeChangeRequestUIModel.fstInOutItemShow=true
        timeChangeRequestUIModel.sndInOutItemShow=false
        // Day-of-week and day-of-month for the header, both derived from the first in date.
        timeChangeRequestUIModel.monthtext=getEE(timeSheetItemModel!!.fstInDate)
        timeChangeRequestUIModel.month=getDD(timeSheetItemModel!!.fstInDate)
        timeChangeRequestUIModel.topintimetext=getTimeFormaHHMMAM(timeSheetItemModel!!.fstInTime)
        timeChangeRequestUIModel.topouttimetext=getTimeFormaHHMMAM(timeSheetItemModel!!.fstOutTime)
        // For a night shift the first pair's in and out dates are shown too, because they can fall
        // on different days.
        if(timeSheetItemModel!!.isFstNightShift){
            timeChangeRequestUIModel.topindatetext= getYYYYMMddddTHH(timeSheetItemModel!!.fstInDate)
            timeChangeRequestUIModel.topoutdatetext= getYYYYMMddddTHH(timeSheetItemModel!!.fstOutDate)
            timeChangeRequestUIModel.topInOutDateItemShow=true
        }
        // "1901-01-01T00:00:00" marks an empty second in/out entry
        if(timeSheetItemModel!!.sndInTime=="1901-01-01T00:00:00" && timeSheetItemModel!!.sndOutTime=="1901-01-01T00:00:00"){
            // This also hides the date row even when the night-shift branch above just turned it
            // on, so the dates show only when a second pair exists.
            timeChangeRequestUIModel.topSndInOutItemShow=false
            timeChangeRequestUIModel.topInOutDateItemShow=false
        }
        else{
            timeChangeRequestUIModel.topSndInOutItemShow=true
            timeChangeRequestUIModel.topsndintimetext=getTimeFormaHHMMAM(timeSheetItemModel!!.sndInTime)
            timeChangeRequestUIModel.topsndouttimetext=getTimeFormaHHMMAM(timeSheetItemModel!!.sndOutTime)
            if(timeSheetItemModel!!.isFstNightShift){
                timeChangeRequestUIModel.topsndindatetext= getYYYYMMddddTHH(timeSheetItemModel!!.sndInDate)
                timeChangeRequestUIModel.topsndoutdatetext= getYYYYMMddddTHH(timeSheetItemModel!!.sndOutDate)
                timeChangeRequestUIModel.topInOutDateItemShow=true
            }
        }
        // Shift and comment start empty, so Remarks is sent as "" unless the user types something.
        timeChangeRequestUIModel.shift=""
        timeChangeRequestUIModel.comment=""

        // Must be set before getTimeDetail() runs, because that call uses timeLogDateText as the
        // fallback first in and out date.
        timeChangeRequestUIModel.timeLogDateText= getYYYYMMddddTHH(timeSheetItemModel!!.fstInDate)
        val inputFormat = getDateFormatYYYYMMDD()
        val staDate = inputFormat!!.parse( getYYYYMMddddTHH(timeSheetItemModel!!.fstInDate)!!) as Date
        caltimeLogDate.time=staDate
        timeChangeRequestUIModel.enable=true
        // The day is reformatted with getMMddyyyy because the detail request takes that form
        // rather than the raw entry date.
        getTimeDetail(getMMddyyyy(timeSheetItemModel!!.fstInDate)!!)


    }

}
