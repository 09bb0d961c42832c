/*
 * Handles the outcome of a state check before one activity feed item is deleted, given its id and
 * its index in the feed list. On success it refreshes the view, then in a main-thread coroutine
 * deletes the item through the repository and reports a message map to the view. It then removes
 * the item from the view model's list, renumbers sub item parent positions and saves the list to
 * the feed store. A read error shows an error message, and each of the other listed errors only
 * sets a flag on the view.
 */
package activityfeed.model

import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException

class DeleteItemsCallback(
    private val viewModel: ActivityFeedViewModel,
    private val itemId: Int,
    private val position: Int
) : StateCallback {

    override fun onStateSuccess() {
        viewModel.feedView?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                viewModel.repository.deleteActivityFeedItems(itemId)
                val dataMap = mutableMapOf<String,String>()
                dataMap["api"]            = "DeleteItems"
                dataMap["message"]        = viewModel.context.resources.getString(R.string.data_deleted)
                viewModel.feedView?.updateItems(dataMap)

                val feedItems = viewModel.feedItems
                // position must be a valid index, else removeAt throws an uncaught
                // IndexOutOfBoundsException. Later items shift down by one: removing index 1 of 4
                // moves the old index 2 to 1.
                feedItems.removeAt(position)
                // point every sub item at its item's new index
                for (i in 0 until feedItems.size) {
                    if (feedItems[i]!!.subItems.size > 0) {
                        for (j in 0 until feedItems[i]!!.subItems.size) {
                            feedItems[i]!!.subItems[j]!!.parentPosition = i
                        }
                    }
                }
                // Reached only when the repository delete succeeded, so a failed delete leaves the
                // stored list as it was.
                viewModel.feedStore.updateItems(viewModel.context, feedItems)

            } catch (e: DataReadException) { viewModel.feedView?.let { MessageHelper.showErrorMessage(e, it, true) } }
            catch (e: ResponseException)   { viewModel.feedView?.setFlag("",false)
            } catch (e: ContentException)  { viewModel.feedView?.setFlag("",false)
            } catch(e: DataWriteException) { viewModel.feedView?.setFlag("",false)
            }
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
