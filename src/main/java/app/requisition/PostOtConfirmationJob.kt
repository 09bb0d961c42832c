/*
 * Posts overtime confirmation rows through the view model's repository and, once that returns,
 * submits the request-level approval. If any of the four caught exceptions is thrown, the approval
 * view gets setFlag with an empty message and false, and no approval is submitted.
 */
package app.requisition

import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.google.gson.JsonArray

class PostOtConfirmationJob(
    private val viewModel: PostOtRequestDetailViewModel,
    private val response: JsonArray,
    private val status: Int
) {
    suspend fun run() {
        try {
            viewModel.repository.postOtConfirmations(response)

            // status becomes the action code, so submitApproval adds approve for 4, reject for 8,
            // and neither key otherwise.
            viewModel.submitApproval(
                viewModel,
                viewModel.request,
                status,
                viewModel.firstLevel,
                viewModel.lastLevel
            )

        } catch (ex: DataReadException) {
            viewModel.approvalView?.setFlag("", false)
        } catch (ex: ResponseException) {
            viewModel.approvalView?.setFlag("", false)
        } catch (ex: ContentException) {
            viewModel.approvalView?.setFlag("", false)
        } catch (ex: DataWriteException) {
            viewModel.approvalView?.setFlag("", false)
        }
    }

}
