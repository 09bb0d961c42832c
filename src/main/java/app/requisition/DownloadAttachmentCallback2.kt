/*
 * Handles the auth state outcome for downloading one attachment, identified by the documentCode
 * given at construction. On success it refreshes the view and then, on the main dispatcher,
 * fetches that document. It reads fileName and fileContent from the response object and forwards
 * both to the view in a map tagged api "attachment". Sign-out goes through authSettings, failure
 * shows the network error message with true, and every caught load error calls setFlag with an
 * empty message and false.
 */
package app.requisition

import kotlinx.coroutines.launch
import app.state.StateCallback
import app.thingstodo.repository.getLeaveAttachmentsCoroutine
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class DownloadAttachmentCallback2(val model: TransferRequestDetailViewModel, private val documentCode:Int) : StateCallback {


    override fun onStateSignout() {
        val settings = model.authSettings
        settings.signOut()
    }

    override fun onStateSuccess() {
        // refresh runs before the coroutine is launched, so it happens even when the download
        // later fails.
        model.view?.refresh()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                val rep = model.repository
                val response = rep.apiRequest { rep.getLeaveAttachmentsCoroutine(documentCode) } as DefultObjectResponse
                val json = JSONObject(response.data.toString())



                val fileName = json.getString("fileName")
                val fileContent = json.getString("fileContent")

                // The api value "attachment" separates this single-file result from the
                // "aattachment" list result that DownloadAAttachmentCallback sends to the same
                // updateItems.
                val map: MutableMap<String, String> = mutableMapOf()
                map["api"] = "attachment"
                map["fileName"] = fileName
                map["fileContent"] = fileContent

                model.view?.updateItems(map)


            } catch (re: DataWriteException) {
                model.view?.setFlag("", false)
            } catch (de: DataReadException) {
                model.view?.setFlag("", false)
            } catch (e: ResponseException) {
                model.view?.setFlag("", false)
            } catch (ce: ContentException) {
                model.view?.setFlag("", false)
            }
        }
    }

    override fun onStateFailure() {
        model.view?.let {
            it.setFlag(model.context.getString(R.string.error_network), true)
        }
    }
}
