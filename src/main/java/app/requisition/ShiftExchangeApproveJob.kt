package app.requisition

import com.google.gson.JsonObject
import app.util.ResponseException
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException

/**
 * Posts one approve or reject action and reports the outcome through the view model's callbacks.
 */
class ShiftExchangeApproveJob(
    private val viewModel: ShiftExchangeDetailViewModel,
    private val response: JsonObject,
    private val detail: ApprovalRequestItem,
    private val position: Int,
    private val positionChild: Int,
    private val action: Int
) {
    suspend fun invokeSuspend() {
        try {

            // Post action to server
            viewModel.repository.postAction(response)

            // Show feedback
            when (action) {
                // pairCallback is dereferenced with !!, so it must be set before the job runs.
                // Action codes other than 4 and 8 post without any message.
                4 -> viewModel.pairCallback!!.onPair("s", viewModel.context.resources.getString(R.string.success_approval))
                8 -> viewModel.pairCallback!!.onPair("s", viewModel.context.resources.getString(R.string.success_rejection))
            }

            // Report result to the view
            val resultMap = mapOf(
                "api" to "approve",
                "objectId" to detail.pageIndex.toString(),
                "moduleId" to detail.pageSize.toString(),
                "position" to position.toString(),
                "positionChild" to positionChild.toString(),
                "success" to "true"
            )
            viewModel.view?.updateItems(data = resultMap)

        } catch (e: DataReadException) {
            // A read failure sends success=false to the view. Its exception message must be
            // non-null.
            viewModel.view?.setFlag("", false)
            viewModel.pairCallback!!.onPair("e", e.message!!)
            val resultMap = mapOf(
                "api" to "approve",
                "objectId" to detail.pageIndex.toString(),
                "moduleId" to detail.pageSize.toString(),
                "position" to position.toString(),
                "positionChild" to positionChild.toString(),
                "success" to "false"
            )
            viewModel.view?.updateItems(data = resultMap)
        } catch (e: ResponseException) {
            // These three failures reset the flag and report a failed result. Any other exception
            // escapes this method.
            viewModel.view?.setFlag("", false)
            reportFailure(e)
        } catch (e: ContentException) {
            viewModel.view?.setFlag("", false)
            reportFailure(e)
        } catch (e: DataWriteException) {
            viewModel.view?.setFlag("", false)
            reportFailure(e)
        }
    }

    private fun reportFailure(e: Throwable) {
        viewModel.pairCallback!!.onPair("e", e.message ?: e.toString())
        val resultMap = mapOf(
            "api" to "approve",
            "objectId" to detail.pageIndex.toString(),
            "moduleId" to detail.pageSize.toString(),
            "position" to position.toString(),
            "positionChild" to positionChild.toString(),
            "success" to "false"
        )
        viewModel.view?.updateItems(data = resultMap)
    }
}
