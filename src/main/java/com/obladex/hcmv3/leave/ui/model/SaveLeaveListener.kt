/*
 * Saves the leave form once an auth state check succeeds, then reports the outcome to the view
 * model's apiResultListener. On success it passes a string map tagged saveleave that carries the
 * form data and the half-day flags. Each of the four caught API or network exceptions yields a
 * failure with false and an empty message. Auth failure reports the token-refresh error, and
 * sign-out clears the auth settings.
 */
package com.obladex.hcmv3.leave.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.leave.R

class SaveLeaveListener(var viewModel:ApplyLeaveViewModel):AuthStateResultListener {

    override fun onStateSuccess() {
        Coroutines.main {
            try {
                // saveFormData must be set before this runs, or !! throws; exception types other
                // than the four caught below propagate.
                viewModel.repository.saveLeave(viewModel.saveFormData!!)
                val dataMap =  mutableMapOf<String,String>()
                dataMap.put("api","saveleave")
                // toString turns a null value into the text null.
                dataMap.put("formData",viewModel.formDataTemp.toString())
                dataMap.put("startingHalf",viewModel.isStartingHalf.toString())
                dataMap.put("endingHalf",viewModel.isEndingHalf.toString())
                dataMap.put("startingSecondHalf",viewModel.isStartingSecondHalf.toString())
                viewModel.apiResultListener?.onSuccess(dataMap)
            } catch (e: ApiException) {
                viewModel.apiResultListener?.onFailure(false,"")
            } catch (e: NoInternetException) {
                viewModel.apiResultListener?.onFailure(false,"")
           } catch (e: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false,"")
            } catch (e : ApiNocontentException){
                viewModel.apiResultListener?.onFailure(false,"")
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
