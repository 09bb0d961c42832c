/*
 * Creates a person account once authentication succeeds, storing the returned person id on the
 * shared TimeLogMapViewModel as tempID and passing it to saveFaceAuthId. All request errors go
 * back through the view model's apiResultListener, but only an ApiException also resets the scan
 * UI and the timer. A failed auth state reports true with the token-refresh message, and a
 * sign-out clears the auth settings cache.
 */
package com.obladex.hcmv3.time.ui.model

import android.graphics.Color
import com.google.gson.JsonObject
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getBackDrawablePlain
import com.obladex.hcmv3.time.R

class CreatePersonStateListener(
        private val viewModel: TimeLogMapViewModel,
        private val url:String,
        private val headerMap:Map<String, String>,
        private val jsonData:JsonObject
) : AuthStateResultListener {
    override fun onStateSuccess() {
        Coroutines.main {
            try {
                val response = viewModel.repository.createPersonAccount(url,headerMap, jsonData)
                // tempID is assigned first because saveFaceAuthId is given the field, so the saved
                // id is the one this response returned.
                viewModel.tempID = response.personId
                viewModel.saveFaceAuthId(viewModel.tempID)
            } catch (e: ApiException) {
                // Registration failed: re-enable scanning and show the failure message
                viewModel.timeLogMapUIModel.setScanSaveEnabled(true)


                viewModel.timeLogMapUIModel.setSuccessText(viewModel.context.resources.getString(R.string.time_face_reg_fail_text))
                // Both colours of the plain background come from customColor6, so the message box
                // is one solid colour; Color.parseColor throws IllegalArgumentException for a
                // string it cannot parse.
                viewModel.timeLogMapUIModel.setSuccessTextBack(getBackDrawablePlain(Color.parseColor(viewModel.authDataHandler.customColor6),Color.parseColor(viewModel.authDataHandler.customColor6)))

                viewModel.timeLogMapUIModel.setSuccessTextShow(true)

                viewModel.setTimer(false)

                viewModel.apiResultListener?.onFailure(false,"")
            } catch (e: NoInternetException) {
                // Network, HTTP and no-content errors skip the UI reset above and only report
                // false with an empty message.
                viewModel.apiResultListener?.onFailure(false,"")
            }catch (e: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false,"")
            }catch (e: ApiNocontentException) {
                viewModel.apiResultListener?.onFailure(false,"")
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
