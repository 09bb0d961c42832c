/*
 * Acts on TravelRequestChangeViewModel when a state check ends. On success it refreshes the view,
 * then, in a main-thread coroutine, deletes the destination items of selectedRequest and passes
 * the view a map naming deleteDestinationItem. On failure it shows the problem_loading_items
 * string.
 */
package claim.viewmodel

import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TravelRequestChangeCallback(
    private val viewModel: TravelRequestChangeViewModel,
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        // Passes a loaded message and true, unlike the catch paths below.
        viewModel.view?.setFlag(viewModel.context.getString(R.string.problem_loading_items), true)
    }

    override fun onStateSuccess() {
        viewModel.view?.refresh()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                // selectedRequest must be set before onStateSuccess runs. updateItems is reached
                // only when the delete returns without throwing.
                val destItem = viewModel.selectedRequest!!
                viewModel.repository.deleteDestinationItems(destItem.id)
                viewModel.view?.updateItems(linkedMapOf("api" to "deleteDestinationItem"))
            } catch (e: DataReadException) {
                // Read failures go to MessageHelper. Other failures only call setFlag with an empty
                // message and false.
                viewModel.view?.let { MessageHelper.showErrorMessage(e, it, true) }
            } catch (e: DataWriteException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            }
        }
    }
}
