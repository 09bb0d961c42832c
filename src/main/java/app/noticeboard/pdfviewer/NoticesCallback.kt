/*
 * Handles the token check before loading the notice list. Sign-out logs out, failure shows the
 * online-required flag, and success refreshes the view and fetches notices on the main dispatcher.
 * The parsed notices replace the view model's shared list and are passed to attachmentHandler. The
 * view is then told that fetchNotices finished, and each of the four caught exceptions clears the
 * flag with an empty message.
 */
package app.noticeboard.pdfviewer

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException

import com.obladex.hcmv3.R
import com.obladex.hcmv3.noticeboard.ui.model.Notice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray

import com.google.gson.Gson

class NoticesCallback (private val viewModel: NoticeboardViewModel): StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }


    override fun onStateFailure() {
        viewModel.viewCallback?.setFlag(viewModel.context.getString(R.string.situation_action_requires_online), true)
    }

    override fun onStateSuccess() {
        viewModel.viewCallback?.refresh()

        CoroutineScope(Dispatchers.Main).launch {
            try {

                val responseBody = viewModel.repository.getNotices()
                // Clearing happens only after getNotices returns, so a failed request leaves the
                // earlier list in place.
                viewModel.notices.clear()
                val payload = JSONArray(responseBody.data.toString())
                // Each array element becomes one Notice; an array of three objects gives i = 0, 1,
                // 2 and three list entries.
                for(i in 0 until payload.length()){
                    val jsonObject = payload.getJSONObject(i)
                    val notice = Gson().fromJson(jsonObject.toString(), Notice::class.java) as Notice
                    viewModel.notices.add(notice)
                }
                viewModel.attachmentHandler.updateNotices(viewModel.context,viewModel.notices)
                val map = linkedMapOf<String, String>()
                map.put("api", "fetchNotices")
                viewModel?.viewCallback?.updateItems(map)
            } catch (e: DataReadException){
                viewModel.viewCallback?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.viewCallback?.setFlag("", false)
            } catch (e: ContentException) {

                viewModel.viewCallback?.setFlag("", false)

            } catch (e: DataWriteException) {

                viewModel.viewCallback?.setFlag("", false)

            }
        }

    }

}
