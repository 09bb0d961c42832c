/*
 * Runs after an authentication state check and, on success, checks whether the employee has
 * already punched in or out today before letting a time punch go ahead. It fetches the status on
 * the main coroutine, copies the two flags onto the shared TimeLogMapViewModel, and then either
 * calls saveTimeInOut or asks callBackListener to fetch an address. Errors are reported through
 * apiResultListener, and sign-out clears the auth settings cache.
 */
package com.obladex.hcmv3.time.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getCurrentDate
import com.obladex.hcmv3.common.utils.getMMDDYYYY
import com.obladex.hcmv3.time.R

import org.json.JSONObject

internal class TimeLogMapViewModelGetTimeLogStatus1(var viewModel: TimeLogMapViewModel, private var state: String) :
    AuthStateResultListener {

    override fun onStateSuccess() {
        Coroutines.main {
            try {
                // Today's date is reformatted by getMMDDYYYY and sent as the query date.
                val result1 = getMMDDYYYY(getCurrentDate()!!)!!
                val response: DefultObjectResponse = viewModel.repository.getTimeLogStatusData(
                    viewModel.authDataHandler.getEmployeeCode(),
                    result1,
                    true,
                    true
                )
                // The response payload is turned into a string and parsed again as a JSON object,
                // so its keys can be read.
                val jObject = JSONObject(response.data.toString())
                viewModel.isCheckInExists = jObject.getBoolean("isCheckInExists")
                viewModel.isCheckOutExists = jObject.getBoolean("isCheckOutExists")

                // Only the exact strings "IN" and "OUT" lead to an action; any other state still
                // stores both flags but triggers nothing else.
                if (state == "IN") {
                    // A true flag saves the punch at once. A false flag hands control back to the
                    // screen through "getAddressIN", and the address step follows from there.
                    if (viewModel.isCheckInExists) {
                        viewModel.saveTimeInOut(state)
                    } else {
                        viewModel.callBackListener?.onCallBack("getAddressIN")
                    }
                } else if (state == "OUT") {
                    if (viewModel.isCheckOutExists) {
                        viewModel.saveTimeInOut(state)
                    } else {
                        viewModel.callBackListener?.onCallBack("getAddressOUT")
                    }
                }
            } catch (e: ApiException) {
                // Re-enable the thumb and let the screen offer a retry of this call
                viewModel.timeLogMapUIModel.imgThumbEnabled = true
                // The map names the failed call as "getTimeLogStatus", so the failure handler can
                // tell which request to retry.
                val dataMap: MutableMap<String, String> = mutableMapOf()
                dataMap["api"] = "getTimeLogStatus"
                viewModel.apiResultListener!!.onFailureWithUpdate(dataMap)
            } catch (e: NoInternetException) {
                // No-internet, HTTP and no-content errors all report a non-fatal failure with an
                // empty message.
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: com.obladex.hcmv3.common.utils.HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: ApiNocontentException) {
                viewModel.apiResultListener?.onFailure(false, "")
            }
        }
    }

    override fun onStateFailure() {
        // If the auth state check fails, a failure is reported with the first argument true and
        // the token-refresh-failed text.
        viewModel.apiResultListener?.onFailure(true, viewModel.context.resources.getString(R.string.token_refresh_failed))
    }

    override fun onStateSignout() {
        viewModel.authSettings.cashClear()
    }

}
