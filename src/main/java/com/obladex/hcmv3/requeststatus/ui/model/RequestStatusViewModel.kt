/*
 * Drives the request-status screen: it keeps a date-range filter, fills the adapter and the type
 * label, and opens date pickers. Each date is held twice: as a "year/month/day" string in
 * requestStatusUIModel for the bound views, and converted by getMMDDYYYY in fromDate and toDate.
 * init sets the range from one month ago to today, then getRequestStatusObjectsItems fills the
 * type list and calls getRequestStatusItems, which gives the rows to the adapter. The pickers also
 * write their choice into calfromDate or caltoDate, so the next dialog opens on the last picked
 * date.
 */
package com.obladex.hcmv3.requeststatus.ui.model

import android.app.DatePickerDialog
import android.content.Context
import android.view.View

import androidx.lifecycle.ViewModel

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.utils.getCurrentDate
import com.obladex.hcmv3.common.utils.getDateFormatYYYYMMDD
import com.obladex.hcmv3.common.utils.getMMDDYYYY
import com.obladex.hcmv3.requeststatus.data.repositories.RequestStatusRepository
import com.obladex.hcmv3.requeststatus.ui.adapter.RequestStatusRecycleAdapter

import java.util.Calendar
import java.util.Date

class RequestStatusViewModel internal constructor(
        private val repository: RequestStatusRepository,
        private val authSettings: AuthSettings,
        private val context: Context,
        private val authDataHandler: AuthDataHandler) : ViewModel() {

    var objectId = 0
    var apiResultListener: ApiResultListener? = null
    val requestStatusRecycleAdapter = RequestStatusRecycleAdapter(context)
    val requestStatusUIModel = RequestStatusUIModel()
    /**
     * These lists are only appended to and never cleared, so each call to init adds seven more
     * entries to each list.
     */
    private var listOfRequestStatus = arrayListOf<RequestStatusModel>()
    private var listOfRequestStatusObjects = arrayListOf<RequestStatusObjectsModel>()
    val moduleId = 2

    var fromDate: String =  ""
    var toDate: String = ""

    /**
     * Both calendars start at the current time, so before the user picks a date each dialog opens
     * on today, even though init sets the start of the range a month back.
     */
    private val calfromDate: Calendar = Calendar.getInstance()
    private val caltoDate: Calendar = Calendar.getInstance()

    fun onTypeBackButtonClick(view: View){

    }
    fun onTypeForwardButtonClick(view: View){

    }
    fun onFromDateClick(viewItem: View) {

        val year = calfromDate.get(Calendar.YEAR)
        val month = calfromDate.get(Calendar.MONTH)
        val day = calfromDate.get(Calendar.DAY_OF_MONTH)

        // The listener's year, month and day shadow the outer values; monthOfYear is zero-based,
        // so month 2 and day 5 in year Y give "Y/3/5" with no zero padding.
        val datePickerDialog = DatePickerDialog(viewItem.context, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val selectedD = "$year" + "/" + (monthOfYear.plus(1)) + "/" + dayOfMonth
            val dateFormatYYYYMMDD = getDateFormatYYYYMMDD()!!
            // The !! throws if getDateFormatYYYYMMDD returns null, and parse throws ParseException
            // if selectedD does not match that format.
            val staDate = dateFormatYYYYMMDD.parse(selectedD) as Date
            requestStatusUIModel.fromDate = selectedD
            // Storing the parsed date makes the next from-date dialog open on this choice.
            calfromDate.time = staDate
            fromDate = getMMDDYYYY(selectedD)!!
        }, year, month, day)
        datePickerDialog.show()
    }

    fun onToDateClick(viewItem: View) {
        val year = caltoDate.get(Calendar.YEAR)
        val month = caltoDate.get(Calendar.MONTH)
        val day = caltoDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(viewItem.context, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val selectedD = "$year"+"/"+(monthOfYear.plus(1))+"/"+dayOfMonth
            val dateFormatYYYYMMDD = getDateFormatYYYYMMDD()!!
            // Same steps as the start date, but they write toDate, caltoDate and the UI model's
            // toDate.
            val staDate = dateFormatYYYYMMDD.parse(selectedD) as Date
            requestStatusUIModel.toDate = selectedD
            caltoDate.time = staDate
            toDate = getMMDDYYYY(selectedD)!!
        }, year, month, day)
        datePickerDialog.show()

    }

    // Fills the list with placeholder entries and hands it to the adapter
    fun getRequestStatusItems(){
        // One instance is added seven times, so all rows share the same object with zero ids and
        // empty strings.
        val reqStatusModel = RequestStatusModel(0,0,"","","","")

        listOfRequestStatus.add(reqStatusModel)
        listOfRequestStatus.add(reqStatusModel)
        listOfRequestStatus.add(reqStatusModel)
        listOfRequestStatus.add(reqStatusModel)
        listOfRequestStatus.add(reqStatusModel)
        listOfRequestStatus.add(reqStatusModel)
        listOfRequestStatus.add(reqStatusModel)

        // The adapter then holds this same list, and notifyDataSetChanged inside the call rebinds
        // every row.
        requestStatusRecycleAdapter.setRequestStatusList(listOfRequestStatus,context)

    }

    // Fills the object list with placeholder entries and shows the first one as the type
    fun getRequestStatusObjectsItems(){
        val reqStatusModel = RequestStatusObjectsModel(0,0,"Time Change Request")

        listOfRequestStatusObjects.add(reqStatusModel)
        listOfRequestStatusObjects.add(reqStatusModel)
        listOfRequestStatusObjects.add(reqStatusModel)
        listOfRequestStatusObjects.add(reqStatusModel)
        listOfRequestStatusObjects.add(reqStatusModel)
        listOfRequestStatusObjects.add(reqStatusModel)
        listOfRequestStatusObjects.add(reqStatusModel)

        // Index 0 exists because seven entries were added just above.
        requestStatusUIModel.type = listOfRequestStatusObjects[0].objectName
        // Row loading follows here, so this call fills both the type label and the adapter.
        getRequestStatusItems()
    }

    fun init() {
        val calBeforeAMonth = Calendar.getInstance() //get the current date
        // Calendar.add clamps the day when the previous month is shorter: from the 31st of a month
        // that follows a 30-day month, the result is the 30th.
        calBeforeAMonth.add(Calendar.MONTH, -1) // substract 1 month

        val dateFormatYYYYMMDD = getDateFormatYYYYMMDD()!!
        // The month-back date is formatted with the shared pattern and then converted by
        // getMMDDYYYY for fromDate.
        fromDate =  getMMDDYYYY( dateFormatYYYYMMDD.format(calBeforeAMonth.time))!!
        toDate = getMMDDYYYY(getCurrentDate())!!

        val dateFormatYYYYMMDDAdapter = getDateFormatYYYYMMDD()!!
        // The UI model gets the unconverted formatted string, which matches the "year/month/day"
        // form the pickers write.
        requestStatusUIModel.fromDate = dateFormatYYYYMMDDAdapter.format(calBeforeAMonth.time)
        requestStatusUIModel.toDate = getCurrentDate()

        // Called last, after both date forms are set, so the list loads with the default range
        // already in place.
        getRequestStatusObjectsItems()
    }

}
