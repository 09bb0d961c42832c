/*
 * Handles the auth state callback for posting a comment. On success it saves
 * viewModel.commentInput, then refreshes the token with a FetchCommentsListener as the callback
 * for the reload, clears the message field and notifies the view.
 */
package app.feedback

import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DataIntResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveCommentListener(
    val viewModel: FeedBackCommentViewModel
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.view?.let {
            it.setFlag(viewModel.context.getString(R.string.goals_data_fetch_error), true)
        }
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // commentInput must be set beforehand, and the result must be a DataIntResponse or
                // the cast throws.
                val response = viewModel.repository.saveFeedback(viewModel.commentInput!!) as DataIntResponse
                val listener = FetchCommentsListener(viewModel)

                // Enters the same state-callback flow again, with FetchCommentsListener as the
                // callback that reloads the comments.
                viewModel.authSettings.refreshAccessToken(listener)

                // Empties the message text; this runs only after a save that did not throw.
                viewModel.state.message = ""; viewModel.state.notifyPropertyChanged(3)

                viewModel.view?.updateItems(linkedMapOf( "api" to "saveFeedBackCommentItem" ))

            } catch(e: DataReadException) {
                // Unlike the other failures, read errors go to MessageHelper, and only when a view
                // is attached.
                viewModel.view?.also { MessageHelper.showErrorMessage(e, it, true) }
            } catch (e: ResponseException) {
                // Response, content and write failures only clear the flag.
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.view?.setFlag("", false)
            }
        }
    }
}
