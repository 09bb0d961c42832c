/*
 * Holds the state of the leave summary screen: a list of three years to pick from, and the leave
 * allocation types for a chosen year. fetchLeaveTypes first asks authSettings to check
 * authorization. Only on success does it call the repository inside Coroutines.main, rebuild
 * listOfLeaveAllocationType from the JSON array and report to apiResultListener with an "api"
 * entry of "getallocation". Set apiResultListener before fetching, or the results are never
 * reported.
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
import com.obladex.hcmv3.leave.ui.adapter.YearListRecyclerAdapter

import org.json.JSONArray

class MyLeaveSummaryViewModel(
    private val repository: ApplyLeaveRepository, private val authSettings: AuthSettings, private val context: Context,
    private val authDataHandler: AuthDataHandler
) : ViewModel() {

    val yearListRecyclerAdapter = YearListRecyclerAdapter(context)
    var apiResultListener: ApiResultListener? = null
    var selectedYear: Int? = null
    /**
     * fetchLeaveTypes rebuilds this list in place. API errors and no-content responses empty it,
     * while network and HTTP errors leave it unchanged.
     */
    val listOfLeaveAllocationType = ArrayList<LeaveAllocationChartModel>()


    /**
     * Builds the current year Y and the two years before it, oldest first, as strings: i=0 gives
     * Y-2, i=1 gives Y-1 and i=2 gives Y. The !! throws if getCurrentYear returns null.
     */
    fun fetchYears(): ArrayList<String> {
        val yearsList: ArrayList<String> = ArrayList()
        val yTemp: Int = getCurrentYear()!!
        for (i in 0..2) {
            yearsList.add("" + (yTemp - (2 - i)))
        }
        return yearsList
    }

    fun fetchLeaveTypes(yYear: Int) {

        // The fetch runs only inside onStateSuccess, so a failed or signed-out auth state never
        // reaches the repository.
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {

                        val response = repository.getLeaveAllocationTypes(yYear)
                        // The data is turned into a string and parsed again as a JSONArray, so it
                        // must serialize to a JSON array.
                        val strArray = response.data.toString()
                        val jArray = JSONArray(strArray)
                        // The list is cleared only after the response arrives, so the old year's
                        // entries stay in place while the request is pending.
                        listOfLeaveAllocationType.clear()
                        for (index in 0 until jArray.length()) {
                            val jObject = jArray.getJSONObject(index)

                            val modifiedCode = jObject.getString("systemLeaveTypeCode").lowercase()

                            // A type is kept only if it has a positive allocation or is unlimited.
                            // The allocation is read as a double, so 0.5 counts as positive.
                            if (jObject.getDouble("allocated") > 0) {
                                // The model stores used plus pending as its consumed amount, so 3
                                // used and 1.5 pending give 4.5. A missing key throws
                                // JSONException.
                                listOfLeaveAllocationType.add(
                                    LeaveAllocationChartModel(
                                        jObject.getString("systemLeaveTypeCode"),
                                        jObject.getString("leaveTypeName"),
                                        jObject.getString("shortLeaveTypeName"),
                                        (jObject.getDouble("used") + jObject.getDouble("pending")),
                                        jObject.getDouble("allocated"),
                                        jObject.getInt("leaveTypeCode")
                                    )
                                )
                            } else if (jObject.getBoolean("leaveTypeUnlimited")) {
                                // Unlimited types are kept even with an allocation of zero or
                                // less, and that allocated value is passed through unchanged.
                                listOfLeaveAllocationType.add(
                                    LeaveAllocationChartModel(
                                        jObject.getString("systemLeaveTypeCode"),
                                        jObject.getString("leaveTypeName"),
                                        jObject.getString("shortLeaveTypeName"),
                                        (jObject.getDouble("used") + jObject.getDouble("pending")),
                                        jObject.getDouble("allocated"),
                                        jObject.getInt("leaveTypeCode")
                                    )
                                )
                            }
                        }

                        // The "api" key tells the listener which call has finished.
                        val dataMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
                        dataMap["api"] = "getallocation"
                        apiResultListener?.onSuccess(dataMap)
                    } catch (e: ApiException) {
                        // An ApiException and a no-content response both empty the list and report
                        // through onFailureWithUpdate with the same "api" tag.
                        listOfLeaveAllocationType.clear()

                        val dataMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
                        dataMap["api"] = "getallocation"
                        apiResultListener?.onFailureWithUpdate(dataMap)
                    } catch (e: NoInternetException) {
                        // Network and HTTP errors pass false and an empty message.
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException) {
                        listOfLeaveAllocationType.clear()
                        val dataMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
                        dataMap["api"] = "getallocation"
                        apiResultListener?.onFailureWithUpdate(dataMap)
                    }
                }
            }

            override fun onStateFailure() {
                apiResultListener?.let {
                    // An auth failure passes true together with the token refresh message.
                    it.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
                }
            }

            override fun onStateSignout() {
                // On sign-out only cashClear runs, and no listener callback fires.
                authSettings.cashClear()
            }
        })

    }

}
