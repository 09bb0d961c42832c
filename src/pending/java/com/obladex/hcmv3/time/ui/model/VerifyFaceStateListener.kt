/*
 * Runs a face verification request once an auth state check succeeds, and writes the outcome into
 * the view model's UI model and timer. Inside Coroutines.main it calls verifyPersonFace; a match
 * shows the success text on customColor3 and calls setTimer(true), while a non-match or an
 * ApiException shows the failure text on customColor6 and calls setTimer(false). No-internet, HTTP
 * and no-content errors reach apiResultListener with false and an empty message instead of
 * changing the UI model.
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
import com.obladex.hcmv3.time.data.network.responses.VerifyFaceResponse

/**
 * The url, headers and JSON body are kept only to be passed unchanged to verifyPersonFace when the
 * state succeeds.
 */
class VerifyFaceStateListener internal constructor(private val viewModel: TimeLogMapViewModel,
                                                   private val url: String,
                                                   private val headerMap: Map<String, String>,
                                                   private val jsonData: JsonObject) : AuthStateResultListener {

    override fun onStateSuccess() {
        Coroutines.main {

            try {

                // The repository result is cast to VerifyFaceResponse so that isIdentical and
                // confidence can be read.
                val authenticationRequestResponse = viewModel.repository.verifyPersonFace(url, headerMap, jsonData) as VerifyFaceResponse
                val isIdentical = authenticationRequestResponse.isIdentical
                val confidence = authenticationRequestResponse.confidence
                if(isIdentical) {
                    viewModel.timeLogMapUIModel.successText = viewModel.context.resources.getString(R.string.time_face_success_text)
                    // The same color is passed twice, so the background uses one color throughout.
                    viewModel.timeLogMapUIModel.successTextBack = getBackDrawablePlain(
                            Color.parseColor(viewModel.authDataHandler.customColor3),
                        Color.parseColor(viewModel.authDataHandler.customColor3))
                    // A match shows the thumbnail, hides the bar and stops the scan animation
                    // before the message appears.
                    viewModel.timeLogMapUIModel.imgCaptureSuccessThumbShow = true
                    viewModel.timeLogMapUIModel.barShow = false
                    viewModel.timeLogMapUIModel.scanAnimationStart = false
                    viewModel.timeLogMapUIModel.successTextShow = true
                    viewModel.setTimer(true)
                }else{
                    // A non-match leaves the bar and scan animation flags as they were and only
                    // shows the failure message.
                    viewModel.timeLogMapUIModel.successText = viewModel.context.resources.getString(R.string.time_authentication_fail_text)
                    viewModel.timeLogMapUIModel.successTextBack = getBackDrawablePlain(
                            Color.parseColor(viewModel.authDataHandler.customColor6),
                            Color.parseColor(viewModel.authDataHandler.customColor6))
                    viewModel.timeLogMapUIModel.successTextShow = true
                    viewModel.setTimer(false)
                }
            }  catch (e: ApiException) {
                // An API error is shown to the user as a failed face check
                viewModel.timeLogMapUIModel.successText = viewModel.context.resources.getString(R.string.time_authentication_fail_text)
                viewModel.timeLogMapUIModel.successTextBack = getBackDrawablePlain(
                        Color.parseColor(viewModel.authDataHandler.customColor6),
                        Color.parseColor(viewModel.authDataHandler.customColor6))
                viewModel.timeLogMapUIModel.successTextShow = true
                viewModel.setTimer(false)
            } catch (e: NoInternetException) {
                viewModel.apiResultListener?.onFailure(false,"")
            }catch (e: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false,"")
            } catch (e: ApiNocontentException) {
                viewModel.apiResultListener?.onFailure(false,"")
            }
        }
    }

    override fun onStateFailure() {
        // Passes true with a message, unlike the network error paths, which pass false and an
        // empty string.
        viewModel.apiResultListener?.onFailure(true,viewModel.context.resources.getString(R.string.token_refresh_failed))
    }

    override fun onStateSignout() {
        // Sign-out only calls cashClear and does not touch the UI model.
        viewModel.authSettings.cashClear()
    }
}
