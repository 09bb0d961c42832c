/*
 * Saves a workflow request once a state check succeeds, reporting through the view model's view.
 * On success it refreshes the view and saves the JSON request given at construction on the main
 * dispatcher. It then tells the view the "workflow" call finished. Sign-out logs out, and failure
 * shows the task_failed text.
 */
package app.recruitment.requisition

import com.google.gson.JsonObject
import app.adapter2.MessageHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.Dispatchers

class SubmitRequestCallback(private val viewModel: RecruitmentRequisitionWorkflowViewModel,
                            private val request: JsonObject
) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }
    override fun onStateFailure() {
        // view may be null, in which case no failure text is shown.
        val listener = viewModel.view
        listener?.setFlag(viewModel.context.resources.getString(R.string.task_failed), true)
    }
    override fun onStateSuccess() {
        val listener = viewModel.view
        // The refresh happens before the save starts and is not undone if the save fails.
        listener?.refresh()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                // The same request object passed to the constructor is sent, so this callback
                // saves exactly one request.
                viewModel.repository.saveRecruitmentRequisitionRequestWorkflowRequest(request)
                val items = mutableMapOf<String, String>()
                // The view only gets the "workflow" marker when the save returned without
                // throwing.
                items["api"] = "workflow"
                viewModel.view?.updateItems(items)
            } catch (e: DataReadException) {
                viewModel.view?.let {
                    MessageHelper.showErrorMessage(e, it, true)
                }
            } catch (e: ResponseException) {
                // Response, content and write failures show their message like read failures,
                // and only while a view is attached.
                viewModel.view?.setFlag(e.message.toString(), true)
            } catch (e: ContentException) {
                // Content errors put their message on the view's flag, the same way as response
                // errors.
                viewModel.view?.setFlag(e.message.toString(), true)
            } catch (e: DataWriteException) {
                // Write errors are shown through MessageHelper, like read errors.
                viewModel.view?.let {
                    MessageHelper.showErrorMessage(e, it, true)
                }
            }
        }
    }
}
