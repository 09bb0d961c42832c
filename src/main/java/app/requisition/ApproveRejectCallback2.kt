/*
 * Handles the outcome of a state check before an approve or reject request is sent: sign-out logs
 * the user out and then throws, failure shows the connection error flag, and success posts the
 * request. On success the view is refreshed first, then a coroutine on the main dispatcher calls
 * postAction with the stored JSON. The success path and the IOException path both report back
 * through the same string map, which differs only in its success value.
 */
package app.requisition

import com.google.gson.JsonObject
import app.state.StateCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class ApproveRejectCallback2(
    private val viewModel: PostOTRequestDetailViewModel,
    private val request: JsonObject,
    private val moduleRef: TravelRequestItem,
    private val position: Int,
    private val positionChild: Int,
    private val action: Int
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.view?.let { it.setFlag(viewModel.context.getString(R.string.connectionError), true) }
    }

    override fun onStateSuccess() {
        viewModel.view?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                viewModel.repository.postAction(request)
                // Action 4 shows the approval message and 8 the rejection message; any other value
                // shows no dialog but still sends the success map. The !! throws if no dialog
                // handler is set.
                when(action) {
                    4 -> viewModel.dialogHandler!!.onPair("s",viewModel.context.resources.getString(R.string.approval_success))
                    8 -> viewModel.dialogHandler!!.onPair("s",viewModel.context.resources.getString(R.string.rejection_success))
                }
                // For position 3 and positionChild 1 the map carries "3" and "1", so the view can
                // find the row; objectId and moduleId come from the item's limit and typeCode as
                // strings.
                val map:MutableMap<String, String> = mutableMapOf()
                map["api"] = "approve"
                map["objectId"] = moduleRef.limit.toString()
                map["moduleId"] = moduleRef.typeCode.toString()
                map["position"] = position.toString()
                map["positionChild"] = positionChild.toString()
                map["success"] = "true"
                viewModel.view?.updateItems(map)
            } catch (e: IOException) {
                viewModel.view?.setFlag("", false)
                // An exception with a null message makes this !! throw before the failure
                // update is sent.
                viewModel.dialogHandler!!.onPair("e", e.message!!)
                val map:MutableMap<String, String> = mutableMapOf()
                map["api"] = "approve"
                map["objectId"] = moduleRef.limit.toString()
                map["moduleId"] = moduleRef.typeCode.toString()
                map["position"] = position.toString()
                map["positionChild"] = positionChild.toString()
                map["success"] = "false"
                viewModel.view?.updateItems(map)
            }
        }
    }
}
