/*
 * Runs after an authentication state check and, on success, loads the user's capture types into
 * the view model's listOfCaptureType. Each element of the returned JSON array becomes a
 * CaptureType built from its name and integer code. Every caught error is reported the same way
 * through apiResultListener.
 */
package com.obladex.hcmv3.time.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.time.R

import org.json.JSONArray
import org.json.JSONObject

internal class TimeLogMapViewModelGetUserCaptureTypes1(
    var viewModel: TimeLogMapViewModel,
) : AuthStateResultListener {
    override fun onStateSuccess() {
        Coroutines.main {
            try {
                var response: DefultArrayResponse = viewModel.repository.getUserCaptureTypesList()
                var jsonArray = JSONArray(response.data.toString())
                // The list is cleared only after the request returns and the array is parsed, so a
                // failed call keeps the old entries. An empty array leaves the list empty, and
                // repeated calls do not add duplicates.
                viewModel.listOfCaptureType.clear()
                for (i in 0 until jsonArray.length()) {
                    val jObject: JSONObject = jsonArray.getJSONObject(i)
                    // Each element must have a string "captureTypeName" and an integer
                    // "captureTypeCode".
                    var obj =
                        CaptureType(
                            jObject.getString("captureTypeName"),
                            jObject.getInt("captureTypeCode")
                        )
                    viewModel.listOfCaptureType.add(obj)
                }
            } catch (e: ApiException) {
                // All four caught exception types end in the same call, with false and an empty
                // message.
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: NoInternetException) {
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: com.obladex.hcmv3.common.utils.HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: ApiNocontentException) {
                viewModel.apiResultListener?.onFailure(false, "")
            }
        }
    }

    override fun onStateFailure() {
        // If the auth state check fails, a failure is reported with true and the
        // token-refresh-failed text.
        viewModel.apiResultListener?.onFailure(true, viewModel.context.resources.getString(R.string.token_refresh_failed))
    }

    override fun onStateSignout() {
        // On sign-out, the cache held by authSettings is cleared.
        viewModel.authSettings.cashClear()
    }

}
