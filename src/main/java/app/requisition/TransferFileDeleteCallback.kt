/*
 * Deletes an attachment once the state check succeeds, tells the view through the "fileDelete" api
 * key, and then reloads through requestAuthAndLoad. Sign-out logs out and throws; failure shows
 * the connection error flag.
 */
package app.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransferFileDeleteCallback(
    private val viewModel: TransferRequestDetailViewModel,
    private val fileId: Int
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
                // If the delete throws, neither the view update nor the reload runs, so the list
                // is refreshed only after a completed delete.
                viewModel.repository.deleteAttachments(fileId)
                val map:MutableMap<String, String> = mutableMapOf()
                map["api"] = "fileDelete"
                viewModel.view?.updateItems(map)
                // The reload comes after updateItems, so the view handles the delete notice before
                // fresh data is requested.
                viewModel.requestAuthAndLoad()
            } catch (e: ResponseException) {
                // Only server errors report their message; the other caught failures just clear the
                // flag.
                viewModel.view?.let { it.setFlag(e.message.toString(), true) }
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataReadException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.view?.setFlag("", false)
            }
        }
    }
}
