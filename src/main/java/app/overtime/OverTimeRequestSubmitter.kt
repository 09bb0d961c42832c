package app.overtime

import com.google.gson.JsonObject
import app.R
import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves one JsonObject only after the state check reports success; sign-out and failure are
 * handed to the view model instead.
 */
class OverTimeRequestSubmitter(
    private val viewModel: PriorOverTimeRequestViewModel,
    private val request: JsonObject
) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.viewCallback?.setFlag(viewModel.context.getString(R.string.settings_reminder_save_failure), value = true)
    }

    override fun onStateSuccess() {
        viewModel.viewCallback?.refresh()
        // The view is refreshed before this save starts, so the refresh never reflects the saved
        // request.
        CoroutineScope(Dispatchers.Main).launch {
            submitRequest()
        }
    }

    private suspend fun submitRequest() {
        try {
            viewModel.repository.savePriorOverTimeRequestWorkflowRequest(request)
            // On success, the view receives a single entry, "api" to "workflow".
            val result = linkedMapOf<String, String>().apply {
                put("api", "workflow")
            }
            viewModel.viewCallback?.updateItems(result)
        } catch (ex: DataReadException) {
            // Read failures go through MessageHelper; response, content and write failures only set
            // an empty flag with isState false.
            viewModel.viewCallback?.let { MessageHelper.showErrorMessage(ex, it, true) }
        } catch (ex: ResponseException) {
            viewModel.viewCallback?.setFlag("", value = false)
        } catch (ex: ContentException) {
            viewModel.viewCallback?.setFlag("", value = false)
        } catch (ex: DataWriteException) {
            viewModel.viewCallback?.setFlag("", value = false)
        }
    }
}
