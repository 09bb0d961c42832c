/*
 * Runs the follow-up work once a delete-requisition state check succeeds, handing the outcome back
 * to the view model's listener. On success it first asks the listener to refresh, then on the main
 * dispatcher deletes the current requisition and resets the form. After that it reloads the
 * requisition types and saved requisitions. Sign-out logs the session out, and failure shows the
 * task_failed text.
 */
package app.recruitment.requisition

import app.adapter2.MessageHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.Dispatchers

class DeleteRequisitionCallback(private val fragment: RecruitmentRequisitionViewModel) : StateCallback {
    override fun onStateSignout() {
        fragment.authSettings.logout()
        throw NullPointerException()
    }
    override fun onStateSuccess() {
        val listener = fragment.listener
        // refresh() runs before the coroutine starts, so it happens even if the delete later
        // throws.
        listener?.refresh()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                // Everything below runs only if the delete returns without throwing, so a failed
                // delete leaves the id and form untouched.
                fragment.repository.deleteRecruitmentRequisitionRequest(fragment.requisitionId)
                val items = linkedMapOf<String, String>()
                // The "api" key tells the listener which request just finished.
                items["api"] = "deleteRRF"
                fragment.listener?.updateItems(items)
                val context = fragment.context
                val formState = fragment.formModel
                formState.setTitle(context.resources.getString(R.string.rrf_title))
                // The code field gets the same rrf_title string as the title.
                formState.setCode(context.resources.getString(R.string.rrf_title))
                // Zero clears the selected requisition before the types and saved list are
                // reloaded.
                fragment.requisitionId = 0
                fragment.loadRrfTypes()
                fragment.requisitionLabel = ""
                fragment.requisitionDetail = ""
                fragment.loadSavedRrfs(false)
            } catch (e: DataReadException) {
                fragment.listener?.let {
                    MessageHelper.showErrorMessage(e, it, true)
                }
            } catch (e: ResponseException) {
                fragment.listener?.setFlag(e.message.toString(), true)
            } catch (e: ContentException) {
                fragment.listener?.setFlag(e.message.toString(), true)
            } catch (e: DataWriteException) {
                fragment.listener?.let {
                    MessageHelper.showErrorMessage(e, it, true)
                }
            }
        }
    }

    /**
     * Shows task_failed with the flag set to true; errors after success show their own message.
     */
    override fun onStateFailure() {
        val listener = fragment.listener
        listener?.setFlag(fragment.context.resources.getString(R.string.task_failed), true)
    }

}
