/*
 * Completes an approve or reject of a prior overtime request once the access token refresh reports
 * back. On success it posts the prepared Gson request through the view model's repository, logs a
 * success message for action 4 or 8, and hands the listener a string map naming the item's
 * objectId, moduleId and its two list positions. A service failure shows the service_unavailable
 * text with the flag set, and a sign-out state logs the session out. The view model supplies the
 * listener, logger, context, repository and session manager, and eventLogger must be set because
 * it is read with !!.
 */
package app.requisition

import com.google.gson.JsonObject
import app.state.StateCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class ApproveRejectCallback(
    private val viewModel: PriorOTRequestDetailViewModel,
    private val request: JsonObject,
    private val detail: RequestDetail,
    private val position: Int,
    private val positionChild: Int,
    private val approvalAction: Int
) : StateCallback {

    override fun onStateSuccess() {
        // The listener is refreshed before the post starts, so this happens whether or not the
        // post later fails.
        viewModel.listener?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // postAction runs in a coroutine on the main dispatcher; if it throws IOException,
                // no message for the action is logged and control jumps straight to the catch.
                viewModel.repository.postAction(request)
                // An action code other than 4 or 8 logs nothing here but still sends a success
                // bundle.
                when (approvalAction) {
                    // approve
                    4 -> {
                        val message = viewModel.context.resources.getString(R.string.request_approved)
                        viewModel.eventLogger!!.onPair("s", message)
                    }
                    // reject
                    8 -> {
                        val message = viewModel.context.resources.getString(R.string.request_rejected)
                        viewModel.eventLogger!!.onPair("s", message)
                    }
                }
                val bundle = mutableMapOf<String, String>().apply {
                    put("api", "approve")
                    put("objectId", detail.objectId.toString())
                    put("moduleId", detail.moduleId.toString())
                    put("position", position.toString())
                    put("positionChild", positionChild.toString())
                    put("success", "true")
                }
                viewModel.listener?.updateItems(bundle)
            } catch (error: IOException) {
                // A read, response, content or write failure sends a "false" bundle with the error
                // text.
                viewModel.listener?.setFlag("", false)
                // error.message!! needs the exception to carry a message, and this runs after the
                // flag is cleared.
                viewModel.eventLogger!!.onPair("e", error.message!!)
                val bundle = mutableMapOf<String, String>().apply {
                    put("api", "approve")
                    put("objectId", detail.objectId.toString())
                    put("moduleId", detail.moduleId.toString())
                    put("position", position.toString())
                    put("positionChild", positionChild.toString())
                    put("success", "false")
                }
                viewModel.listener?.updateItems(bundle)
            }
        }
    }

    override fun onStateFailure() {
        val message = viewModel.context.resources.getString(R.string.service_unavailable)
        viewModel.listener?.setFlag(message, true)
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        return
    }
}
