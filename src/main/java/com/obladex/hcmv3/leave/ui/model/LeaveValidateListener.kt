/*
 * Handles an auth state result for ApplyLeaveViewModel: success runs LeaveValidateSuccess through
 * Coroutines.main, failure reports the token-refresh error string to apiResultListener, and
 * sign-out calls cashClear on the auth settings.
 */
package com.obladex.hcmv3.leave.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.leave.R

class LeaveValidateListener(var viewModel: ApplyLeaveViewModel) : AuthStateResultListener {

    override fun onStateSuccess() {
        Coroutines.main(LeaveValidateSuccess(viewModel)::invoke)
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
