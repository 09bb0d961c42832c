/*
 * Reacts to the auth state callback for loading comments. On success it fetches the comments for
 * viewModel.goalId and the target's feedbackId, parses the JSON array into TripleString rows, and
 * pushes them into the adapter and the empty flag. A failure in the state step shows an error
 * flag. Exceptions during the fetch either reset the list to empty or only clear the flag.
 */
package app.feedback

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

class FetchCommentsListener(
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
                val target   = viewModel.target!!
                val response = viewModel.repository.getFeedbacksComments(viewModel.goalId, target.feedbackId)
                // The response must be a DefultArrayResponse; its data is turned into text and
                // parsed again as a JSONArray.
                val id       = (response as DefultArrayResponse).data.toString()

                val arr = JSONArray(id)

                // Cleared before refilling, so repeated fetches replace the rows instead of
                // appending to them.
                viewModel.comments.clear()

                var i = 0
                val len = arr.length()
                // Each element must carry every key read below, because getInt and getString throw
                // if a key is absent.
                while (i < len) {
                    val item = arr.getJSONObject(i)
                    val feedbackId = item.getInt("feedbackId")
                    val refId = item.getInt("refGoalId")
                    val replyId = item.getInt("replyFeedbackId")
                    val refType = item.getString("refType")
                    val createdByName = item.getString("createdByName")
                    val commentsCount = item.getInt("commentsCount")
                    val createdDate = item.getString("createdDate")
                    val feedbackText = item.getString("feedbackText")

                    val createdByImagePath = item.getString("createdByImagePath")

                    viewModel.comments.add(
                        TripleString(
                            refType, createdByName, createdDate,
                            feedbackText, createdByImagePath
                        )
                    )

                    ++i
                }

                viewModel.commentStorage.setFeedbacks(viewModel.context, viewModel.comments)

                // An empty array gives size 0, so empty becomes true; a single comment gives
                // false.
                viewModel.state.empty = viewModel.comments.size <= 0; viewModel.state.notifyPropertyChanged(332)

                viewModel.view?.updateItems(linkedMapOf( "api" to "fetchFeedbackComments" ))

            } catch(e: DataReadException) {
                // Read and write failures clear the flag and reset the list, the adapter and the
                // empty flag, so no earlier comments are left on screen.
                viewModel.view?.setFlag("", false)

                viewModel.state.empty = true; viewModel.state.notifyPropertyChanged(332)

                viewModel.comments.clear()

                viewModel.commentStorage.setFeedbacks(viewModel.context, viewModel.comments)
            } catch (e: ResponseException) {
                // Response and content failures only clear the flag, and the previous list stays.
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.view?.setFlag("", false)

                viewModel.state.empty = true; viewModel.state.notifyPropertyChanged(332)

                viewModel.comments.clear()

                viewModel.commentStorage.setFeedbacks(viewModel.context, viewModel.comments)
            }
        }
    }
}
