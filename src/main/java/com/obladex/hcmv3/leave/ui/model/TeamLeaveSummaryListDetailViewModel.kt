/*
 * Fetches leave allocations for an employee ID and year, and builds the three-year list for the
 * year selector. fetchLeaveTypes asks AuthSettings to check authorization first. Only on success
 * does it report onStarted, call the repository inside Coroutines.main, rebuild
 * listOfLeaveAllocationType from the JSON array reply and report through apiResultListener. The
 * list is cleared and refilled in place, so holders of the same reference see the new rows once
 * onSuccess fires.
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
import com.obladex.hcmv3.common.utils.getCurrentYear
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository
import com.obladex.hcmv3.leave.ui.adapter.TeamYearListRecyclerAdapter
import org.json.JSONArray

class TeamLeaveSummaryListDetailViewModel(
    private val repository: ApplyLeaveRepository,
    private val authSettings: AuthSettings,
    private val context: Context,
    private val authDataHandler: AuthDataHandler
) : ViewModel() {
    var teamLeaveSummaryCalenderModel: TeamLeaveSummaryCalenderModel? = null
    var selectedYear: Int? = null
    /**
     * Nullable: every callback goes through ?., so results are silently dropped until a listener
     * is assigned.
     */
    var apiResultListener: ApiResultListener? = null
    val teamYearListRecyclerAdapter = TeamYearListRecyclerAdapter(context)
    /**
     * Never replaced, only cleared and appended; it is emptied on ApiException or
     * ApiNocontentException but keeps its old rows on network or HTTP failures.
     */
    val listOfLeaveAllocationType: ArrayList<TeamLeaveAllocationChartModel> = ArrayList()


    /**
     * fetchYears(): This function populates the list of years for the Year selector
     * Function displays two previous years and one currentYear. The list is added to ArrayList<String>
     */
    fun fetchYears(): ArrayList<String> {
        val yearsList: ArrayList<String> = ArrayList<String>()
        var currentYear = getCurrentYear()
        var yTemp = currentYear!!
        // For current year Y, i = 0, 1, 2 yields Y-2, Y-1, Y, so the strings come out in ascending
        // order.
        for (i in 0..2) {
            yearsList.add("${yTemp - (2 - i)}")
        }

        return yearsList
    }


    /**
     * fetchLeaveTypes: This method gets data from the API,parses and adds the data to the mutable list [listOfLeaveAllocationType]
     *
     * Progress and results are reported through [apiResultListener].
     */
    fun fetchLeaveTypes(yYear: Int, empID: Int) {
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        val response = repository.getTeamLeaveAllocationTypes(
                            yYear, empID
                        )
                        // The reply's data is converted to its string form and parsed, so that
                        // form must be JSON array text.
                        val jsonIterator = response.data.toString()
                        val jsonArray = JSONArray(jsonIterator)
                        // Cleared only after parsing succeeds, so a malformed reply leaves the
                        // previous rows in place.
                        listOfLeaveAllocationType.clear()
                        for (x in 0 until jsonArray.length()) {
                            val jo = jsonArray.getJSONObject(x)
                            val booleanValue = jo.getString("systemLeaveTypeCode").lowercase()

                            // allocated is read as a double, so a fractional value such as 0.5
                            // counts as positive.
                            if (jo.getDouble("allocated") > 0) {
                                // The chart value is used plus pending; for example, used 3 and
                                // pending 1.5 give 4.5, set against the allocation.
                                val valueL = (jo.getDouble("used")
                                        + jo.getDouble("pending"))
                                val leaveTypeModel = TeamLeaveAllocationChartModel(jo.getString("systemLeaveTypeCode"),
                                    jo.getString("leaveTypeName"),
                                    jo.getString("shortLeaveTypeName"),
                                    valueL,
                                    jo.getDouble(
                                        "allocated"
                                    ),jo.getInt("leaveTypeCode"))
                                listOfLeaveAllocationType.add(leaveTypeModel)
                            }
                            else {
                                // Types with no positive allocation are kept only when unlimited:
                                // allocated 0, unlimited true, used 2, pending 1 adds a row with
                                // value 3.0; allocated 0 with unlimited false is skipped.
                                if (jo.getBoolean("leaveTypeUnlimited")) {
                                    val valueL = (jo.getDouble("used")
                                            + jo.getDouble("pending"))
                                    val leaveTypeModel = TeamLeaveAllocationChartModel(jo.getString("systemLeaveTypeCode"),
                                        jo.getString("leaveTypeName"),
                                        jo.getString("shortLeaveTypeName"),
                                        valueL,
                                        jo.getDouble("allocated"),
                                        jo.getInt("leaveTypeCode"))
                                    listOfLeaveAllocationType.add(leaveTypeModel)
                                }
                            }
                        }
                        // Success is reported after the whole array is processed, even when no row
                        // qualified and the list is empty.
                        val data = mutableMapOf<String, String>()
                        data["api"] = "getteamallocation"
                        apiResultListener?.onSuccess(data)
                    } catch (oe: ApiException) {
                        // ApiException and ApiNocontentException both empty the list and send
                        // onFailureWithUpdate carrying the same api tag used on success.
                        listOfLeaveAllocationType.clear()
                        val data = mutableMapOf<String, String>()
                        data["api"] = "getteamallocation"
                        apiResultListener?.onFailureWithUpdate(data)
                    } catch (oe: NoInternetException) {
                        // Network and HTTP failures send onFailure(false, "") without touching the
                        // list.
                        apiResultListener?.onFailure(false, "")
                    } catch (oc: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                     } catch (oe: ApiNocontentException) {
                        listOfLeaveAllocationType.clear()
                        val data = mutableMapOf<String, String>()
                        data["api"] = "getteamallocation"
                        apiResultListener?.onFailureWithUpdate(data)
                    }
                }
            }

            // A failed authorization refresh reports onFailure with true and the localized
            // token_refresh_failed message; no repository call is made.
            override fun onStateFailure() {
                apiResultListener?.onFailure(
                    true,
                    context.resources.getString(R.string.token_refresh_failed)
                )
            }

            // On sign-out the auth cache is cleared through cashClear, and no listener callback is
            // sent.
            override fun onStateSignout() {
                authSettings.cashClear()
            }
        })
    }
}
