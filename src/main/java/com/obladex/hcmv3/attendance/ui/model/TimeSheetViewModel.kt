/*
 * Backs the attendance time sheet screen: it builds the year and month choices for the pickers and
 * loads one month's time sheet rows from the repository into a RecyclerView adapter.
 * fetchTimeSheetItems first goes through the authorization check. Only on success does it call
 * onStarted, run the request inside Coroutines.main, parse the JSON array into TimeSheetItemModel
 * rows and hand them to timesheetItemRecyclerAdapter. The shared timeSheetItemList is refilled in
 * place on each load, and timeSheetUIModel's show flag tells the view whether to show the empty
 * state. Results and errors go out only through the optional apiResultListener.
 */
package com.obladex.hcmv3.attendance.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel

import com.obladex.hcmv3.attendance.R
import com.obladex.hcmv3.attendance.data.repositories.TimeSheetRepository
import com.obladex.hcmv3.attendance.ui.adapter.AttendanceMonthListRecyclerAdapter
import com.obladex.hcmv3.attendance.ui.adapter.AttendanceYearListRecyclerAdapter
import com.obladex.hcmv3.attendance.ui.adapter.TimeSheetItemRecyclerAdapter
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.utils.getCurrentYear

import org.json.JSONArray

/**
 * The context is kept for the view model's whole lifetime and is used by the three adapters and by
 * the string and string-array lookups.
 */
