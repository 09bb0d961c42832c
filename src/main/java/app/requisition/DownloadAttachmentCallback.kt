/*
 * Downloads one leave attachment after a state check and hands it to the detail view. Sign-out
 * clears the view model's auth settings, failure shows the general error text, and success
 * refreshes the view and then fetches the attachment in a main-dispatcher coroutine. The response
 * data is parsed as a JSON object, and its fileName and fileContent strings are passed on through
 * updateItems.
 */
package app.requisition

import app.state.StateCallback
import app.thingstodo.repository.getLeaveAttachmentsCoroutine
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class DownloadAttachmentCallback(private val viewModel: LeaveRequestDetailViewModel, private val attachmentId: Int) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.clear()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(
            viewModel.context.getString(R.string.error_general),
            true
        )
    }

    override fun onStateSuccess() {
        viewModel.view?.refresh()
        // refresh is called before the coroutine is launched, so the view updates before the
        // request starts.
        CoroutineScope(Dispatchers.Main).launch {
            invoke()
        }
    }

    private suspend fun invoke() {
        try {
            val response = viewModel.repository.apiRequest { viewModel.repository.getLeaveAttachmentsCoroutine(attachmentId) } as DefultObjectResponse
            val responseBody = JSONObject(response.data.toString())
            val fileName = responseBody.getString("fileName")
            val fileContent = responseBody.getString("fileContent")

            val itemsMap = mutableMapOf<String, String>()

            // The "api" key holds the fixed value "attachment" next to the two strings read from
            // the response.
            itemsMap["api"] = "attachment"
            itemsMap["fileName"] = fileName
            itemsMap["fileContent"] = fileContent

            viewModel.view?.updateItems(itemsMap)

        } catch (e: DataWriteException) {
            // All four caught exception types end here the same way, with an empty message and
            // false, unlike onStateFailure's general error text and true.
            viewModel.view?.setFlag("", false)
        } catch (e: DataReadException) {
            viewModel.view?.setFlag("", false)
        } catch (e: ResponseException) {
            viewModel.view?.setFlag("", false)
        } catch (e: ContentException) {
            viewModel.view?.setFlag("", false)
        }
    }
}
