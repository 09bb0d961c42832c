/*
 * Checks the leave form with the server once the auth state check succeeds, then either saves the
 * leave or reports why it was refused. Inside Coroutines.main, the repository's form validation is
 * called with the header map and fixed numeric arguments, and the response data is parsed as JSON.
 * A true top-level success goes on to viewModel.saveLeave(). Otherwise each failed action status
 * is reported with its own message. The caught network exceptions, and the token-refresh and
 * sign-out callbacks, are handled the same way as in the upload listener.
 */
package com.obladex.hcmv3.leave.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.leave.R
import org.json.JSONObject

class FormValidateStateListener(
    private val viewModel: ApplyLeaveViewModel,
    private val headerMap: Map<String, String>
) :
    AuthStateResultListener {
    override fun onStateSuccess() {
        Coroutines.main {
            try {
                // The result is cast to DefultObjectResponse, so the repository must return that
                // type for this call.
                val response: DefultObjectResponse =
                    viewModel.repository.getFormValidate(headerMap, 2, 20, 0, 1) as DefultObjectResponse
                val actionStatus: JSONObject = JSONObject(response.data.toString())
                val success = actionStatus.getBoolean("success")

                // Only the top-level flag decides whether saving goes ahead; the per-action
                // statuses are read only when it is false.
                if (success) {
                    viewModel.saveLeave()
                } else {
                    val jArr = actionStatus.getJSONArray("actionStatuses")

                    if (jArr.length() > 0) {
                        // Each failing entry sends its own onFailure, in array order. For example,
                        // [{success:true}, {success:false,message:"A"},
                        // {success:false,message:"B"}] gives two calls, "A" then "B", and none for
                        // the first entry.
                        for (i in 0 until jArr.length()) {
                            val jObj = jArr.getJSONObject(i)
                            val statusSuccess = jObj.getBoolean("success")
                            if (!statusSuccess) {
                                viewModel.apiResultListener?.onFailure(
                                    true,
                                    jObj.getString("message")
                                )
                            }
                        }
                    } else {
                        // With an overall failure but an empty actionStatuses array there is no
                        // message to show, so a silent failure is reported.
                        viewModel.apiResultListener?.onFailure(
                            false,
                            ""
                        )
                    }
                }
            } catch (e: ApiException) {
                // Network and API errors report a silent failure, the same as the upload listener.
                viewModel.apiResultListener?.onFailure(
                    false,
                    ""
                )
            } catch (e: NoInternetException) {
                viewModel.apiResultListener?.onFailure(
                    false,
                    ""
                )
            } catch (e: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(
                    false,
                    ""
                )
            } catch (e: ApiNocontentException) {
                viewModel.apiResultListener?.onFailure(
                    false,
                    ""
                )
            }
        }
    }

    /**
     * A failed token refresh is shown with its message text (true), unlike network errors.
     */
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
