/*
 * Reacts to a session-state check by loading the feedback list for one goal. On success it
 * launches on the main dispatcher, picks the goal id by ownerType and fetches from the repository.
 * It parses each JSON item into a CommentTarget, replacing the view model's list, and pushes the
 * list to the adapter. It then toggles the empty-state indicator and reports "fetchFeedbacks" to
 * the view. Sign-out logs the session out; failure shows a service-unavailable message.
 */
package app.feedback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.MainCoroutine
import app.util.ResponseException
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import org.json.JSONArray
import org.json.JSONException

class FetchFeedbacksCallback(
    private val viewModel: FeedbackViewModel
) : StateCallback {

    /**
     * The logout call comes before the throw, so the session has ended by the time the
     * NullPointerException reaches the caller.
     */
    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The chosen profile must already be set, because the !! throws if it is null.
                val refId = if (viewModel.ownerType == "SELF")
                    viewModel.selfProfile!!.goalId
                else
                    viewModel.teamProfile!!.goalId

                val response = (viewModel.repository
                    .getGetFeedbacks(refId)) as DefultArrayResponse

                // The payload is turned into text and parsed again as a JSONArray; text that is
                // not an array throws JSONException, which the handler below catches.
                val data = response.data.toString()
                val array = JSONArray(data)
                // The list is cleared first, so a fetch replaces the earlier entries rather than
                // adding to them.
                viewModel.feedbacks.clear()

                for (i in 0 until array.length()) {
                    val item = array.getJSONObject(i)
                    // getInt and getString throw JSONException for a missing or unconvertible key,
                    // so one bad item ends the whole fetch in the JSONException branch.
                    val feedbackId = item.getInt("feedbackId")
                    val refGoalId = item.getInt("refGoalId")
                    // Read only to require the key to be present
                    item.get("replyFeedbackId")
                    val refType = item.getString("refType")
                    val createdByName = item.getString("createdByName")
                    val commentsCount = item.getInt("commentsCount")
                    val createdDate = item.getString("createdDate")
                    val feedbackText = item.getString("feedbackText")
                    val createdByImagePath = item.getString("createdByImagePath")
                    // commentsCount goes third, ahead of the string fields, to match the
                    // CommentTarget argument order.
                    viewModel.feedbacks.add(
                        CommentTarget(
                            feedbackId,
                            refGoalId,
                            commentsCount,
                            refType,
                            createdByName,
                            createdDate,
                            feedbackText,
                            createdByImagePath
                        )
                    )
                }

                viewModel.feedbackAdapter.setFeedbacks(viewModel.context, viewModel.feedbacks)
                // The empty-state indicator shows only when nothing was loaded. For example, 0
                // items gives visible true and 3 items gives false.
                viewModel.progressState.visible = viewModel.feedbacks.size <= 0
                viewModel.progressState.notifyPropertyChanged(BR.state)

                // The "api" entry tells the view which request finished.
                val map: LinkedHashMap<String, String> = LinkedHashMap()
                map["api"] = "fetchFeedbacks"
                viewModel.view?.updateItems(map)
            } catch (ex: DataReadException) {
                viewModel.view?.setFlag("", false)
                viewModel.progressState.visible = true
                viewModel.progressState.notifyPropertyChanged(BR.state)
                viewModel.feedbacks.clear()
                viewModel.feedbackAdapter.setFeedbacks(viewModel.context, viewModel.feedbacks)
            } catch (ex: JSONException) {
                viewModel.view?.setFlag("", false)
                viewModel.progressState.visible = true
                viewModel.progressState.notifyPropertyChanged(BR.state)
                viewModel.feedbacks.clear()
                viewModel.feedbackAdapter.setFeedbacks(viewModel.context, viewModel.feedbacks)
            } catch (ex: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (ex: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (ex: DataWriteException) {
                viewModel.view?.setFlag("", false)
                viewModel.progressState.visible = true
                viewModel.progressState.notifyPropertyChanged(BR.state)
                viewModel.feedbacks.clear()
                viewModel.feedbackAdapter.setFeedbacks(viewModel.context, viewModel.feedbacks)
            }
        }
    }

    /**
     * A failed state check shows the service-unavailable text with the flag set to true.
     */
    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.service_unavailable), true)
    }

}
