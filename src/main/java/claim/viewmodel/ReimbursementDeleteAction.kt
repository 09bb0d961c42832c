/*
 * Reacts to a state check made before deleting a reimbursement item. On success it refreshes the
 * view, then, on the main dispatcher, deletes the item's claim entries through the view model's
 * repository and reloads the list. On failure it shows the generic failure message.
 */
package claim.viewmodel

import app.R
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReimbursementDeleteAction(
    private val viewModel: ReimbursementSummaryViewModel,
    private val details: ReimbursementDetails?
) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateSuccess() {
        viewModel.view?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // details must be non-null here; its id selects the claim items to delete.
                viewModel.repository.deleteClaimItems(details!!.id)
                viewModel.fetchReimbursementItems()
            } catch (e: DataWriteException) {
                // Read and write failures still reload the list before calling setFlag; response
                // and content failures only call setFlag.
                viewModel.fetchReimbursementItems()
                viewModel.view?.setFlag("", false)
            } catch (e: DataReadException) {
                viewModel.fetchReimbursementItems()
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            }
        }
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.err_msg_on_failure), true)
    }
}
