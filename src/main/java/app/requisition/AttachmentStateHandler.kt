/*
 * When the state machine reports success, this handler refreshes the view and downloads one
 * attachment for the documentCode it was built with. It then passes the file's name and content to
 * the view under the "api" value "attachment". Unlike the approval-attachment handler, it keeps no
 * list in the view model. Every caught error only resets the view flag.
 */
package app.requisition

import app.state.StateCallback
import app.thingstodo.repository.getLeaveAttachmentsCoroutine
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.MainCoroutine
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * documentCode is fixed per instance, so a different attachment needs a new handler.
 */
class AttachmentStateHandler(viewModel: PromotionRequestDetailViewModel, documentCode: Int): StateCallback {
    private val viewModel: PromotionRequestDetailViewModel
    private val documentCode: Int
    init {
        this.viewModel      = viewModel
        this.documentCode   = documentCode
    }

    override fun onStateSignout() {
        viewModel.authSettings.signOut()
    }

    override fun onStateFailure() {
        val view = viewModel.view
        if (view != null) {
            view.setFlag(viewModel.context.getString(R.string.no_internet_to_refresh), true)
        }
    }

    override fun onStateSuccess() {
        // The refresh is triggered before the coroutine starts, so it happens even if the request
        // later fails.
        viewModel.view?.refresh()
        CoroutineScope(Dispatchers.Main).launch(
            block = MainCoroutine {
                val repository = viewModel.repository
                try {
                    val responseObject = repository.apiRequest { repository.getLeaveAttachmentsCoroutine(documentCode) }
                    val dataresponse = responseObject as DefultObjectResponse
                    // The data must be a JSON object with string fields "fileName" and
                    // "fileContent"; getString throws JSONException if either is missing.
                    val resDataObj = JSONObject(dataresponse.data.toString())
                    val fileName = resDataObj.getString("fileName")
                    val fileContent = resDataObj.getString("fileContent")
                    // The view tells this result apart by the "api" key and reads the file from
                    // the other two keys, with the content passed as a string.
                    val updateData = LinkedHashMap<String, String>().apply {
                        put("api", "attachment")
                        put("fileName", fileName)
                        put("fileContent", fileContent)
                    }
                    viewModel.view?.updateItems(updateData)
                } catch (e: DataReadException) {
                    viewModel.view?.setFlag("", false)
                } catch (e: ResponseException) {
                    viewModel.view?.setFlag("", false)
                } catch (e: ContentException) {
                    viewModel.view?.setFlag("", false)
                } catch (e: DataWriteException) {
                    viewModel.view?.setFlag("", false)
                }
            }
        )
    }
}
