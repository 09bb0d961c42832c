/*
 * Reacts to three outcomes for a time-change workflow request: sign-out logs the user out, and
 * failure shows a generic error flag. Success refreshes the view, then saves the request on the
 * main dispatcher.
 */
package app.overtime

import com.google.gson.JsonObject
import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubmitRequestCallback(
    private val viewModel: TimeChangeWorkflowViewModel,
    private val request: JsonObject
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(
            viewModel.context.getString(R.string.something_wrong_text), true
        )
    }

    override fun onStateSuccess() {

        viewModel.view?.refresh()

        // The scope is made per call and held nowhere, so nothing cancels it; view is null-checked
        // again after the suspending save.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                viewModel.repository.saveTimeChangeRequestWorkflowRequest(
                    request
                )
                viewModel.view?.updateItems(linkedMapOf("api" to "workflow"))
            } catch (e: DataReadException) {
                // Only read errors go through MessageHelper; any exception not caught here escapes
                // the coroutine.
                viewModel.view?.let { MessageHelper.showErrorMessage(e, it, true) }
            } catch (e: ResponseException) {
                // Response, content and write failures set the flag off with an empty message.
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.view?.setFlag("", false)
            }
        }
    }
}
