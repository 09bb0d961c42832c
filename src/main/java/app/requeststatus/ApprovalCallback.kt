/*
 * Reacts to the outcome of a session check for the approval screen. Sign-out logs the user out,
 * failure raises a generic error flag, and success loads the approval history for the view model's
 * requestId. A successful fetch replaces historyItems, pushes them into historyStore and tells the
 * view through updateItems. The callback reads and writes the view model's shared fields directly,
 * so requestId and view must be set before the session check reports back.
 */
package app.requeststatus

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

class ApprovalCallback(
    private val viewModel: ApprovalViewModel
) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        val view = viewModel.view
        if (view != null) {
            view.setFlag(viewModel.context.getString(R.string.unexpected_error_occurred), true)
        }
    }

    override fun onStateSuccess() {
        // The work runs on the main dispatcher, so list and adapter changes happen on the UI
        // thread. The scope is created for each call rather than taken from the view model.
        val work: suspend () -> Unit = {
            try {
                val response = viewModel.repository.getApprovalHistoryItems(viewModel.requestId)
                val data = (response as DefultArrayResponse).data.toString()

                val jsonArray = JSONArray(data)
                // The list is cleared only after the fetch returns, so an exception from the fetch
                // leaves the earlier items in place unless its own catch clears them.
                viewModel.historyItems.clear()

                val length = jsonArray.length()
                for (index in 0 until length) {
                    jsonArray.getJSONObject(index).apply {
                        viewModel.historyItems.add(
                            ApprovalHistoryStep(
                                getString("approverName"),
                                getString("approverImagePath"),
                                getString("actionDate"),
                                getString("approverComment"),
                                getString("requestStatus"),
                                getString("pendingDaysCount")
                            )
                        )
                    }
                }

                viewModel.historyStore.updateItems(viewModel.context, viewModel.historyItems)

                // Tells the view which request has completed
                val params = LinkedHashMap<String, String>()
                params["api"] = "getReimbursementRequests"
                viewModel.view?.updateItems(params)
            } catch (e: DataReadException) {
                viewModel.historyItems.clear()
                viewModel.historyStore.updateItems(viewModel.context, viewModel.historyItems)
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.historyItems.clear()
                viewModel.historyStore.updateItems(viewModel.context, viewModel.historyItems)
                viewModel.view?.setFlag("", false)
            }
        }
        CoroutineScope(Dispatchers.Main).launch { work() }
    }
}
