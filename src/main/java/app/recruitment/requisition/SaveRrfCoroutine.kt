/*
 * Saves the requisition request held in the view model's submitResponse, stores the returned data
 * as savedId, and then calls postRrfForm with the requisition id. Failures are shown to the
 * listener, either through MessageHelper or as a flagged message.
 */
package app.recruitment.requisition

import app.adapter2.MessageHelper
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException

class SaveRrfCoroutine(
    private val viewModel: RecruitmentRequisitionViewModel,
    private val requisitionId: Int,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        try {
            // submitResponse must be set before this runs; the null assertion throws an exception
            // that none of the catch blocks handle.
            val response = viewModel.repository.saveRequisitionRequest(viewModel.submitResponse!!)
            // savedId is assigned before postRrfForm is called. If the save throws, neither step
            // happens.
            viewModel.savedId = response.data
            viewModel.postRrfForm(requisitionId)
        } catch (e: DataReadException) {
            // Every caught failure shows its message.
            viewModel.listener?.let { MessageHelper.showErrorMessage(e, it, true) }
        } catch (e: ResponseException) {
            // Response and content failures pass their message text straight to setFlag.
            viewModel.listener?.setFlag(e.message.toString(), true)
        } catch (e: ContentException) {
            viewModel.listener?.setFlag(e.message.toString(), true)
        } catch (e: DataWriteException) {
            viewModel.listener?.let { MessageHelper.showErrorMessage(e, it, true) }
        }
    }
}
