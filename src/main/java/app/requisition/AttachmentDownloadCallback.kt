/*
 * Handles the outcome of a state check for the reimbursement attachment named by documentId and
 * reports back through the view model's callback. On success it refreshes the screen first. It
 * then fetches the attachment in a main-thread coroutine and sends fileName and fileContent to
 * updateItems under the tag api = attachment. A failed state check sets the flag with the
 * request-information string and true. Any of the four app data exceptions during the fetch sets
 * it with an empty text and false.
 */
package app.requisition

import app.state.StateCallback
import app.thingstodo.repository.getReimAttachmentsCoroutine
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class AttachmentDownloadCallback(
        private val viewModel: ReimbursementOtherItemFormViewModel,
        private val documentId: Int,
): StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
        // logout() is not expected to return
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.callback?.setFlag(viewModel.context.getString(R.string.otRequestInformation), true)
    }

    override fun onStateSuccess() {
        viewModel.callback?.refresh()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The response is cast to DefultObjectResponse and its data is re-parsed as JSON
                // text, and getString requires both keys to be present.
                val response = viewModel.repository.apiRequest { viewModel.repository.getReimAttachmentsCoroutine(documentId) } as DefultObjectResponse
                val responseObject = JSONObject(response.data.toString())
                val fileName = responseObject.getString("fileName")
                val fileContent = responseObject.getString("fileContent")
                val items: MutableMap<String, String> = mutableMapOf()
                items["api"] = "attachment"
                items["fileName"] = fileName
                items["fileContent"] = fileContent
                viewModel.callback?.updateItems(items)
            }catch (e: DataReadException){
                viewModel.callback?.setFlag("",false)
            }catch (e: ResponseException){
                viewModel.callback?.setFlag("",false)
            }catch (e: ContentException){
                viewModel.callback?.setFlag("",false)
            }catch (e: DataWriteException){
                viewModel.callback?.setFlag("",false)
            }
        }
    }
}
