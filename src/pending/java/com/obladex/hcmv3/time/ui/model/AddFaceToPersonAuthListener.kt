/*
 * Adds a face photo to a person once an authentication state check succeeds, and reports the
 * outcome on the shared view model's UI model. The captured url, headers and body go through the
 * repository's addPhotoToPerson. Success is judged only by that call returning without an
 * exception. Success shows a message on customColor3, hides the bar and scan animation, and calls
 * setTimer(true).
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

class AddFaceToPersonAuthListener(
    private val viewModel: TimeLogMapViewModel,
    private val url : String,
    private val headerMap : Map<String,String>,
    private val requestBody : RequestBody
) : AuthStateResultListener {

    override fun onStateSuccess() {
            Coroutines.main {
            try {
                val addDeviceFaceResponse = viewModel.repository.addPhotoToPerson(url,headerMap,requestBody)
                viewModel.timeLogMapUIModel.successText = viewModel.context.resources.getString(R.string.time_face_reg_success_text)
                val backDrawable = getBackDrawablePlain(
                    Color.parseColor(viewModel.authDataHandler.customColor3),
                    Color.parseColor(viewModel.authDataHandler.customColor3)
                )
                viewModel.timeLogMapUIModel.successTextBack = backDrawable
                viewModel.timeLogMapUIModel.barShow = false
                viewModel.timeLogMapUIModel.scanAnimationStart = false
                viewModel.timeLogMapUIModel.successTextShow = true
                viewModel.setTimer(true)
            } catch (e: ApiException) {
                // On an ApiException, scanSaveEnabled is set back to true and the failure text is
                // shown on customColor6. setTimer then gets false, and unlike the success path the
                // listener is also told, with false and an empty string.
                viewModel.timeLogMapUIModel.scanSaveEnabled = true
                viewModel.timeLogMapUIModel.successText = viewModel.context.resources.getString(R.string.time_face_reg_fail_text)
                val backDrawable =  getBackDrawablePlain(
                    Color.parseColor(viewModel.authDataHandler.customColor6),
                    Color.parseColor(viewModel.authDataHandler.customColor6)
                )
                viewModel.timeLogMapUIModel.successTextBack = backDrawable
                viewModel.timeLogMapUIModel.successTextShow = true
                viewModel.setTimer(false)
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: NoInternetException) {
                // Connectivity, HTTP and no-content errors only notify apiResultListener and leave
                // the UI model as it was.
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: ApiNocontentException) {
                viewModel.apiResultListener?.onFailure(false, "")
            }
        }

    }

    /**
     * A failed auth state passes true plus the token-refresh-failed string. This is the only path
     * in this class that sends a non-empty message.
     */
    override fun onStateFailure() {
        viewModel.apiResultListener?.onFailure(true, viewModel.context.resources.getString(R.string.token_refresh_failed))
    }

    override fun onStateSignout() {
        viewModel.authSettings.cashClear()
    }
}
