/*
 * Reacts to the outcome of a token check before loading one notice's attachment. Sign-out logs the
 * user out, and failure flags that the action needs a connection. Success fetches the attachment
 * record on the main dispatcher and stores it on the shared NoticeboardViewModel.
 * downloadAttachment then reads that record back, so the assignment must come before the call, and
 * noticeDocument must already be set.
 */
package app.noticeboard.pdfviewer

import app.noticeboard.pdfviewer.NoticeboardViewModel.Companion.downloadAttachment
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException

import com.obladex.hcmv3.R
import com.obladex.hcmv3.noticeboard.ui.model.Attachment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import com.google.gson.Gson

class AttachmentsCallback (private val showProgress: Boolean, private val viewModel: NoticeboardViewModel): StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }


    override fun onStateFailure() {
        viewModel.viewCallback?.setFlag(viewModel.context.getString(R.string.situation_action_requires_online), true)
    }

    override fun onStateSuccess() {
        // The view refreshes only when the caller asked for progress to be shown.
        if(showProgress)
            viewModel.viewCallback?.refresh()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val strDate = viewModel.noticeDocument!!.documentCode
                val responseBody = viewModel.repository.getAttachment(strDate)
                // The response data is parsed as a JSON object and then serialised again, so Gson
                // can map it onto Attachment.
                val payload = JSONObject(responseBody.data.toString())
                viewModel.attachment = Gson().fromJson(payload.toString(), Attachment::class.java) as Attachment

                viewModel.downloadAttachment()
                // The map given to updateItems stays empty here, so unlike the other callers it
                // carries no api key.
                val map = linkedMapOf<String, String>()
                viewModel.viewCallback?.updateItems(map)

            } catch (e: DataReadException){
                viewModel.errorListener?.onPair("E", "Error Occured.")
                viewModel.viewCallback?.setFlag("", false)
            } catch (e: ResponseException) {
                println("NoInternetException")
                viewModel.viewCallback?.setFlag("", false)
            } catch (e: ContentException) {
                // Nothing to show when there are no contents.
            } catch (e: DataWriteException) {

                viewModel.viewCallback?.setFlag("", false)
                viewModel.errorListener?.onPair("E", "No contents found.")
            }
        }

    }

}
