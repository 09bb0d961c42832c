/*
 * Handles the three outcomes of an auth check before submitting timesheet items. On success it
 * signals onStarted and then, on the main coroutine dispatcher, submits the items for the view
 * model's date, reports success with a map tagged "submitTimeSheetItems", and reloads the items
 * for that date. Each of the four caught API or network exceptions reports a non-auth failure with
 * an empty message, while an auth failure reports an auth failure with the token-refresh string,
 * and sign-out clears the auth settings cache.
 */
package com.obladex.hcmv3.worksheet.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.worksheet.R

class SubmitTimeSheetItemsStateListener(viewModel: WorkSheetRequestViewModel):AuthStateResultListener{
    private val viewModel=viewModel
    override fun onStateSuccess() {
        viewModel.apiResultListener?.onStarted()
            Coroutines.main {
                try {
                    // mmDDyyyy must be set before this runs.
                    viewModel.repository.submitTimeSheetItems(viewModel.mmDDyyyy!!)

                    val dataMap= mutableMapOf<String,String>()

                    dataMap["api"]="submitTimeSheetItems"

                    viewModel.apiResultListener?.onSuccess(dataMap)
                    // The reload runs only after a successful submit and after onSuccess.
                    viewModel.getTimeSheetItems(viewModel.mmDDyyyy!!)

                }catch (e: ApiException){
                    viewModel.apiResultListener?.onFailure(false,"")
                }catch (e: NoInternetException){
                    viewModel.apiResultListener?.onFailure(false,"")
                }catch (e: HTTPRequestException){
                    viewModel.apiResultListener?.onFailure(false,"")
                }catch (e: ApiNocontentException){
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
