/*
 * Reacts to the outcome of an access-token check made before marking a scanned batch. On failure
 * it flags a token error on the view, and on sign-out it logs out. On success it launches a
 * coroutine that marks onsite attendance for batchId, then tells the view to update with
 * api=markAttendOnsite. Errors from the repository call are handled by the view instead of
 * propagating.
 */
package app.attendance

import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarkAttendanceCallback(
    private val viewModel:ScanAndMarkAttendanceViewModel,
    private val batchId: Int
): StateCallback {
    override fun onStateFailure() {
        viewModel.view?.also {

            it.setFlag(viewModel.context.getString(R.string.access_token_error), true)

        }
    }

    override fun onStateSuccess() {
        // A new scope on Dispatchers.Main is not tied to the ViewModel, so the call may finish
        // after the view is detached; each view?.also then skips the UI step.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                viewModel.repository.markAttendOnsite(batchId)
                val params= linkedMapOf<String, String>()
                params["api"] = "markAttendOnsite"
                viewModel.view?.also {
                    it.updateItems(params)
                }

            } catch (e: DataReadException) {
                viewModel.view?.also {
                    MessageHelper.showErrorMessage(e, it, true)

                }

            } catch (e: ResponseException) {
                // Response, content and write errors all reset the flag with an empty message
                // instead of showing the error.
                viewModel.view?.also {
                    it.setFlag("", false)
                }

            } catch (e: ContentException) {
                viewModel.view?.also {
                    it.setFlag("", false)
                }

            } catch (cause: DataWriteException) {
                viewModel.view?.also {
                    it.setFlag("", false)
                }

            }

        }
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()

    }



}
