/*
 * Reacts to the outcome of a session-state check by validating a short-leave form. On success it
 * refreshes the view and sends the formData map given to the constructor through
 * getPendingLeaveSummary. When the response reports success, it passes the view model's own
 * formData JSON, as a string, to the view with the api key "formValidate". Otherwise it reports
 * the message of each failed action status. Failure shows the unexpected-error message, and
 * sign-out logs out through authSettings.
 */
package app.leave.viewmodel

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

class ShortLeaveValidateCallback(private val viewModel: ApplyShortLeaveViewModel, private val formData: Map<String, String>) :
    StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.viewCallback?.setFlag(viewModel.context.getString(R.string.unexpected_error_occurred), true)

    }

    override fun onStateSuccess() {
        viewModel.viewCallback?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response =
                    viewModel.repository.getPendingLeaveSummary(formData) as DefultObjectResponse
                val jsonObject = JSONObject(response.data.toString())
                val success = jsonObject.getBoolean("success")

                if (success) {
                    val myMap: MutableMap<String, String> = mutableMapOf()
                    myMap["api"] = "formValidate"
                    // If viewModel.formData is null, Kotlin's toString on the nullable yields
                    // "null", and that string is what the view receives.
                    myMap["formData"] = viewModel.formData.toString()
                    viewModel.viewCallback?.updateItems(myMap)
                } else {

                    // loading is set true whenever the server rejects the form, before any message
                    // is shown.
                    viewModel.uiState.loading = true
                    // Report every rejected action with its own message
                    val actionStatuses = jsonObject.getJSONArray("actionStatuses")
                    // Each entry with success false raises its own setFlag call, so two failed
                    // entries show two messages; an empty array falls back to setFlag("", false).
                    if (actionStatuses.length() > 0) {
                        for (i in 0 until actionStatuses.length()) {
                            val actionStatus = actionStatuses.getJSONObject(i)
                            val actionStatusSuccess = actionStatus.getBoolean("success")
                            if (!actionStatusSuccess) {
                                viewModel.viewCallback?.setFlag(
                                    actionStatus.getString("message"),
                                    true
                                )
                            }
                        }
                    } else {
                        viewModel.viewCallback?.setFlag("", false)
                    }
                }
            }
            catch (e: DataReadException) {
                // Only a read error also sets loading; the other caught errors just reset the
                // flag.
                viewModel.uiState.loading = true
                viewModel.viewCallback?.setFlag("", false)
            }
            catch (e: ResponseException) {
                viewModel.viewCallback?.setFlag("", false)
            }
            catch (e: ContentException) {
                viewModel.viewCallback?.setFlag("", false)
            }
            catch (e: DataWriteException) {
                viewModel.viewCallback?.setFlag("", false)
            }
        }
    }
}
