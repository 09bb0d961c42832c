/*
 * Uploads a face photo once an authentication state check succeeds, then passes the first returned
 * face id to the view model's verifyFace. The url, headers and body are captured at construction
 * so that the upload can run when the callback fires. Results land in the shared view model. An
 * empty response or an ApiException shows a failure message on its UI model, and the other caught
 * errors go to its apiResultListener.
 */
package com.obladex.hcmv3.time.ui.model

import android.graphics.Color
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getBackDrawablePlain
import com.obladex.hcmv3.time.R
import okhttp3.RequestBody

class AddFaceAuthListener(
    private val viewModel: TimeLogMapViewModel,
    private val url : String,
    private val headerMap : Map<String,String>,
    private val requestBody : RequestBody
) : AuthStateResultListener {

    /**
     * The upload runs inside Coroutines.main, so the UI model fields below are changed from that
     * coroutine. Exception types other than the four caught here are not handled in this method.
     */
    override fun onStateSuccess() {
        Coroutines.main {
            try {
                val addDeviceFaceResponse = viewModel.repository.addPhoto(url,headerMap,requestBody)
                // Only index 0 is read. A list with several entries still verifies just the first
                // face id, and an empty list goes to the same failure display as an ApiException.
                if (!addDeviceFaceResponse.isEmpty()) {
                    val faceId: String = addDeviceFaceResponse[0].faceId
                    viewModel.verifyFace(faceId)
                }
                else {
                    viewModel.timeLogMapUIModel.successText = viewModel.context.resources.getString(R.string.time_authentication_fail_text)
                    val backDrawable = getBackDrawablePlain(
                        Color.parseColor(viewModel!!.authDataHandler.customColor6),
                        Color.parseColor(viewModel!!.authDataHandler.customColor6)
                    )
                    viewModel.timeLogMapUIModel.successTextBack = backDrawable
                    viewModel.timeLogMapUIModel.successTextShow = true
                    viewModel.setTimer(false)
                }
            } catch (e: ApiException) {
                viewModel.timeLogMapUIModel.successText = viewModel.context.resources.getString(R.string.time_authentication_fail_text)
                val backDrawable = getBackDrawablePlain(
                    Color.parseColor(viewModel!!.authDataHandler.customColor6),
                    Color.parseColor(viewModel!!.authDataHandler.customColor6)
                )
                viewModel.timeLogMapUIModel.successTextBack = backDrawable
                viewModel.timeLogMapUIModel.successTextShow = true
                viewModel.setTimer(false)
            } catch (e: NoInternetException) {
                // Connectivity, HTTP and no-content errors skip the on-screen message and pass
                // false with an empty string. This differs from onStateFailure, which passes true
                // and a message.
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: ApiNocontentException) {
                viewModel.apiResultListener?.onFailure(false, "")
            }
        }
    }

    override fun onStateFailure() {
        viewModel.apiResultListener?.onFailure(true, viewModel.context.resources.getString(R.string.token_refresh_failed))
    }

    override fun onStateSignout() {
        viewModel.authSettings.cashClear()
    }
}
