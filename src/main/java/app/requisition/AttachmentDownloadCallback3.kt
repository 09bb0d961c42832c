/*
 * Fetches one recruitment requisition attachment once the state check succeeds, and passes its
 * file name and content to the view model's loading view. On success it refreshes the view. It
 * then starts a main-dispatcher coroutine that requests attachmentId from the repository, parses
 * the response data as JSON and forwards a map tagged with the api key. A failed state shows the
 * network error text, and a sign-out state signs out through authSettings.
 */
package app.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.launch
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class AttachmentDownloadCallback3(
    val viewModel: RecruitmentRequisitionViewModel,
    val attachmentId: Int
) : StateCallback {

    override fun onStateSuccess() {

        viewModel.loadingView?.refresh()

        CoroutineScope(Dispatchers.Main).launch {

            try {

                val response = viewModel.repository.getRrfAttachments(attachmentId)

                val responseJson = JSONObject(response.data.toString())
                val fileName = responseJson.getString("fileName")
                val fileContent = responseJson.getString("fileContent")

                val updatedItems: MutableMap<String, String> = mutableMapOf()
                updatedItems["api"] = "attachment"
                updatedItems["fileName"] = fileName
                updatedItems["fileContent"] = fileContent
                viewModel.loadingView?.updateItems(updatedItems)

            } catch (e: DataReadException) {
                // Each of the four handled exception types clears the flag with an empty message,
                // unlike onStateFailure, which sets it with the network error text.
                viewModel.loadingView?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.loadingView?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.loadingView?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.loadingView?.setFlag("", false)
            }
        }
    }

    override fun onStateFailure() {
        viewModel.loadingView?.setFlag(viewModel.context.getString(R.string.network_error), true)
    }

    override fun onStateSignout() {
        viewModel.authSettings.signOut()
    }
}
