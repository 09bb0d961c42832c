/*
 * Sends viewModel.formData for validation and moves on to viewModel.formValidate() only when the
 * response status is exactly 202. Any other status reports a silent failure. An ApiException
 * passes its own message with the true flag, while the other caught errors stay silent. As a
 * suspend operator invoke, it is called like a function from a coroutine.
 */
package com.obladex.hcmv3.leave.ui.model

import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException

internal class LeaveValidateSuccess(private val viewModel: ApplyLeaveViewModel) {
    suspend operator fun invoke() {
        try {
            // formData must be non-null, and the repository must return a DataNullResponse here.
            var response:DataNullResponse= viewModel.repository.validateRequest(viewModel.formData!!) as DataNullResponse

            if(response.status==202){
                viewModel.formValidate()
            }else{
                viewModel.apiResultListener?.onFailure(false, "")
            }

        }catch (e: ApiException) {
            viewModel.apiResultListener?.onFailure(true, e.message!!)
        }catch (e: NoInternetException) {
            viewModel.apiResultListener?.onFailure(false, "")
        }catch (e: HTTPRequestException) {
            viewModel.apiResultListener?.onFailure(false, "")
        }catch (e: ApiNocontentException) {
            viewModel.apiResultListener?.onFailure(false, "")
        }
    }
}
