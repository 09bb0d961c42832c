/*
 * Handles the outcome of an auth state check before saving a face-auth ID. On success it hands
 * itself to the view model and runs the returned work with Coroutines.main. Failure reports a
 * token-refresh error, and sign-out calls authSettings.cashClear().
 */
package com.obladex.hcmv3.time.ui.model

import com.google.gson.JsonObject
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.time.R

class FaceAuthIdStateListener(
    private val viewModel: TimeLogMapViewModel,
    val jsonData: JsonObject,
    val personID: String
) : AuthStateResultListener {
    override fun onStateSuccess() {
        Coroutines.main(viewModel.saveFaceAuthIdOnStateSuccess(this))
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
