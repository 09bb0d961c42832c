/*
 * Submits a shift exchange request once the token state succeeds. It refreshes the profile
 * callback, then on the main dispatcher saves the given JSON through the repository and tells the
 * callback the "workflow" call finished. On failure the callback gets the download error message,
 * and sign-out goes through authSettings.
 */
package app.overtime

import com.google.gson.JsonObject
import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ContentException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShiftExchangeSubmitCallback(
    private val viewModel: ShiftExchangeWorkflowViewModel,
    private val request: JsonObject
) : StateCallback {

    override fun onStateSuccess() {
        viewModel.profileCallback?.refresh()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The request built by the caller is sent unchanged. updateItems below runs only
                // if this save returns without throwing.
                viewModel.repository.saveShiftExchangeRequestWorkflowRequest(request)
                val payload = linkedMapOf("api" to "workflow")
                viewModel.profileCallback?.updateItems(payload)
            } catch (throwable: DataReadException) {
                viewModel.profileCallback?.let {
                    MessageHelper.showErrorMessage(throwable, it, true)
                }
            } catch (throwable: ResponseException) {
                viewModel.profileCallback?.setFlag("", false)
            } catch (throwable: ContentException) {
                viewModel.profileCallback?.setFlag("", false)
            } catch (throwable: DataWriteException) {
                viewModel.profileCallback?.setFlag("", false)
            }
        }
    }

    override fun onStateFailure() {
        viewModel.profileCallback?.let {
            it.setFlag(viewModel.context.getString(R.string.msg_download_error), true)
        }
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }
}
