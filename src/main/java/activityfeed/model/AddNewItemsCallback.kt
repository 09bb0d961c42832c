/*
 * Handles the outcome of a state check before an activity feed item is added. On success it
 * refreshes the feed view, then in a main-thread coroutine asks the repository to add the view
 * model's selected item. After that it sends an api and message map to the view and updates the
 * pending state. On failure it flags a failure text on the view, and on sign-out it logs out
 * through the auth settings.
 */
package activityfeed.model

import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException

class AddNewItemsCallback(
    private val viewModel: ActivityFeedViewModel
) : StateCallback {

    override fun onStateSuccess() {

        viewModel.feedView?.refresh()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                // selectedItem must be set before success is reported, or the !! throws a
                // NullPointerException that none of the catch blocks below handle.
                val response = viewModel.repository.addNewActivityFeedItem(viewModel.selectedItem!!)
                val dataMap = mutableMapOf<String,String>()
                dataMap["api"]      = "addNewActivityFeed"
                dataMap["message"]  = viewModel.context.resources.getString(R.string.data_added)
                viewModel.feedView?.updateItems(dataMap)
                // Runs only after the add and the view update succeed, so a thrown exception
                // leaves the pending state unchanged.
                viewModel.pendingState.message = ""
                viewModel.pendingState.setStatus(3)
            } catch (e: DataReadException)      { viewModel.feedView?.setFlag("",false)
            } catch (e: ResponseException)      { viewModel.feedView?.setFlag("",false)
            } catch (e: ContentException)       { viewModel.feedView?.setFlag("",false)
            } catch (e: DataWriteException)     { viewModel.feedView?.setFlag("",false) }
        }
    }

    override fun onStateFailure() {
        viewModel.feedView?.let {
            it.setFlag(viewModel.context.getString(R.string.text_failed), true)
        }
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }
}
