/*
 * Handles the auth-state outcome before form validation: success notifies apiResultListener that
 * work started and passes this listener to FormValidateSuccessAction through Coroutines.main,
 * failure reports a localized token-refresh message, and sign-out clears authSettings.
 */
package com.obladex.hcmv3.claim.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.claim.R
import com.obladex.hcmv3.common.utils.Coroutines

class FormValidateAuthListener(
    val viewModel: ReimbursementRequestSummaryViewModel,
    val headerMap: Map<String?, String?>
) : AuthStateResultListener {

    override fun onStateSuccess() {

        viewModel.apiResultListener?.onStarted()

        Coroutines.main(
            FormValidateSuccessAction(
                this
            )
        )
    }

    override fun onStateFailure() {

        // Failure is only reported when a result listener is attached.
        if (viewModel.apiResultListener != null) {
            val msg = viewModel.context.resources.getString(R.string.token_refresh_failed)
            viewModel.apiResultListener!!.onFailure(true, msg)
        }
    }

    override fun onStateSignout() {
        viewModel.authSettings.cashClear()

    }
}
