/*
 * Reacts to the outcome of a state check before a meal request is submitted. On success it
 * refreshes the view, then saves the request in a coroutine and tells the view to move to the
 * workflow items. On failure it shows a not-created message, and on sign-out it logs the session
 * out.
 */
package app.meal.workflow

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
import java.util.LinkedHashMap

class RequestSubmitListener(
    private val viewModel: MealRequestWorkflowViewModel,
    private val request: JsonObject
) : StateCallback {

    override fun onStateSuccess() {
        // The refresh runs at once, before the save coroutine starts.
        viewModel.viewCallback?.refresh()
        // Only DataReadException is shown through MessageHelper with a banner. The other three
        // clear the flag with an empty message, and any other exception is not caught here.
        val submit: suspend () -> Unit = {
            try {
                viewModel.repository.saveMealRequestWorkflowRequest(request)
                val params = LinkedHashMap<String, String>()
                // The "api" value "workflow" tells the view callback which item set to load once
                // the save has completed.
                params["api"] = "workflow"
                viewModel.viewCallback?.updateItems(params)
            } catch (e: DataReadException) {
                viewModel.viewCallback?.let {
                    MessageHelper.showErrorMessage(e, it, true)
                }
            } catch (e: ResponseException) {
                viewModel.viewCallback?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.viewCallback?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.viewCallback?.setFlag("", false)
            }
        }
        // The launch uses the Main dispatcher, so the callback UI calls run on the main thread,
        // and onStateSuccess returns before the save finishes.
        CoroutineScope(Dispatchers.Main).launch { submit() }
    }

    override fun onStateFailure() {
        // The true flag goes with a visible message, unlike the empty-message false calls in the
        // catch blocks.
        viewModel.viewCallback?.setFlag(
            viewModel.context.getString(R.string.leave_request_not_created), true
        )
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
}
