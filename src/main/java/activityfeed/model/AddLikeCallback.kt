/*
 * Implements the StateCallback that the access-token refresh reports to. On success it sends the
 * like on a main-thread coroutine and passes the server's message to feedView, and on failure it
 * shows the failed text. On sign-out it ends the session.
 */
package activityfeed.model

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
import org.json.JSONObject

/**
 * Likes a post (isBirthday false) or one birthday of a birthday row (position, ndx) and reports
 * the server's message to feedView as "AddLikeToItems".
 */
class AddLikeCallback(
    private val viewModel: ActivityFeedViewModel,
    private val feedId: Int,
    private val isBirthday: Boolean,
    private val position: Int,
    private val ndx: Int
) : StateCallback {

    override fun onStateSuccess() {
        // feedView refreshes before the request starts, so the refresh happens even when the like
        // later fails.
        viewModel.feedView?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Only feedId goes to the server.
                val response = viewModel.repository.addLikeToItems(feedId)
                val dataMap = mutableMapOf<String, String>()
                // The "api" key tells feedView which call this message belongs to.
                dataMap["api"] = "AddLikeToItems"
                dataMap["message"] = JSONObject(response.data.toString()).getString("message")
                // A read failure shows the error through MessageHelper, and the other three
                // failures clear the flag with an empty text.
                viewModel.feedView?.updateItems(dataMap)
            } catch (e: DataReadException) { viewModel.feedView?.let { MessageHelper.showErrorMessage(e, it, true) }
            } catch (e: ResponseException) { viewModel.feedView?.setFlag("", false)
            } catch (e: ContentException)  { viewModel.feedView?.setFlag("", false)
            } catch (e: DataWriteException) { viewModel.feedView?.setFlag("", false) }
        }
    }

    override fun onStateFailure() {
        // Here the flag is true, unlike the request's own failures.
        viewModel.feedView?.setFlag(viewModel.context.getString(R.string.text_failed), true)
    }

    override fun onStateSignout() {
        // A sign-out state ends the session instead of retrying.
        viewModel.authSettings.logout()
    }
}
