/*
 * Two state callbacks that run a network request only after the state check succeeds.
 * FormValidateCallback hands its parameters to formValidateCoroutine on the main dispatcher for a
 * ShiftExchangeViewModel. FormPostRequest saves its parameters through a TimeChangeViewModel's
 * repository and reports the JSON result through that view model's action callback. Both log out
 * on sign-out and flag an error message on failure. A successful post forwards a timeChangeRequest
 * map to updateItems, while a rejected one re-enables the form and flags the message of each
 * failed action status.
 */
package app.overtime

import app.state.StateCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.adapter2.MessageHelper
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import org.json.JSONObject

class FormValidateCallback(
    private val viewModel: ShiftExchangeViewModel,
    private val formParams: Map<String, String>
) : StateCallback {

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            formValidateCoroutine(
                viewModel, formParams
            )
        }
    }

    override fun onStateFailure() {
        val cb = viewModel.callback
        if (cb != null) {
            cb.setFlag(viewModel.context.getString(R.string.error_try_again_later), true)
        }
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

}

internal class FormPostRequest(
    private val handler: TimeChangeViewModel,
    private val params: Map<String, String>
) : StateCallback {
    override fun onStateSignout() {
        handler.authSettings.logout()
    }

    override fun onStateFailure() {
        handler.actionCallback?.let { it.setFlag(handler.context.getString(R.string.unexpected_error_occurred), true) }
    }

    /**
     * refresh is called on the action callback before the coroutine is launched, so it runs before
     * the save request is made.
     */
    override fun onStateSuccess() {
        handler.actionCallback?.refresh()
        CoroutineScope(Dispatchers.Main).launch {

            try {
                // The result is cast to DefultObjectResponse and its data is reparsed from its
                // string form. The boolean "success" key picks the branch below.
                val resultData = handler.repository.saveMapWithOtB(params) as DefultObjectResponse
                val jsonData: JSONObject = JSONObject(resultData.data.toString())
                val isSuccess = jsonData.getBoolean("success")

                if (isSuccess) {
                    val userRequest = LinkedHashMap<String, String>()
                    userRequest["api"] = "timeChangeRequest"
                    // The map carries the view model's current request JSON and the editable flag
                    // as strings, for example "true", under the keys updateItems receives.
                    userRequest["formData"] = handler.requestJson.toString()
                    userRequest["is2nEnable"] = handler.editable.toString()
                    handler.actionCallback?.updateItems(userRequest)
                } else {
                    // Submitting is allowed again so that the form can be corrected and resent.
                    handler.form.setSubmitState(true)
                    val jsonActionStatuses = jsonData.getJSONArray("actionStatuses")
                    if (jsonActionStatuses.length() > 0) {

                        // setFlag is called once for each failed status, in array order, and
                        // statuses with success true are skipped.
                        for (i in 0..jsonActionStatuses.length() - 1) {

                            val jsonActionStatus = jsonActionStatuses.getJSONObject(i)
                            val jsonSuccess = jsonActionStatus.getBoolean("success")
                            if (!jsonSuccess) {
                                handler.actionCallback?.let {
                                    val jsonMessage = jsonActionStatus.getString("message")

                                    it.setFlag(jsonMessage, true)
                                }
                            }
                        }
                    } else {
                        // A rejection that has no statuses gives no message, and the flag is only
                        // cleared.
                        handler.actionCallback?.setFlag("", false)
                    }
                }
            } catch (ex: DataReadException) {
                // Read errors mark the form as failed and show a message. Response errors only
                // clear the flag. Content and write errors re-enable the form and show the
                // unexpected-error message.
                handler.form.setSubmitState(true)
                handler.actionCallback?.let { MessageHelper.showErrorMessage(ex, it, true) }
            } catch (ex: ResponseException) {
                handler.actionCallback?.setFlag("", false)
            } catch (ex: ContentException) {
                handler.form.setSubmitState(true)
                handler.actionCallback?.let { it.setFlag(handler.context.getString(R.string.unexpected_error_occurred), true) }
            }catch (ex: DataWriteException) {
                handler.form.setSubmitState(true)
                handler.actionCallback?.let { it.setFlag(handler.context.getString(R.string.unexpected_error_occurred), true) }
            }
        }


    }

}
