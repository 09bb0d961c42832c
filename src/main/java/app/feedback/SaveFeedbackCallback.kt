/*
 * Saves one feedback after a successful session check. It sends goalItem through the repository,
 * then asks the session to refresh its token. It passes a new FetchFeedbacksCallback, so the list
 * reloads once the refresh reports its state. Finally it clears the progress message.
 */
package app.feedback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.MainCoroutine
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DataIntResponse

class SaveFeedbackCallback(
    private val viewModel: FeedbackViewModel
) : StateCallback {

    /**
     * The session is logged out before the NullPointerException is thrown to the caller.
     */
    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // goalItem must be non-null here; the cast expects the repository to return a
                // DataIntResponse.
                val response = (viewModel.repository
                    .saveFeedback(viewModel.goalItem!!)
                ) as DataIntResponse

                // This chains to FetchFeedbacksCallback, which reloads the list so the saved
                // feedback can appear.
                viewModel.authSettings.refreshAccessToken(FetchFeedbacksCallback(viewModel))
                viewModel.progressState.message = ""
                viewModel.progressState.notifyPropertyChanged(3)
            } catch (ex: DataReadException) {
                // Only read errors are passed to MessageHelper with the view; the other three
                // kinds just clear the flag.
                viewModel.view?.let { MessageHelper.showErrorMessage(ex, it, true) }
            } catch (ex: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (ex: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (ex: DataWriteException) {
                viewModel.view?.setFlag("", false)
            }
        }
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.service_unavailable), true)
    }

}
