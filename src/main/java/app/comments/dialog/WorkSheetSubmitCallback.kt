/*
 * Handles the result of the auth-state step that comes before a time-sheet submission. On success
 * it refreshes the view, then on the main dispatcher submits the items for selectedDate, sends a
 * resubmit_success message to updateItems and reloads that date's items. A failed state step shows
 * the request_failed flag, and so do most submit exceptions.
 */
package app.comments.dialog

import com.obladex.hcmv3.R
import app.adapter2.MessageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException

class WorkSheetSubmitCallback(val viewModel: TimeSheetViewModel) : StateCallback {

    override fun onStateSuccess() {
        viewModel.view?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            submitTimeSheetItems(viewModel)
        }
    }

    override fun onStateSignout() {
        // logout ends the process, so it does not return here.
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.resources.getString(R.string.request_failed), true)
    }

    private suspend fun submitTimeSheetItems(viewModel: TimeSheetViewModel) {
        try {
            // selectedDate!! throws NullPointerException, which none of the catch clauses below
            // handle.
            viewModel.repository.submitItems(viewModel.selectedDate!!)
            // The "api" key tags the message with the call that produced it.
            val submitResponse = mutableMapOf<String, String>()
            submitResponse["api"] = "submitTimeSheetItems"
            submitResponse["message"] =
                viewModel.context.resources.getString(R.string.resubmit_success)
            viewModel.view?.updateItems(submitResponse)
            // The reload runs only after submitItems returns without throwing.
            viewModel.fetchTimeSheetItems(viewModel.selectedDate!!)
        } catch (e: DataReadException) {
            // The read error is shown through MessageHelper only while a view is attached.
            viewModel.view?.let { MessageHelper.showErrorMessage(e, it, true) }
        } catch (e: ResponseException) {
            // Only read failures go through MessageHelper; the other three failures show the
            // generic request-failed flag.
            viewModel.view?.setFlag(viewModel.context.resources.getString(R.string.request_failed), true)
        } catch (e: ContentException) {
            viewModel.view?.setFlag(viewModel.context.resources.getString(R.string.request_failed), true)
        } catch (e: DataWriteException) {
            viewModel.view?.setFlag(viewModel.context.resources.getString(R.string.request_failed), true)
        }
    }
}
