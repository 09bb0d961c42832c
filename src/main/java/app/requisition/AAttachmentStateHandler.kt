/*
 * When the state machine reports success, this handler fetches the current request's approval
 * attachments and rebuilds viewModel.uploadedFiles from them. It saves that list through
 * uploadHelper and then tells the view with an "api" value of "aattachment". The failure state
 * shows a no-internet message, and the sign-out state signs the user out. Errors caught during the
 * fetch reset the view flag, and read and write errors also empty and save the list.
 */
package app.requisition

import app.state.StateCallback
import app.thingstodo.repository.getApprovalAttachmentsCoroutine
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.MainCoroutine
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Implements StateCallback so that sign-out, failure and success can be routed here; only the
 * success path makes a network request.
 */
class AAttachmentStateHandler(val viewModel: PromotionRequestDetailViewModel) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.signOut()
    }

    /**
     * The message is shown only while a view is attached; with no view, the failure is dropped.
     */
    override fun onStateFailure() {
        val view = viewModel.view
        if (view != null) {
            view.setFlag(viewModel.context.getString(R.string.no_internet_to_refresh), true)
        }
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch(
            block = MainCoroutine {
                val repository = viewModel.repository
                try {
                    // currentRequest must be set before success is signalled, because a null here
                    // makes !! throw NullPointerException, which none of the catch blocks below
                    // handle.
                    val responseObject = repository.apiRequest { repository.getApprovalAttachmentsCoroutine(viewModel.currentRequest!!.id, viewModel.currentRequest!!.attachmentId) }
                    // This assumes the repository returned an array response; any other type
                    // throws ClassCastException.
                    val dataresponse = responseObject as DefultArrayResponse
                    val fileListJson = JSONArray(dataresponse.data.toString())
                    // The list is cleared first so that it holds exactly the server's files rather
                    // than adding to the previous entries.
                    viewModel.uploadedFiles.clear()
                    for (i in 0..<fileListJson.length()) {
                        val jsonObject = fileListJson.getJSONObject(i)
                        val documentType = jsonObject.getInt("documentCode")
                        val fileName = jsonObject.getString("fileName")
                        val fileExt = jsonObject.getString("fileExtension")
                        // Approver is used as the carrier: level holds the document code and name
                        // holds the file name, so {"documentCode":3,"fileName":"cv.pdf"} becomes
                        // level 3, name "cv.pdf".
                        val aap = Approver()
                        aap.level = documentType
                        aap.name = fileName
                        viewModel.uploadedFiles.add(aap)
                    }
                    // The list is saved only after it is fully rebuilt, so the stored copy matches
                    // the list in memory.
                    viewModel.uploadHelper.save(viewModel.context, viewModel.uploadedFiles)
                    val updateData = LinkedHashMap<String, String>().apply {
                        put("api", "aattachment")
                    }
                    viewModel.view?.updateItems(updateData)
                } catch (e: DataReadException) {
                    viewModel.uploadedFiles.clear()
                    viewModel.uploadHelper.save(viewModel.context, viewModel.uploadedFiles)
                    viewModel.view?.setFlag("", false)
                } catch (e: ResponseException) {
                    viewModel.view?.setFlag("", false)
                } catch (e: ContentException) {
                    viewModel.view?.setFlag("", false)
                } catch (e: DataWriteException) {
                    viewModel.uploadedFiles.clear()
                    viewModel.uploadHelper.save(viewModel.context, viewModel.uploadedFiles)
                    viewModel.view?.setFlag("", false)
                }
            }
        )
    }

}
