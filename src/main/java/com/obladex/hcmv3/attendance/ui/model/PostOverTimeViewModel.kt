/*
 * Holds the state for a screen listing overtime requests for one selected year and month.
 * updateYearAndMonth shifts that period. getPostOTRequests then asks AuthSettings to confirm
 * authorization and fetches the period from TimeSheetRepository. Each JSON row becomes a
 * PostOTRequestsItem in listPostOT, which is handed to postOTAdapter. Progress and results go to
 * the optional apiResultListener.
 */
package com.obladex.hcmv3.attendance.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.obladex.hcmv3.attendance.R
import com.obladex.hcmv3.attendance.data.repositories.TimeSheetRepository
import com.obladex.hcmv3.attendance.ui.adapter.PostOTAdapter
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
import com.obladex.hcmv3.common.utils.getCurrentMonth
import com.obladex.hcmv3.common.utils.getCurrentYear

import org.json.JSONArray

class PostOverTimeViewModel (
    val repository: TimeSheetRepository,
    val authSettings: AuthSettings,
    val context: Context,
    private val authDataHandler: AuthDataHandler
): ViewModel(){
    /**
     * Both start at the current period, and updateYearAndMonth keeps the month within 0..11.
     */
    var selectedYear:Int?=getCurrentYear()
    var selectedMonth:Int?=getCurrentMonth()
    var listPostOT:ArrayList<PostOTRequestsItem> = ArrayList()
    var listPostOTSubmit:ArrayList<PostOTRequestsItem> = ArrayList()
     var apiResultListener: ApiResultListener? = null
    var customToastListener: CustomToastListener? = null
     /**
      * Built with this view model, and given listPostOT after each load that succeeds or ends in
      * one of the caught exceptions.
      */
     var postOTAdapter: PostOTAdapter =PostOTAdapter(context,this)

     fun updateYearAndMonth(year:Int,month:Int){
        // A +1 year offset is ignored while the current year is selected, and the month offset is
        // skipped along with it.
        if(selectedYear==getCurrentYear()&&year==1) return
        selectedYear=selectedYear?.plus(year)
        selectedMonth=selectedMonth?.plus(month)
        // The month wraps without touching the year: 11 with offset +1 becomes 12 and resets to 0,
        // and 0 with offset -1 becomes 11.
        if(selectedMonth!! >11){
            selectedMonth=0
        }else if(selectedMonth!!<0){
            selectedMonth=11
        }
    }
    fun getPostOTRequests() {
        println("running api")
        // Clearing first drops the previous period's rows, so a failed load leaves the adapter
        // with an empty or partly filled list.
        listPostOT.clear()
        authDataHandler.getServiceProvider()
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        // The month is sent as selectedMonth+1, so 0 goes out as 1; the !! assume
                        // neither field has been set to null.
                        val response = repository.getPostOts(selectedYear!!,selectedMonth!!+1)
                        // Nothing is written into this map, so onSuccess receives it empty.
                        val dataMap: Map<String, String> = LinkedHashMap()
                        val payDetailsArray = JSONArray(response.data.toString())
                        for(i in 0  until  payDetailsArray.length()){
                            val jObject = payDetailsArray.getJSONObject(i)
                            val payDetails1 = Gson().fromJson(jObject.toString(), PostOTRequestsItem::class.java)
                            listPostOT.add(payDetails1)
                        }
                        postOTAdapter.setPostOTList(listPostOT,context)
                        apiResultListener?.onSuccess(dataMap)
                    }catch (e: ApiException){
                        postOTAdapter.setPostOTList(listPostOT,context)
                        apiResultListener?.onFailure(false, "")
                        postOTAdapter.setPostOTList(listPostOT,context)
                    }catch (e: NoInternetException){
                        apiResultListener?.onFailure(false, "")
                        postOTAdapter.setPostOTList(listPostOT,context)
                    }catch (e: HTTPRequestException){
                        postOTAdapter.setPostOTList(listPostOT,context)
                        apiResultListener?.onFailure(false, "")
                    }catch (_: ApiNocontentException){
                        postOTAdapter.setPostOTList(listPostOT,context)
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            override fun onStateFailure() {
                // When the authorization check fails, failure is reported with the flag true and
                // the token refresh message.
                apiResultListener?.onFailure(true, context.resources.getString(R.string.token_refresh_failed))
            }

            override fun onStateSignout() {
                // On sign-out, only cashClear runs and no listener is notified.
                authSettings.cashClear()
            }
        })
    }

}
