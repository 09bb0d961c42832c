/*
 * Finishes a reimbursement approve or reject after the access token refresh. On success it
 * refreshes the view, posts the prepared request through the reimbursement view model's
 * repository, shows a reimbursement approved or rejected message through viewFlags for action 4 or
 * 8, and passes the view a map naming the expense item's objectId, moduleId and both positions
 * with success set to true. An IOException from the post clears the flag, sends its message as an
 * "e" pair and passes the same map with success false. A service failure shows
 * service_unavailable; a sign-out logs out.
 */
package app.requisition

import com.google.gson.JsonObject
import app.state.StateCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class ReimbursementApproveRejectCallback(
    private val viewModel: ReimbursementRequestDetailViewModel,
    private val request: JsonObject,
    private val detail: ExpenseItem,
    private val position: Int,
    private val positionChild: Int,
    private val approvalAction: Int
) : StateCallback {

    override fun onStateSuccess() {
        viewModel.view?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The post runs in a coroutine on the main dispatcher; a throw skips the message
                // and success bundle.
                viewModel.repository.postAction(request)
                // Codes other than 4 or 8 show no message but still report success.
                when (approvalAction) {
                    // approve
                    4 -> {
                        val message = viewModel.context.resources.getString(R.string.reimbursement_request_approved)
                        viewModel.viewFlags!!.onPair("s", message)
                    }
                    // reject
                    8 -> {
                        val message = viewModel.context.resources.getString(R.string.reimbursement_request_rejected)
                        viewModel.viewFlags!!.onPair("s", message)
                    }
                }
                // The keys match those sent for prior overtime requests, so both flows reach the
                // view in the same shape.
                val bundle = mutableMapOf<String, String>().apply {
                    put("api", "approve")
                    put("objectId", detail.objectId.toString())
                    put("moduleId", detail.moduleId.toString())
                    put("position", position.toString())
                    put("positionChild", positionChild.toString())
                    put("success", "true")
                }
                viewModel.view?.updateItems(bundle)
            } catch (error: IOException) {
                viewModel.view?.setFlag("", false)
                // viewFlags is read with !! in both branches, and error.message!! needs the
                // exception to carry a message.
                viewModel.viewFlags!!.onPair("e", error.message!!)
                val bundle = mutableMapOf<String, String>().apply {
                    put("api", "approve")
                    put("objectId", detail.objectId.toString())
                    put("moduleId", detail.moduleId.toString())
                    put("position", position.toString())
                    put("positionChild", positionChild.toString())
                    put("success", "false")
                }
                viewModel.view?.updateItems(bundle)
            }
        }
    }

    override fun onStateFailure() {
        val message = viewModel.context.resources.getString(R.string.service_unavailable)
        viewModel.view?.setFlag(message, true)
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        return
    }
}
