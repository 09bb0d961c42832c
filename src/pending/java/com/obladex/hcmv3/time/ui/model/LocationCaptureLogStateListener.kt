/*
 * Handles the result of an auth state check before a location capture log is saved. On success it
 * sends the JSON held in saveData to the repository inside Coroutines.main. On failure it reports
 * a token-refresh error with the flag set to true, and on sign-out it calls
 * authSettings.cashClear().
 */
package com.obladex.hcmv3.time.ui.model

import com.google.gson.JsonObject
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.time.R

import kotlin.jvm.internal.Ref

class LocationCaptureLogStateListener(private val viewModel: TimeLogMapViewModel,
                                      private val saveData: Ref.ObjectRef<*>) : AuthStateResultListener {
    override fun onStateSuccess() {
        Coroutines.main {
            try {
                // The cast only succeeds when the Ref's element holds a JsonObject.
                viewModel.repository.saveLocationcapturelog(saveData.element as JsonObject)
            } catch (ex: ApiException) {
                // All four caught exception types make the same failure call with the flag set to
                // false, and no other exception type is caught here.
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (ex: NoInternetException) {
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (ex: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (ex: ApiNocontentException) {
                viewModel.apiResultListener?.onFailure(false, "")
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
