/*
 * Fetches the shift for a given date once authentication succeeds, parses the response into
 * serverTime, shiftCode and shiftName on the shared TimeLogMapViewModel, and then calls the
 * apiResultListener with a map tagged "getShift". API and no-content errors show a toast through
 * customToastListener, while network and HTTP errors report a failure instead. A failed auth state
 * reports true with the token-refresh message, and a sign-out clears the auth settings cache.
 */
package com.obladex.hcmv3.time.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.time.R
import org.json.JSONObject

class FetchShiftStateListener(
    private val viewModel: TimeLogMapViewModel,
    private val date:String
) : AuthStateResultListener {
    override fun onStateSuccess() {
        Coroutines.main {
            try {
                val response = viewModel.repository.getShift(date)

                // response.data is turned back into text and parsed with org.json; getString,
                // getJSONObject and getInt throw JSONException when a key is absent, and getInt
                // also accepts a numeric string such as "7".
                val jObject = JSONObject(response.data.toString())
                viewModel.serverTime = jObject.getString("serverDateTime")
                val jObjShift = jObject.getJSONObject("shift")
                viewModel.shiftCode = jObjShift.getInt("shiftCode")
                viewModel.shiftName = jObjShift.getString("shiftName")

                val map: MutableMap<String, String> = mutableMapOf()

                // The map holds only the "api" entry, so listeners read the parsed shift values
                // from the view model, not from the map.
                map["api"] = "getShift"
                viewModel.apiResultListener?.onSuccess(map)
            } catch (e: ApiException) {
                // customToastListener is dereferenced with !!, so it must be set before this runs
                // or a NullPointerException is thrown.
                viewModel.customToastListener!!.onDisplayMessage(
                    "s",
                    viewModel.context.resources.getString(R.string.time_shift_error)
                )
            } catch (e: NoInternetException) {
                viewModel.apiResultListener?.onFailure(false,"")
            }catch (e: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false,"")
            }catch (e: ApiNocontentException) {
                viewModel.customToastListener!!.onDisplayMessage(
                    "s",
                    viewModel.context.resources.getString(R.string.time_shift_error)
                )
            }
        }
    }

    override fun onStateFailure() {
        viewModel.apiResultListener?.onFailure(true,viewModel.context.resources.getString(R.string.token_refresh_failed))
    }

    override fun onStateSignout() {
        viewModel.authSettings.cashClear()
    }
}
