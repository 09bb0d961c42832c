/*
 * Handles a tap on a response attachment. It fetches the attachment through the response view
 * model's repository and passes its file name and content to the activity in a map. The "api" key
 * in that map tells the activity which call produced the data. Any of the four caught exception
 * types sends its message to setFlag instead.
 */
package app.syvetec.attach

import androidx.lifecycle.ViewModelProvider
import app.documents.RequestListAdapter
import app.rating.FeedbackRecord
import app.rating.SyveTecResponseViewModel
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.syvetec.ui.activity.SyveTecResponseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A tapped attachment of a response: fetched, then handed to the screen to write and open. */
class ResponseAttachmentListener(private val activity: SyveTecResponseActivity) : RequestListAdapter.RequestClickListener {
    override fun onItemClick(item: FeedbackRecord) {
        val viewModel = ViewModelProvider(activity)[SyveTecResponseViewModel::class.java]
        // refresh runs on the activity before the download coroutine is launched.
        activity.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The item's title is the document id sent to the server. A null title throws
                // before any request is made.
                val data = viewModel.repository.downloadAttachment(item.title!!).data
                activity.updateItems(mapOf("api" to "downloadAttachment",
                    "fileName" to data.get("fileName").asString, "fileContent" to data.get("fileContent").asString))
            } catch (ex: DataReadException) {
                // A null message becomes an empty string. The same handling repeats for each
                // caught type.
                activity.setFlag(ex.message ?: "", true)
            } catch (ex: ResponseException) {
                activity.setFlag(ex.message ?: "", true)
            } catch (ex: ContentException) {
                activity.setFlag(ex.message ?: "", true)
            } catch (ex: DataWriteException) {
                activity.setFlag(ex.message ?: "", true)
            }
        }
    }
}
