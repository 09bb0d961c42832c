/*
 * Posts a prepared short-leave approve or reject body through the view model's repository, then
 * reports the outcome to the screen. On success it shows a short-leave message chosen by the
 * action code and sends the view a result map marked success=true. On an IOException it clears the
 * view flag, sends the message as an "e" pair and reports the same map marked false. Both maps
 * carry objectId 21 and moduleId 2, fixed in ShortLeaveDetail.
 */
package app.requisition

import com.google.gson.JsonObject
import java.io.IOException

class ShortLeaveApproveJob(
    private val viewModel: ShortLeaveDetailViewModel,
    private val response: JsonObject,
    private val detail: ShortLeaveDetail,
    private val position: Int,
    private val positionChild: Int,
    private val action: Int) {
    suspend fun invokeSuspend() {
        try {

            // Post action to server
            viewModel.repository.postAction(response)

            // Show feedback
            when (action) {
                // Action 4 shows the approval text and 8 the rejection text. Other codes show
                // nothing but still report success.
                4 -> viewModel.pairCallback!!.onPair("s", viewModel.context.resources.getString(R.string.success_shortleave_approval))
                8 -> viewModel.pairCallback!!.onPair("s", viewModel.context.resources.getString(R.string.success_shortleave_rejection))
            }

            // Report result to the view
            val resultMap = mapOf(
                "api" to "approve",
                "objectId" to detail.objectId.toString(),
                "moduleId" to detail.moduleId.toString(),
                "position" to position.toString(),
                "positionChild" to positionChild.toString(),
                "success" to "true"
            )
            viewModel.view?.updateItems(data = resultMap)

        } catch (e: IOException) {
            // A read, response, content or write failure reports success=false. Its message must be
            // non-null.
            viewModel.view?.setFlag("", false)
            viewModel.pairCallback!!.onPair("e", e.message!!)
            val resultMap = mapOf(
                "api" to "approve",
                "objectId" to detail.objectId.toString(),
                "moduleId" to detail.moduleId.toString(),
                "position" to position.toString(),
                "positionChild" to positionChild.toString(),
                "success" to "false"
            )
            viewModel.view?.updateItems(data = resultMap)
        }
    }

}
