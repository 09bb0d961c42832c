/*
 * Handles the outcome of a state check for the reimbursement summary. Sign-out logs out, failure
 * shows a formatted failure flag, and success refreshes the view and then submits the form. The
 * submission runs in a fresh Main-dispatcher coroutine, calls the repository's
 * saveDetailsWithFlags and reads the JSON in the response's data. A top-level success hands an api
 * tag and the view model's responseJson to the view's updateItems; otherwise each failed entry of
 * actionStatuses is raised as a flag. Every UI call is skipped while the view is null.
 */
package claim.viewmodel

import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The form map is captured at construction and is the exact map sent to saveDetailsWithFlags.
 */
class ReimbursementValidationCallback(private val viewModel: ReimbursementRequestSummaryViewModel,
                                      private val formData: Map<String, String>) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        // After logout the handler throws NullPointerException, so control does not return
        // normally to the caller that signalled sign-out.
        throw NullPointerException()
    }


    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.failure_response_format), true)
    }

    override fun onStateSuccess() {

        // refresh runs synchronously before the save is launched, so the view is refreshed even
        // when the save later fails.
        viewModel.view?.refresh()

        // Launch a coroutine to validate the form in the background
        CoroutineScope(Dispatchers.Main).launch {
            validateForm(viewModel, formData)
        }

    }

    private suspend fun validateForm(viewModel: ReimbursementRequestSummaryViewModel, formData: Map<String, String>){

        try {
            val response = viewModel.repository.saveDetailsWithFlags(formData)

            // data is turned into text and reparsed as a JSONObject; getBoolean throws if the
            // success key is missing.
            var jsonResponse = JSONObject((response as DefultObjectResponse).data.toString())
            if (jsonResponse.getBoolean("success")) {
                val responseResult = mutableMapOf<String, String>()
                responseResult.put("api", "reimbursementRequest")
                // The formData entry carries the view model's responseJson as text, not the
                // submitted form map.
                responseResult.put("formData", "${viewModel.responseJson}")

                viewModel.view?.updateItems(responseResult)
            } else {
                // Set on both rejection paths and on every failure, never on success.
                viewModel.uiState.isSwipeRefreshing = true
                var jsonStatusArray = jsonResponse.getJSONArray("actionStatuses")
                // An empty actionStatuses array means a rejection with no reasons, so the flag is
                // cleared with an empty message instead.
                if (jsonStatusArray.length() > 0) {
                    for (i in 0 until jsonStatusArray.length()) {
                        val actionObject = jsonStatusArray.getJSONObject(i)
                        // Only entries whose own success is false reach setFlag, one call per
                        // entry in array order.
                        if (!actionObject.getBoolean("success")) {
                            viewModel.view?.setFlag(actionObject.getString("message"), true)
                        }
                    }
                }
                else{
                    viewModel.view?.setFlag("", false)
                }

            }

        } catch (e: DataReadException) {
            // Only read failures go through MessageHelper; the other three clear the flag
            // silently. Every failure enables submit again so that it can be retried.
            viewModel.uiState.isSwipeRefreshing = true
            viewModel.view?.let{
                MessageHelper.showErrorMessage(e, it, true)
            }
        }
        catch (e: ResponseException) {
            viewModel.uiState.isSwipeRefreshing = true
            viewModel.view?.setFlag("", false)
        } catch (e: ContentException) {
            viewModel.uiState.isSwipeRefreshing = true
            viewModel.view?.setFlag("", false)
        } catch (e: DataWriteException) {
            viewModel.uiState.isSwipeRefreshing = true
            viewModel.view?.setFlag("", false)
        }

    }
}
