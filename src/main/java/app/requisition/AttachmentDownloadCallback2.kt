/*
 * Handles the three outcomes of a state check that comes before fetching one reimbursement
 * attachment. Sign-out logs the session out. Failure shows the localized connectivity message
 * through the view callback. Success refreshes the view, then starts a main-thread coroutine that
 * fetches the attachment for itemId through the repository's apiRequest wrapper. It reads fileName
 * and fileContent from the response data and passes them to updateItems in a map tagged
 * api=attachment.
 */
package app.requisition

import app.state.StateCallback
import app.thingstodo.repository.getReimAttachmentsCoroutine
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

/**
 * Callback for the attachment download request: on success reads the
 * attachment's file name and content from the response and passes them
 * to the view.
 */
class AttachmentDownloadCallback2(
    private val viewModel: ReimbursementDocsViewModel,
    private val itemId: Int
) : StateCallback {

    override fun onStateSignout() {
        // The session is logged out first, and the exception thrown next then propagates to
        // whoever invoked the state callback.
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        // With no view callback attached, the failure is dropped without any message.
        val viewCallback = viewModel.viewCallback ?: return
        viewCallback.setFlag(
            viewModel.context.getString(R.string.toast_connectivity_required),
            true
        )
    }

    override fun onStateSuccess() {
        viewModel.viewCallback?.refresh()
        // The scope is created here with its own job and is not tied to the view-model.
        // viewCallback is read again with ?. at each use because it may be null by then.
        CoroutineScope(Dispatchers.Main).launch {

            try {
                val response: DefultObjectResponse =
                    viewModel.repository.apiRequest { viewModel.repository.getReimAttachmentsCoroutine(itemId) }

                val jsonObject =  JSONObject(response.data.toString())
                val fileName = jsonObject.getString("fileName")
                val fileContent = jsonObject.getString("fileContent")

                // The "api" key tells the view which request filled the map, which separates this
                // result from the details load that uses "getReimbursementOtherItemDetails".
                val viewmap = mutableMapOf<String?,String?>()
                viewmap["api"] = "attachment"
                viewmap["fileName"] = fileName
                viewmap["fileContent"] = fileContent
                viewModel.viewCallback?.updateItems(viewmap)

            }catch(e : DataReadException){
                // All four app exceptions are reported the same way: setFlag with an empty message
                // and false, unlike the localized text and true that onStateFailure sends.
                viewModel.viewCallback?.setFlag("",false)
            }catch(e : ResponseException){
                viewModel.viewCallback?.setFlag("",false)
            }catch(e : ContentException){
                viewModel.viewCallback?.setFlag("",false)
            }catch(e : DataWriteException){
                viewModel.viewCallback?.setFlag("",false)
            }

        }

    }
}
