/*
 * Posts a prepared approve or reject body through the view model's repository, then reports the
 * outcome. On success it shows a message chosen by the action code and sends the view a result map
 * marked success=true. On an IOException it clears the view flag, passes the exception message as
 * an "e" pair and sends the same map marked false. The repository, callbacks, view and context are
 * all read from the view model when the job runs.
 */
package app.requisition

import com.google.gson.JsonObject
import java.io.IOException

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
                // Action 4 shows the approval message and 8 the rejection one. Any other code
                // shows nothing but still reports success. pairCallback must be set by then, since
                // it is dereferenced with !!.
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

        } catch (e: IOException) {
            // A read, response, content or write failure sends success=false to the view. Any
            // other exception escapes this method.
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
        }
    }
}
