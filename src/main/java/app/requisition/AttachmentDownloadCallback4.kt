/*
 * Fetches a reimbursement attachment once the state check succeeds and hands its file name and
 * content to the view under the "attachment" api key. Sign-out logs out and throws; failure shows
 * the connection error flag.
 */
package app.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class AttachmentDownloadCallback4(private val viewModel: ReimbursementLinkedTravelViewModel, private val attachmentId: Int) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.view?.let { it.setFlag(viewModel.context.getString(R.string.connectionError), true) }
    }

    override fun onStateSuccess() {
        viewModel.view?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response: DefultObjectResponse = viewModel.repository.getReimAttachments(attachmentId)
                // The response data is turned into text and parsed as a JSON object that must hold
                // the string fields fileName and fileContent; a missing field raises
                // JSONException, which none of the catch clauses below handle.
                val json = JSONObject(response.data.toString())
                val fileName = json.getString("fileName")
                val fileContent = json.getString("fileContent")
                val map:MutableMap<String, String> = mutableMapOf()
                map["api"] = "attachment"
                map["fileName"] = fileName
                map["fileContent"] = fileContent
                viewModel.view?.updateItems(map)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataReadException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.view?.setFlag("", false)
            }
        }
    }
}
