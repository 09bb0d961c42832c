/*
 * Backs a prior-overtime request form. Date and time pickers write their picks into a shared UI
 * model, and each pick recomputes the requested duration with getDiffTime. That duration is kept
 * both as an "HH:mm" string and as decimal hours. The request button disables itself and calls
 * validate, which rejects a zero duration; otherwise formValidate builds a JSON payload, sends it
 * Base64-encoded as a header once authorization succeeds, and reports the outcome through
 * apiResultListener. init must run before any picker, because the callbacks parse the model's date
 * and time text fields together.
 */
package com.obladex.hcmv3.attendance.ui.model

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.util.Base64
import android.view.View

import androidx.lifecycle.ViewModel

import com.obladex.hcmv3.attendance.R
import com.obladex.hcmv3.attendance.data.repositories.TimeSheetRepository
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CallBackListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.get2DigitTime
import com.obladex.hcmv3.common.utils.getDateFormatYYYYMMDD
import com.obladex.hcmv3.common.utils.getDateFormatYYYYMMDDHHMM
import com.obladex.hcmv3.common.utils.getDateYYYmmDD_T_HHmmSS
import com.obladex.hcmv3.common.utils.getTimeFormaHHMM

import java.util.Calendar
import java.util.Date

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PriorOverTimeRequestViewMobel(
    val repository: TimeSheetRepository,
    val authSettings: AuthSettings,
    val context: Context,
    private val authDataHandler: AuthDataHandler
) : ViewModel(){

    /**
     * Listeners are assigned by the screen. apiResultListener is called null-safely, while
     * customToastListener is dereferenced with !! in validate and so must be set before a
     * zero-duration submit.
     */
    var apiResultListener: ApiResultListener? = null
    var customToastListener: CustomToastListener? = null
    var callBackListener: CallBackListener? = null
    /**
     * The single holder of form values: init and the picker callbacks write it, and getDiffTime,
     * validate and formValidate read it.
     */
    val priorOverTimeRequestUIModel:PriorOverTimeRequestUIModel = PriorOverTimeRequestUIModel()
    private var base64formData:String = ""
    /**
     * Keeps the last built payload so the success path can forward it to the listener as the
     * "formData" entry.
     */
    var formDataTemp: JSONObject?=null
    /**
     * These calendars only preset the dialogs to the last pick; durations are computed from the
     * text fields, not from them.
     */
    private val calFromDate: Calendar = Calendar.getInstance()
    private val calToDate: Calendar = Calendar.getInstance()
    private val calFromTime: Calendar = Calendar.getInstance()
    private val calToTime: Calendar = Calendar.getInstance()

    /**
     * Choosing a from date also resets the to date to the same day, so every new range starts
     * within a single day.
     */
    fun onFromDateClick(viewItem:View){
        val year = calFromDate[Calendar.YEAR]
        val month = calFromDate[Calendar.MONTH]
        val day = calFromDate[Calendar.DAY_OF_MONTH]
        val datepickerdialog = DatePickerDialog(viewItem.context,
            { view, year, monthOfYear, dayOfMonth ->
                val selectedD= "$year/${monthOfYear + 1}/$dayOfMonth"
                // DatePicker months are zero-based, hence the +1: monthOfYear 2 becomes "3" in the
                // unpadded "year/3/day" string. The !! throws if parsing yields null.
                val staDate = getDateFormatYYYYMMDD()!!.parse(selectedD)!!
                priorOverTimeRequestUIModel.fromDateText=selectedD
                calFromDate.setTime(staDate)
                priorOverTimeRequestUIModel.toDateText=selectedD
                calToDate.setTime(staDate)
                // Each picker rebuilds both full date-time strings from the model, so the duration
                // always reflects all four current fields.
                getDiffTime(
                    getDateFormatYYYYMMDDHHMM()!!.parse(priorOverTimeRequestUIModel.fromDateText+" "+priorOverTimeRequestUIModel.pFromTimeText),
                    getDateFormatYYYYMMDDHHMM()!!.parse(priorOverTimeRequestUIModel.toDateText+" "+priorOverTimeRequestUIModel.pToTimeText)
                )
            }, year, month, day
        )
        datepickerdialog!!.show()
    }

    /**
     * Picking a from time sets the to time to the same value, which makes the duration equal to
     * whatever gap the two dates alone give.
     */
    fun onPFromTimeClick(viewHr:View){
        val hour = calFromTime[Calendar.HOUR_OF_DAY]
        val minuteLast = calFromTime[Calendar.MINUTE]
        TimePickerDialog(viewHr.context, { view, hourOfDay, minute ->
            val tempTime = getTimeFormaHHMM()!!.parse(get2DigitTime(hourOfDay,minute)!!)!!
            calFromTime.time=tempTime
            priorOverTimeRequestUIModel.pFromTimeText=get2DigitTime(hourOfDay,minute)
            priorOverTimeRequestUIModel.pToTimeText=get2DigitTime(hourOfDay,minute)
            getDiffTime(
                getDateFormatYYYYMMDDHHMM()!!.parse(priorOverTimeRequestUIModel.fromDateText+" "+priorOverTimeRequestUIModel.pFromTimeText),
                getDateFormatYYYYMMDDHHMM()!!.parse(priorOverTimeRequestUIModel.toDateText+" "+priorOverTimeRequestUIModel.pToTimeText)
            )
        }, hour, minuteLast, true).show()
    }

    /**
     * Unlike the from-date picker, this changes only the to date and leaves the from date as it
     * is.
     */
    fun onToDateClick(viewItem:View){
        val year = calToDate[Calendar.YEAR]
        val month = calToDate[Calendar.MONTH]
        val day = calToDate[Calendar.DAY_OF_MONTH]
        val datepickerdialog = DatePickerDialog(viewItem.context,
            { view, year, monthOfYear, dayOfMonth ->
                val selectedD= "$year/${monthOfYear + 1}/$dayOfMonth"
                val staDate = getDateFormatYYYYMMDD()!!.parse(selectedD)!!
                priorOverTimeRequestUIModel.toDateText=selectedD
                calToDate.setTime(staDate)
                getDiffTime(
                    getDateFormatYYYYMMDDHHMM()!!.parse(priorOverTimeRequestUIModel.fromDateText+" "+priorOverTimeRequestUIModel.pFromTimeText),
                    getDateFormatYYYYMMDDHHMM()!!.parse(priorOverTimeRequestUIModel.toDateText+" "+priorOverTimeRequestUIModel.pToTimeText)
                )
            }, year, month, day
        )
        datepickerdialog!!.show()
    }

    /**
     * Changes only the to time, so the from time set earlier is kept.
     */
    fun onPToTimeClick(viewHr:View){
        val hour = calToTime[Calendar.HOUR_OF_DAY]
        val minuteLast = calToTime[Calendar.MINUTE]
        TimePickerDialog(viewHr.context, { view, hourOfDay, minute ->
            val tempTime = getTimeFormaHHMM()!!.parse(get2DigitTime(hourOfDay,minute)!!)!!
            priorOverTimeRequestUIModel.pToTimeText=get2DigitTime(hourOfDay,minute)
            calToTime.time=tempTime
            getDiffTime(
                getDateFormatYYYYMMDDHHMM()!!.parse(priorOverTimeRequestUIModel.fromDateText+" "+priorOverTimeRequestUIModel.pFromTimeText),
                getDateFormatYYYYMMDDHHMM()!!.parse(priorOverTimeRequestUIModel.toDateText+" "+priorOverTimeRequestUIModel.pToTimeText)
            )
        }, hour, minuteLast, true).show()
    }

    /**
     * The button is disabled before validation to prevent a second submit; the rejection and
     * failure paths turn it back on.
     */
    fun onRequestBtnClick(view:View){
        priorOverTimeRequestUIModel.enable=false
        validate()
    }



    /**
     * Decimal hours sent as "Hours", alongside the "HH:mm" string sent as "HourString".
     */
    private var totalHours:Double=0.0
    /**
     * Worked example: 09:00 to 11:30 on the same day gives 9,000,000 ms, which is 2 hours with a
     * 1,800,000 ms remainder, which is 30 minutes; the result is "02:30" and totalHours 2.5. Days
     * are not split off, so 26 hours shows as "26:00", and seconds are dropped. A reversed range
     * yields "00:00" and 0.0.
     */
    private fun getDiffTime( fromDate:Date,toDate: Date) {
        if (!fromDate.after(toDate)){
            var different: Long = toDate.time - fromDate.time
            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24
            val elapsedHours = different / hoursInMilli
            different %= hoursInMilli
            val elapsedMinutes = different / minutesInMilli
            different %= minutesInMilli
            val elapsedSeconds = different / secondsInMilli
            priorOverTimeRequestUIModel.hours=String.format("%02d",elapsedHours)+":"+String.format("%02d",elapsedMinutes)
            // Minutes become a fraction of an hour, for example 45 minutes adds 0.75.
            totalHours=(elapsedHours.toString().toDouble()+elapsedMinutes.toString().toDouble()/60)
        }else{
            priorOverTimeRequestUIModel.hours="00:00"
            totalHours=0.0
        }
    }

    fun validate(){

        // "00:00" covers equal, reversed and sub-minute ranges alike, since getDiffTime produces
        // that string for all of them.
        if (priorOverTimeRequestUIModel.hours=="00:00"){
            priorOverTimeRequestUIModel.enable=true
            customToastListener!!.onDisplayMessage("e",context.resources.getString(R.string.prior_overtime_validation_error_message))
            return
        }

        formValidate()

    }

    /**
     * Builds the request payload, encodes it into a header, and submits it for server-side
     * validation.
     */
    private fun formValidate(){

        val jObj = JSONObject()
        var remarks=""
        try {
            // The payload's ModuleId and ObjectId, 2 and 45, are passed again as arguments to the
            // repository call below.
            jObj.put("PriorOverTimeId", 0)
            jObj.put("RequestId", 0)
            jObj.put("EmployeeCode", 0)
            jObj.put("Date", getDateYYYmmDD_T_HHmmSS(priorOverTimeRequestUIModel.fromDateText))
            jObj.put("OverTimeFrom", priorOverTimeRequestUIModel.pFromTimeText)
            jObj.put("ToDate", getDateYYYmmDD_T_HHmmSS(priorOverTimeRequestUIModel.toDateText))
            jObj.put("OverTimeTo",priorOverTimeRequestUIModel.pToTimeText)
            jObj.put("Hours",totalHours)
            jObj.put("HourString",priorOverTimeRequestUIModel.hours)
            jObj.put("ApprovedFromTime","00:00")
            jObj.put("ApprovedToTime","00:00")
            jObj.put("ApprovedHours",0.00)
            jObj.put("ApprovedHourString","")
            // Remarks are trimmed and stripped of double quotes; they stay empty when the reason
            // is null.
            priorOverTimeRequestUIModel.reason?.let {
                remarks=it.trim().replace("\"","")
            }
            jObj.put("Remarks", remarks)
            // With org.json, putting null removes the key, so "RequestStatus" is absent from the
            // serialized payload.
            jObj.put("RequestStatus",null)
            jObj.put("ModuleId", 2)
            jObj.put("ObjectId", 45)
        } catch (e: JSONException) {
            e.printStackTrace()
        }catch (ne:NumberFormatException){
            ne.printStackTrace()
        }
        formDataTemp = jObj
        // Encoded as UTF-8 bytes with NO_WRAP so the header value contains no line breaks.
        val formDataByte = jObj.toString().toByteArray(charset("UTF-8"))
        base64formData= Base64.encodeToString(formDataByte, Base64.NO_WRAP)
        val headerMap = mutableMapOf<String, String>()
        headerMap["formData"] = base64formData

        // The request is sent only from onStateSuccess, after the authorization check passes.
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        val response = repository.getPriorOverTimeRequestFormValidate(headerMap, 2,45,0,1)
                        response.let {
                            // The response data is reparsed as JSON, and its "success" flag picks
                            // the branch.
                            val jObject= JSONObject(response.data.toString())
                            if (jObject.getBoolean("success")){
                                val dataMap = mutableMapOf<String, String>()
                                dataMap["api"] = "priorOverTimeRequest"
                                dataMap["formData"] = formDataTemp.toString()
                                apiResultListener?.onSuccess(dataMap)
                            }else{
                                priorOverTimeRequestUIModel.enable=true
                                // Each failed entry in actionStatuses triggers its own onFailure
                                // call with its message, so the listener may be called several
                                // times. An empty array gives one generic failure instead.
                                val jArr:JSONArray=jObject.getJSONArray("actionStatuses")
                                if (jArr.length()>0){
                                    for (i in 0 until jArr.length()){
                                        val resJObj =jArr.getJSONObject(i)
                                        if (!resJObj.getBoolean("success")){
                                            apiResultListener?.onFailure(true,resJObj.getString("message"))
                                        }
                                    }
                                }else{
                                    apiResultListener?.onFailure(false,"")
                                }
                            }
                        }
                    } catch (e: ApiException) {
                        priorOverTimeRequestUIModel.enable=true
                        apiResultListener?.onFailure(false, "")
                    } catch (e: NoInternetException) {
                        priorOverTimeRequestUIModel.enable=true
                        apiResultListener?.onFailure(false, "")
                    }catch (e: HTTPRequestException){
                        priorOverTimeRequestUIModel.enable=true
                        apiResultListener?.onFailure(false, "")
                    }catch (e: ApiNocontentException){
                        priorOverTimeRequestUIModel.enable=true
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            // A failed token refresh re-enables the button and shows the token_refresh_failed
            // string.
            override fun onStateFailure() {
                priorOverTimeRequestUIModel.enable=true
                apiResultListener?.onFailure(true,context.resources.getString(R.string.token_refresh_failed))
            }

            // Sign-out only clears the auth cache; the button's enable flag is not restored here.
            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })

    }

    /**
     * Seeds the date fields from the calendars, which hold the time the ViewModel was created, and
     * zeroes the times and duration. This way, combining the text fields in the picker callbacks
     * always parses.
     */
    fun init(){
        priorOverTimeRequestUIModel.enable=true
        priorOverTimeRequestUIModel.fromDateText = getDateFormatYYYYMMDD()!!.format(calFromDate.time)
        priorOverTimeRequestUIModel.toDateText = getDateFormatYYYYMMDD()!!.format(calToDate.time)
        priorOverTimeRequestUIModel.pFromTimeText = "00:00"
        priorOverTimeRequestUIModel.pToTimeText = "00:00"
        priorOverTimeRequestUIModel.hours = "00:00"
        totalHours=0.0
    }

}
