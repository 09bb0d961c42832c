/*
 * Builds the year choices and loads the cancellable leave types for one year, then hands the
 * result to list adapters and a listener. fetchLeaveTypes first asks authSettings to confirm
 * authorization, and only its success callback calls the repository. That call parses the response
 * as a JSON array, rebuilds listOfLeaveType and pushes it to cancelLeaveTypeListRecyclerAdapter.
 * It then sets cancelLeaveUIModel.viewPagerShow and reports success or failure. Every listener
 * call is null-safe, so apiResultListener must be assigned before fetchLeaveTypes runs, or its
 * results are silently dropped.
 */
package com.obladex.hcmv3.leave.ui.model

import android.content.Context
import androidx.lifecycle.ViewModel
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getCurrentYear
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository
import com.obladex.hcmv3.leave.ui.adapter.CancelLeaveTypeListRecyclerAdapter
import com.obladex.hcmv3.leave.ui.adapter.CancelLeaveYearListRecyclerAdapter
import org.json.JSONArray

class CancelLeaveViewModel(
    private val repository: ApplyLeaveRepository,
    private val authSettings: AuthSettings,
    private val context: Context,
    private val authDataHandler: AuthDataHandler
) : ViewModel() {
    /**
     * Nullable and safe-called everywhere; leaving it unset suppresses started, success and
     * failure notices.
     */
    var apiResultListener: ApiResultListener? = null
    val cancelLeaveUIModel: CancelLeaveUIModel = CancelLeaveUIModel()
    var customToastListener: CustomToastListener? = null
    /**
     * Both adapters are created once with the constructor's context and exposed for binding, so
     * every fetch reuses the same adapter instances.
     */
    val yearListRecyclerAdapter = CancelLeaveYearListRecyclerAdapter(context)
    val cancelLeaveTypeListRecyclerAdapter = CancelLeaveTypeListRecyclerAdapter(context)
    /**
     * Shared across fetches and cleared before each rebuild, so results from one year never pile
     * onto another's.
     */
    private val listOfLeaveType = ArrayList<CancelLeaveTypeModel>()
    internal var selectedYEAR: Int = 0
    /**
     * Starts at 1 but is overwritten after any non-empty load with the first entry's code, which
     * is the synthetic "all" row, so it becomes 0.
     */
    internal var selectedLeaveTypeCode: Int = 1

    /** Returns the current year and the two years before it, oldest first. */
    fun fetchYears(): ArrayList<String> {
        val list: ArrayList<String> = ArrayList<String>()
        val currentYear=getCurrentYear()
        // The non-null assertion throws if getCurrentYear yields null, before any year is added.
        var yyear = currentYear!!
        // With current year Y, i = 0, 1 and 2 give Y-2, Y-1 and Y, which is how the list ends up
        // oldest first.
        for (i in 0..2) {
            list.add("" + (yyear - (2 - i)))
        }
        return list
    }

    fun fetchLeaveTypes(yYear: Int) {
        // Nothing is fetched until this check completes; which callback fires decides between
        // loading, a token error, or clearing the cache.
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {


                        // The repository call runs inside the block passed to Coroutines.main; the
                        // return@main below leaves only that block.
                        val response = repository.getCancelLeaveTypes(yYear)
                        var strleavetype: String = response.data.toString()
                        var jsonArray = JSONArray(strleavetype)
                        listOfLeaveType.clear()


                        // The "all" row (code 0, system code "all", zero used and allocated) is
                        // added only when the server sent at least one type. The list is therefore
                        // either empty or starts with it.
                        if (jsonArray.length() > 0) {
                            val cancelLeaveTypeModel = CancelLeaveTypeModel(
                                0,
                                context.resources.getString(R.string.cancel_leave_type_all), "all",
                                0.0,
                                0.0
                            )
                            listOfLeaveType.add(cancelLeaveTypeModel)

                        }

                        for (i in 0 until jsonArray.length()) {
                            val jObject = jsonArray.getJSONObject(i)
                            // Each element must carry all five keys with matching types; the
                            // JSONObject getters throw when one is missing.
                            val leaveTypeCode = jObject.getInt("leaveTypeCode")
                            val leaveTypeName = jObject.getString("leaveTypeName")
                            val systemLeaveTypeCode = jObject.getString("systemLeaveTypeCode")
                            val used = jObject.getDouble("used")
                            val allocated = jObject.getDouble("allocated")
                            val cancelLeaveTypeModel = CancelLeaveTypeModel(
                                leaveTypeCode,
                                leaveTypeName,
                                systemLeaveTypeCode,
                                used,
                                allocated
                            )
                            listOfLeaveType.add(cancelLeaveTypeModel)
                        }
                        // The adapter is updated before the emptiness check, so an empty result
                        // also clears whatever list was shown before.
                        cancelLeaveTypeListRecyclerAdapter.setLeaveTypeList(listOfLeaveType,context,0)
                        // True only when the server array had no entries; the pager is hidden and
                        // a failure with an empty message is reported.
                        if (listOfLeaveType.isEmpty()) {
                            cancelLeaveUIModel.viewPagerShow = false
                            apiResultListener?.onFailure(false, "")
                            return@main
                        }

                        selectedLeaveTypeCode = listOfLeaveType.get(0).leaveTypeCode
                        cancelLeaveUIModel.viewPagerShow = true
                        // The "api" entry tells the listener which request succeeded.
                        val hashMap: MutableMap<String, String> = mutableMapOf()
                        hashMap.put("api", "fetchLeaveTypes")
                        apiResultListener?.onSuccess(hashMap)


                    } catch (e: ApiException) {
                        apiResultListener?.onFailure(
                            false,
                            ""
                        )
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(
                            false,
                            ""
                        )
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(
                            false,
                            ""
                        )
                    } catch (e: ApiNocontentException) {
                        // No-content is handled like an empty array: the list and adapter are
                        // emptied and the pager is hidden.
                        listOfLeaveType.clear()
                        cancelLeaveTypeListRecyclerAdapter.setLeaveTypeList(listOfLeaveType,context,0)
                        cancelLeaveUIModel.viewPagerShow = false
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            override fun onStateFailure() {
                // Passes true with the localized token-refresh message, unlike the data errors,
                // which pass false and an empty string.
                apiResultListener?.let { safeApiResultListener ->
                    safeApiResultListener.onFailure(
                        true,
                        context.resources.getString(R.string.token_refresh_failed)
                    )

                }
            }

            override fun onStateSignout() {
                // On sign-out only the cache is cleared; apiResultListener receives no callback.
                authSettings.cashClear()
            }
        })

    }
}
