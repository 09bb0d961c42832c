/*
 * Handles the state check made before submitting the travel request form. On success it posts the
 * form fields through the repository and reads the JSON reply on the main dispatcher. An accepted
 * reply hands the view model's request payload on to the listener; a rejected one re-enables
 * submit and reports each failed step. Any repository exception re-enables submit and calls
 * setFlag with false.
 */
package claim.viewmodel

import app.R
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class TravelFormValidateAction(
    private val viewModel: ReimbursementFormViewModel,
    private val formData: Map<String, String>
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response: DefultObjectResponse = viewModel.repository.saveTravelRequestForm(formData)
                // The response's data is turned back into text and parsed, so its toString must
                // yield a JSON object that holds a boolean success.
                val responseJson = JSONObject(response.data.toString())
                if (responseJson.getBoolean("success")) {
                    val map = linkedMapOf<String, String>()
                    map["api"] = "formValidate"
                    map["formData"] = viewModel.requestPayload.toString()
                    viewModel.listener?.updateItems(map)
                } else {
                    // flagQ is set on rejection and on every failure, so submit can be tapped again.
                    viewModel.formState.flagQ = true
                    // Show the message of every failed validation step
                    val messages = responseJson.getJSONArray("actionStatuses")
                    // With statuses [{success:true},{success:false,message:"X"}] only one
                    // setFlag("X", true) call is made; a non-empty array with no failures makes no
                    // setFlag call at all.
                    if (messages.length() > 0) {
                        (0 until messages.length()).forEach { i ->
                            val message = messages.getJSONObject(i)
                            if (!message.getBoolean("success")) {
                                viewModel.listener?.setFlag(message.getString("message"), true)
                            }
                        }
                    } else {
                        // An empty actionStatuses array still calls setFlag once, with false.
                        viewModel.listener?.setFlag("", false)
                    }
                }
            } catch (e: DataReadException) {
                viewModel.formState.flagQ = true
                viewModel.listener?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.formState.flagQ = true
                viewModel.listener?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.formState.flagQ = true
                viewModel.listener?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.formState.flagQ = true
                viewModel.listener?.setFlag("", false)
            }
        }
    }

    override fun onStateFailure() {
        viewModel.listener?.setFlag(viewModel.context.getString(R.string.err_msg_on_failure), true)
    }
}
