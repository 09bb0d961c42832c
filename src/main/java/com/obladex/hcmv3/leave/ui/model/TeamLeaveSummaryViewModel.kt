/*
 * Backs the team leave summary screen with three things: a month-name list, a shared adapter and
 * list, and a fetch of one month's team leave. A fetch first passes through an authorization
 * check. On success, a coroutine calls the repository and reports the outcome to
 * `apiResultListener` as a map tagged with the API name. Callers must set `apiResultListener`
 * before fetching, or every result is dropped silently. Sign-out from the auth check clears the
 * cache and sends no callback.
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
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository
import com.obladex.hcmv3.leave.ui.adapter.TeamMonthListRecyclerAdapter

class TeamLeaveSummaryViewModel(private val repository: ApplyLeaveRepository, private val authSettings: AuthSettings,
                                private val context: Context, private val authDataHandler: AuthDataHandler) :
    ViewModel(){
    /**
     * Built once with the ViewModel's context, so one adapter instance is reused for the
     * ViewModel's whole lifetime.
     */
    private val teamMonthListRecyclerAdapter = TeamMonthListRecyclerAdapter(context)
    /**
     * The getter returns this same instance, so callers read and fill it in place.
     */
    private val listOfTeamLeaveSummaryItems = ArrayList<TeamLeaveSummaryCalenderModel>()
    var selectedLeaveMonth = 0
    var apiResultListener: ApiResultListener?=null

    fun getTeamMonthListRecyclerAdapter() = teamMonthListRecyclerAdapter

    fun getListOfTeamLeaveSummaryItems() = listOfTeamLeaveSummaryItems

    /**
     * Copies exactly the first twelve entries of the resource array; any extra entries are
     * ignored, and fewer than twelve throws ArrayIndexOutOfBoundsException.
     */
    fun fetchMonths(): ArrayList<String> {
        val monthslist = ArrayList<String>()
        val monthsarray = context.resources.getStringArray(R.array.team_leave_summary_months)
        for (i in 0..11) {
            monthslist.add(monthsarray[i])
        }
        return monthslist
    }

    fun fetchTeamLeaveSummaryItems(yYear: Int, month: Int) {
        authSettings.checkAuthorizationService(object :
            AuthStateResultListener {
            override fun onStateSuccess() {
                // `onStarted` is sent before the coroutine is launched, so any loading state shows
                // before the request begins.
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        // The "api" key lets one listener tell which call a result came from, and
                        // the LinkedHashMap keeps "api" ahead of "data".
                        var data = LinkedHashMap<String,String>()

                        val apiResponse = repository.getTeamLeaveSummary(
                            yYear,
                            month
                        )

                        data["api"] = "getteamLeaveSummary"
                        // The response body is passed on only as its string form, so the listener
                        // must parse it.
                        data["data"] = apiResponse.data.toString()
                        apiResultListener?.onSuccess(data)
                    } catch (e: ApiException) {
                        var data = LinkedHashMap<String, String>()
                        data["api"] = "getteamLeaveSummary"
                        data["data"] = "[]"
                        apiResultListener?.onFailureWithUpdate(data)
                    } catch (e: NoInternetException) {
                        // Only the no-internet case uses the plain failure callback, with false
                        // and an empty message.
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        var data = LinkedHashMap<String, String>()
                        data["api"] = "getteamLeaveSummary"
                        data["data"] = "[]"
                        apiResultListener?.onFailureWithUpdate(data)
                    } catch (e: ApiNocontentException) {
                        var data = LinkedHashMap<String, String>()
                        data["api"] = "getteamLeaveSummary"
                        data["data"] = "[]"
                        apiResultListener?.onFailureWithUpdate(data)
                    }
                }

            }

            override fun onStateFailure() {
                apiResultListener?.let {
                    // Passes true together with the token-refresh message, unlike the false sent
                    // when there is no connection.
                    it.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
                }
            }

            override fun onStateSignout() {
                // Only the cache is cleared here; the listener gets no callback for sign-out.
                authSettings.cashClear()
            }
        })
    }
}
