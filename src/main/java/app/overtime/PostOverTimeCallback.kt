/*
 * Sends an overtime workflow request when the state check succeeds. The view is refreshed first,
 * then approvalResponse is saved through the repository. The view is told the call finished
 * through updateItems. Sign-out logs the user out, and a failed state check shows the internet
 * error message.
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

class PostOverTimeCallback(
    private val viewModel: OverTimeRequestViewModel,
    private val approvalResponse: JsonObject
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {

        viewModel.view?.let {
            it.setFlag(viewModel.context.getString(R.string.internet_error_message), true)
        }
    }

    override fun onStateSuccess() {
        // The refresh runs before the save and does not depend on its outcome.
        viewModel.view?.refresh()

        CoroutineScope(Dispatchers.Main).launch {

            try {
                viewModel.repository.savePostOverTimeRequestWorkflowRequest(approvalResponse)

                // The "api" value "workflow" tells the view which request finished. The view gets
                // it only after the save returns without throwing.
                val items = linkedMapOf<String, String>(
                    "api" to "workflow"
                )
                viewModel.view?.updateItems(items)

            } catch (e: DataReadException) {

                // Every failure is shown with its message: read and write failures through
                // MessageHelper, response and content failures directly.
                if (viewModel.view != null)
                    MessageHelper.showErrorMessage(e, viewModel.view!!, true)

            } catch (e: ResponseException) {
                // The flag shows the exception text. A null message appears as the text "null",
                // because toString is called on the nullable message.
                viewModel.view?.setFlag(e.message.toString(), true)
            } catch (e: ContentException) {
                viewModel.view?.setFlag(e.message.toString(), true)
            } catch (e: DataWriteException) {
                viewModel.view?.let { MessageHelper.showErrorMessage(e, it, true) }
            }
        }
    }
}
