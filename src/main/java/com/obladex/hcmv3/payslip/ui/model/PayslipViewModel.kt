/*
 * Fetches a year's and month's payslip entries once authorization passes, and keeps gross pay and
 * deduction totals for the UI. Callers set selectedYear and selectedMonth and attach listeners,
 * then call fetchPayslips. Each successful fetch rebuilds the payslips list, recomputes both
 * totals and then notifies apiResultListener.
 */
package com.obladex.hcmv3.payslip.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getCurrentYear
import com.obladex.hcmv3.payslip.R
import com.obladex.hcmv3.payslip.data.repository.PayslipRepository
import com.obladex.hcmv3.payslip.ui.adapter.YearListAdapter

import org.json.JSONArray

class PayslipViewModel(
    private val repository: PayslipRepository,
    private val authSettings: AuthSettings,
    private val context: Context,
    private val authDataHandler: AuthDataHandler
) : ViewModel() {

    val yearListAdapter = YearListAdapter(context)

    /**
     * Both must be set before fetchPayslips runs, since the request unwraps them with !!.
     */
    var selectedYear: Int? = null
    var selectedMonth: Int? = null
    /**
     * Optional callbacks; while null, notifications are skipped.
     */
    var apiResultListener: ApiResultListener? = null
    var customToastListener: CustomToastListener? = null
    /**
     * Holds only the entries from the latest successful fetch.
     */
    val payslips = ArrayList<Payslip>()

    var grossPay: Double = 0.0
    var grossDeduct: Double = 0.0
    var netPay: Int = 0

    // The current year and the two before it, oldest first.
    fun fetchYears(): ArrayList<String> {
        val yearsList = arrayListOf<String>()
        val currentYear = getCurrentYear()
        // Throws if getCurrentYear returns null. With current year Y the loop adds Y-2, Y-1, Y.
        var yTemp = currentYear!!
        for (i in 0 until 3) {
            yearsList.add((yTemp++ - 2).toString())
        }
        return yearsList
    }

    fun fetchPayslips() {
        authDataHandler.getServiceProvider()
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                println(selectedMonth)
                Coroutines.main {
                    try {
                        // An unset selection throws NullPointerException here, outside the four
                        // caught exception types.
                        val payslipResponse = repository.getPayslips(selectedYear!!, selectedMonth!!)
                        val data = payslipResponse.data
                        var datamap = mutableMapOf<String, String>()

                        payslips.clear()
                        // The data must serialize to a JSON array; each element is turned back
                        // into a JSON string so Gson can map it onto Payslip.
                        var noticesObjectArray = JSONArray(data.toString())
                        println(data.toString())
                        for (i in 0 until noticesObjectArray.length()) {
                            val payslip = noticesObjectArray.getJSONObject(i)
                            val json: String = payslip.toString()
                            val gson = Gson()
                            val payslipData = gson.fromJson(json, Payslip::class.java)
                            payslips.add(payslipData)
                        }
                        // Runs only after the list is fully rebuilt, so the totals match the new
                        // entries.
                        calculatePayDeduct()

                        // datamap is never filled, so listeners get an empty map and read payslips
                        // and the totals instead.
                        apiResultListener?.onSuccess(datamap)

                    } catch (error: ApiException) {
                        // All four fetch failures are reported alike: false and an empty message.
                        apiResultListener?.onFailure(false, "")
                    } catch (noInternet: NoInternetException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (requestFail: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (noContent: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                    }

                }
            }

            override fun onStateFailure() {
                // true marks an authorization failure and carries the token-refresh message.
                apiResultListener?.onFailure(
                    true,
                    context.resources.getString(R.string.token_refresh_failed)
                )
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }

        })
    }

    // Adds "PAY" entries to the gross pay and all others to the gross deductions.
    fun calculatePayDeduct() {
        // Resetting first stops totals from piling up across fetches. Example: PAY 1000.0 and TAX
        // 150.0 give grossPay 1000.0 and grossDeduct 150.0.
        grossPay = 0.0
        grossDeduct = 0.0
        for (pay in payslips) {
            println(pay)
            if(pay.template.templateType == "PAY"){
                grossPay+=pay.transaction.amount

            }else{
                grossDeduct+=pay.transaction.amount

            }
        }
    }
}
