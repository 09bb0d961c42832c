/*
 * Runs a time-in/out save once an auth state check succeeds and routes the outcome to the view
 * model's listener. On success it signals onStarted, saves the JSON in saveData, reads the integer
 * "result" from the response and passes it to saveLocationCaptureLog when location capture is
 * enabled. It then shows the time-log success for viewModel.isIN. An ApiException logs location
 * capture with 0 and reports a failure map, while the other caught errors only report failure.
 */
package com.obladex.hcmv3.time.ui.model

import com.google.gson.JsonObject
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.time.R

import kotlin.jvm.internal.Ref

import org.json.JSONObject

class TimeInOutStateListener(
    private val viewModel: TimeLogMapViewModel,
    private val saveData: Ref.ObjectRef<*>,
) : AuthStateResultListener {
    override fun onStateSuccess() {
        viewModel.apiResultListener?.onStarted()
        Coroutines.main {
            try {
                val response = viewModel.repository.saveTimeInOut(saveData.element as JsonObject)
                // Re-parses response.data from its string form so that "result" can be read as an
                // int.
                val jObject = JSONObject(response.data.toString())

                if (viewModel.authDataHandler.isLocationCaptureEnabled()) {
                    viewModel.saveLocationCaptureLog(jObject.getInt("result"))
                }
                viewModel.showTimeLogSuccess(viewModel.isIN)
            } catch (ex: ApiException) {
                if (viewModel.authDataHandler.isLocationCaptureEnabled()) {
                    viewModel.saveLocationCaptureLog(0)
                }

                // Passes the API name and the exception message to onFailureWithUpdate before the
                // plain failure call.
                val dataMap: MutableMap<String, String> = mutableMapOf()
                dataMap["api"] = "saveTimeInOut"
                dataMap["message"] = ex.message.toString()

                viewModel.apiResultListener!!.onFailureWithUpdate(dataMap)
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (ex: NoInternetException) {
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (ex: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (ex: ApiNocontentException) {
                viewModel.apiResultListener?.onFailure(false, "")
            }
        }
    }

    override fun onStateFailure() {
        viewModel.apiResultListener?.onFailure(
            true,
            viewModel.context.resources.getString(R.string.token_refresh_failed)
        )
    }

    override fun onStateSignout() {
        viewModel.authSettings.cashClear()
    }
}
