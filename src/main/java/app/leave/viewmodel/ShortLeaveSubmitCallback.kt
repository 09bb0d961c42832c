/*
 * Submits one short-leave workflow request for ShortLeaveViewModel once the caller reports
 * success. Sign-out logs the user out, and failure raises messageCallback's flag with the loading
 * text. On success it refreshes messageCallback, then sends request through
 * saveShortLeaveRequestWorkflowRequest on the main dispatcher. When the save returns, it reports
 * "workflow" via updateItems.
 */
package app.leave.viewmodel

import com.google.gson.JsonObject
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShortLeaveSubmitCallback(
    private val viewModel: ShortLeaveViewModel,
    private val request: JsonObject
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.messageCallback?.let {
            it.setFlag(viewModel.context.getString(R.string.loading_desc), true)
        }
    }

    override fun onStateSuccess() {
        viewModel.messageCallback?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                viewModel.repository.saveShortLeaveRequestWorkflowRequest(request)
                val result = linkedMapOf<String, String>()
                result["api"] = "workflow"
                // Reached only when the save returned without throwing.
                viewModel.messageCallback?.updateItems(result)
            } catch (e: DataReadException) {
                // Only read failures report their message. The other failures just clear the
                // flag with an empty message.
                viewModel.messageCallback?.let { it.setFlag(e.message.toString(), true) }
            } catch (e: ResponseException) {
                viewModel.messageCallback?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.messageCallback?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.messageCallback?.setFlag("", false)
            }
        }
    }
}
