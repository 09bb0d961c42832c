/*
 * Reacts to the result of a session-state check made before a shift change request is submitted.
 * Sign-out logs the user out and then throws, and failure shows the unexpected-error message
 * through the listener. Success refreshes the listener, saves the request through the repository
 * on the main dispatcher, then reports the "workflow" api key through updateItems.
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

class ShiftChangeSubmitCallback(
    private val viewModel: ShiftChangeWorkflowViewModel,
    private val request: JsonObject
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        // The exception is raised after logout has already run, so whoever calls onStateSignout
        // receives it with the session already cleared.
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.listener?.setFlag(viewModel.context.getString(R.string.unexpected_error_occurred), true)
    }

    override fun onStateSuccess() {
        viewModel.listener?.refresh()
        // This scope is built here and is not bound to the view model's lifecycle, so the save
        // keeps running even if the screen goes away first.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                viewModel.repository.saveShiftChangeRequestWorkflowRequest(request)
                val stringMap = linkedMapOf("api" to "workflow")
                viewModel.listener?.updateItems(stringMap)
            } catch (e: DataReadException) {
                // Only read failures go through MessageHelper, and only when a listener is set. The
                // other failures just report an empty message with false.
                viewModel.listener?.let { MessageHelper.showErrorMessage(e, it, true) }
            } catch (e: ResponseException) {
                viewModel.listener?.setFlag(String(), false)
            } catch (e: ContentException) {
                viewModel.listener?.setFlag(String(), false)
            } catch (e: DataWriteException) {
                viewModel.listener?.setFlag(String(), false)
            }
        }
    }
}
