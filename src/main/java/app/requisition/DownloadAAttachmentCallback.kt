/*
 * Reacts to the outcome of an auth state check by loading the attachment list of a
 * TransferRequestDetailViewModel's current request. Sign-out is passed to authSettings, and
 * failure shows the network error message with true. On success it fetches the attachments on the
 * main dispatcher and rebuilds uploadedFiles as LabeledIndex entries pairing documentCode with
 * fileName. It then hands that list to attachmentAdapter and tells the view through a map tagged
 * api "aattachment".
 */
package app.requisition

import kotlinx.coroutines.launch
import app.state.StateCallback
import app.thingstodo.repository.getApprovalAttachmentsCoroutine
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray

class DownloadAAttachmentCallback(val model: TransferRequestDetailViewModel) : StateCallback {


    override fun onStateSignout() {
        val settings = model.authSettings
        settings.signOut()
    }

    override fun onStateSuccess() {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                val rep = model.repository
                // currentRequest must be set before success is signalled; otherwise the !! throws
                // a NullPointerException that none of the catch blocks handle.
                val item = model.currentRequest!!
                val data = rep.apiRequest { rep.getApprovalAttachmentsCoroutine(item.requestId, item.attachmentId) } as DefultArrayResponse
                val json = data.data.toString()
                val array = JSONArray(json)

                // The list is cleared first, so each successful load replaces the previous entries
                // instead of appending to them, e.g. a reload returning 2 documents leaves exactly
                // 2 items.
                model.uploadedFiles.clear()
                // Parse the JSON response
                for (i in 0..<array.length()) {
                    val documentJson = array.getJSONObject(i)
                    val documentCode = documentJson.getInt("documentCode")
                    val fileName = documentJson.getString("fileName")
                    documentJson.getString("fileExtension")
                    val labeledIndex = LabeledIndex()
                    labeledIndex.index = documentCode
                    labeledIndex.label = fileName
                    model.uploadedFiles.add(labeledIndex)
                }

                model.attachmentAdapter.setItems(model.context, model.uploadedFiles)


                val map: MutableMap<String, String> = mutableMapOf()
                map["api"] = "aattachment"

                model.view?.updateItems(map)


            } catch (re: DataWriteException) {
                // Write and content errors empty the list and adapter so no earlier attachments
                // remain shown, while read and response errors keep the current list and only call
                // setFlag.
                model.uploadedFiles.clear()
                model.attachmentAdapter.setItems(model.context, model.uploadedFiles)
                // Load errors call setFlag with an empty message and false, unlike onStateFailure,
                // which passes the network error text and true.
                model.view?.setFlag("", false)
            } catch (de: DataReadException) {
                model.view?.setFlag("", false)
            } catch (e: ResponseException) {
                model.view?.setFlag("", false)
            } catch (ce: ContentException) {
                model.uploadedFiles.clear()
                model.attachmentAdapter.setItems(model.context, model.uploadedFiles)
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
