/*
 * Checks an edited leave request with the server before it is submitted. Once the StateCallback
 * reports success, a coroutine on the main dispatcher sends the form fields to the repository's
 * leave summary call and reads the JSON reply. A true "success" hands control to submitEditedLeave
 * on the view model. Otherwise, the message of each failing action status is raised on
 * progressView. A state failure shows the server error string, and sign-out logs the user out.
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

class FormValidateCallback(
    private val viewModel: LeaveRequestViewModel,
    private val fields: MutableMap<String, String>
) : StateCallback {

    override fun onStateFailure() {
        viewModel.progressView?.setFlag(
            viewModel.context.getString(R.string.server_error),
            true
        )
    }

    override fun onStateSuccess() {
        // Runs on the main dispatcher so the flag and submit calls touch the UI from the main
        // thread.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                val res = viewModel.repository
                    .getLeaveSummary(fields) as DefultObjectResponse

                val resJson = JSONObject(res.data.toString())
                val validateSuccess = resJson.getBoolean("success")
                // Submission happens only here, after the server accepts the fields. A failed
                // check never reaches submitEditedLeave.
                if (validateSuccess) {
                    viewModel.submitEditedLeave()
                } else {
                    val validateArray = resJson.getJSONArray("actionStatuses")

                    // Each entry whose own "success" is false raises its message, so several
                    // failures mean several setFlag calls. An empty array with an overall failure
                    // clears the flag with a blank message instead.
                    if (validateArray.length() > 0) {
                        for (i in 0 until validateArray.length()) {
                            val resultJson = validateArray.getJSONObject(i)
                            if (!resultJson.getBoolean("success"))
                                viewModel.progressView?.setFlag(resultJson.getString("message"), true)
                        }
                    } else
                        viewModel.progressView?.setFlag("", false)

                }

            } catch (e: DataReadException) {
                // Only read failures report their message. The other failures raise a blank
                // flag.
                viewModel.progressView?.let { it.setFlag(e.message.toString(), true) }
            } catch (e: ResponseException) {
                viewModel.progressView?.setFlag("", false)
            } catch (e: ContentException){
                viewModel.progressView?.setFlag("", false)
            } catch (e: DataWriteException){
                viewModel.progressView?.setFlag("", false)
            }
        }
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
}
