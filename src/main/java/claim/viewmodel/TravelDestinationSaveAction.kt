/*
 * Reacts to a state check made before saving a travel destination item. On success it sends the
 * JSON held in a shared reference to the repository on the main dispatcher, then tells the view
 * which call finished; failures end in an error message. The reference lets the caller fill in the
 * payload after building this callback, as long as it is set before onStateSuccess runs.
 */
package claim.viewmodel

import com.google.gson.JsonObject
import app.adapter2.MessageHelper
import app.R
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TravelDestinationSaveAction(
    private val viewModel: TravelRequestChangeViewModel,
    private val result: ObjectRef<JsonObject?>
) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.err_msg_on_failure), true)
    }

    override fun onStateSuccess() {
        viewModel.view?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // element must be set by now; it is read at save time, not at construction.
                val response = result.element!!
                viewModel.repository.saveTravelDestinationItemRequest(response)
                // Tell the view which call finished and for which request type
                val formData = linkedMapOf<String, String>()
                formData["api"] = "saveTravelDestinationItem"
                // mode must be non-null at this point.
                formData["type"] = viewModel.mode!!
                viewModel.view?.updateItems(formData)
            } catch (e: DataReadException) {
                // Read failures go through MessageHelper with the view; the other three show the
                // generic failure message.
                viewModel.view?.let { MessageHelper.showErrorMessage(e, it, true) }
            } catch (e: ResponseException) {
                viewModel.view?.setFlag(viewModel.context.getString(R.string.err_msg_on_failure), true)
            } catch (e: ContentException) {
                viewModel.view?.setFlag(viewModel.context.getString(R.string.err_msg_on_failure), true)
            } catch (e: DataWriteException) {
                viewModel.view?.setFlag(viewModel.context.getString(R.string.err_msg_on_failure), true)
            }
        }
    }
}