class TimeSheetViewModel(
    internal val repository: TimeSheetRepository,
    internal val authSettings: AuthSettings,
    internal val context: Context,
    private val authDataHandler: AuthDataHandler
    ) : ViewModel() {

    /**
     * Optional callback; every notification uses a safe call, so with no listener set, results and
     * errors are dropped silently.
     */
    var apiResultListener: ApiResultListener? = null

    var selectedLeaveYear: Int = 0
    var selectedLeaveMonth: Int = 0

    /**
     * Each adapter is created once per view model and reused across loads; fetchTimeSheetItems
     * only ever refreshes timesheetItemRecyclerAdapter.
     */
    val yearListRecyclerAdapter = AttendanceYearListRecyclerAdapter(context)
    val monthListRecyclerAdapter = AttendanceMonthListRecyclerAdapter(context)
    val timesheetItemRecyclerAdapter = TimeSheetItemRecyclerAdapter(context)

    /**
     * Backing list of parsed rows; each successful or no-content load clears and refills it in
     * place rather than replacing it, so the adapter keeps holding this same instance.
     */
    internal val timeSheetItemList = ArrayList<TimeSheetItemModel?>()

    val timeSheetUIModel = TimeSheetUIModel()

    /**
     * Returns the current year and the two before it as strings, oldest first: for a current year
     * Y the loop gives Y-2, Y-1, Y.
     */
    fun fetchYears(): ArrayList<String> {

        val yearsList = ArrayList<String>()

        val yTemp = getCurrentYear()!!

        for (i in 0..2) {
            val aTemp = ((yTemp - 2) + i).toString()
            yearsList.add(aTemp)
        }
        return yearsList
    }

    fun fetchMonths(): ArrayList<String> {

        val monthsList = ArrayList<String>()

        // The loop reads indices 0 to 11, so the time_sheet_months resource must have at least
        // twelve entries; any entries beyond the twelfth are ignored.
        val array = context.resources.getStringArray(R.array.time_sheet_months)

        for (i in 0..11) {
            monthsList.add(array[i])
        }
        return monthsList
    }

    fun fetchTimeSheetItems(leaveYear: Int, leaveMonth: Int) {

        // Nothing below runs until the authorization check reports one of its three states; only
        // onStateSuccess starts the network call.
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {

                // onStarted fires before the coroutine is launched, so the caller sees the start
                // even if the request fails straight away.
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        /// Network Operation
                        val response =
                            repository.getTimeSheetItems(leaveYear, leaveMonth) as DefultArrayResponse

                        // The list is cleared only after a response arrives, so a request that
                        // throws leaves the previous month's rows in place, except in the
                        // no-content case below.
                        timeSheetItemList.clear()

                        val jsonArray = JSONArray(response.data.toString())

                        for (i in 0 until jsonArray.length()) {

                            val jObject = jsonArray.getJSONObject(i)

                            // Every key here is read with a throwing getter, so each element must
                            // carry attendanceCode, shiftCode and both nested in/out objects with
                            // all seven of their fields.
                            val attendanceCode = jObject.getInt("attendanceCode")
                            val shiftCode = jObject.getInt("shiftCode")

                            val jObjectFst = jObject.getJSONObject("fitstInOut")
                            val fstInDate = jObjectFst.getString("inDate")
                            val fstInTime = jObjectFst.getString("inTime")
                            val fstInLocation = jObjectFst.getString("inLocation")
                            val fstOutDate = jObjectFst.getString("outDate")
                            val fstOutTime = jObjectFst.getString("outTime")
                            val fstOutLocation = jObjectFst.getString("outLocation")
                            val isFstNightShit = jObjectFst.getBoolean("isNightShit")

                            val jObjectSnd = jObject.getJSONObject("secondInOut")
                            val sndInDate = jObjectSnd.getString("inDate")
                            val sndInTime = jObjectSnd.getString("inTime")
                            val sndInLocation = jObjectSnd.getString("inLocation")
                            val sndOutDate = jObjectSnd.getString("outDate")
                            val sndOutTime = jObjectSnd.getString("outTime")
                            val sndOutLocation = jObjectSnd.getString("outLocation")
                            val isSndNightShit = jObjectSnd.getBoolean("isNightShit")

                            // A row is type 2 when either pair has a non-empty in-location and
                            // type 1 otherwise; for example, an empty fstInLocation with
                            // sndInLocation "Gate A" gives 2.
                            val itemType = if (fstInLocation != "")
                                2
                            else if (sndInLocation != "")
                                2
                            else
                                1

                            val enuTimeSheetItemResponse = TimeSheetItemModel(
                                itemType, attendanceCode, shiftCode,
                                fstInDate, fstInTime, fstInLocation, fstOutDate,
                                fstOutTime, fstOutLocation, sndInDate, sndInTime,
                                sndInLocation, sndOutDate, sndOutTime, sndOutLocation,
                                isFstNightShit, isSndNightShit
                            )

                            timeSheetItemList.add(enuTimeSheetItemResponse)
                        }
                        // The adapter is given the same shared list instance after all rows are
                        // added.
                        timesheetItemRecyclerAdapter.setTimeSheetList(timeSheetItemList, context)

                        // This runs once after parsing, so an empty array sets the empty-state
                        // flag and a non-empty array clears it.
                        timeSheetUIModel.setShow(timeSheetItemList.size <= 0)

                        // The listener receives only this one-entry map; the parsed rows are
                        // reached through the adapter and timeSheetItemList, not through the
                        // callback.
                        val dataMap: MutableMap<String, String> =
                            mutableMapOf("api" to "getTimeSheetItems")
                        apiResultListener?.onSuccess(dataMap)

                    } catch (e: ApiException) {
                        // API, connectivity and HTTP errors all report a non-auth failure with an
                        // empty message, and they leave the list and the empty-state flag as they
                        // were.
                        apiResultListener?.onFailure(false, "")
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException) {

                        // No content is treated as an empty month: the list and adapter are
                        // emptied and the empty state is shown, and the failure is still reported
                        // afterwards.
                        timeSheetItemList.clear()
                        timesheetItemRecyclerAdapter.setTimeSheetList(timeSheetItemList, context)
                        timeSheetUIModel.setShow(true)

                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            override fun onStateFailure() {
                // Only this path passes true as the first argument, with the token_refresh_failed
                // string as the message.
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                // Sign-out clears state through cashClear and notifies no listener, so onStarted,
                // onSuccess and onFailure are all skipped.
                authSettings.cashClear()
            }
        })
    }
}
