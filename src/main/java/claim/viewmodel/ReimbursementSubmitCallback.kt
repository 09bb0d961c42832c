/*
 * Reacts to the outcome of a state check before submitting a claim. Sign-out logs the user out and
 * failure shows an error flag. Success runs SaveReimbursementRequestWorkflowContinuation on a new
 * main-thread coroutine scope. A completed submit sends a single-entry map with api set to
 * workflow to the view's updateItems and marks the form as submitted. Each exception type gets its
 * own handling below.
 */
package claim.viewmodel

import com.google.gson.JsonObject
import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scan.repository.SaveReimbursementRequestWorkflowContinuation

/**
 * submit claim workflow callback
 * @param viewModel view model
 * @param claim claim data to be submitted
 */
class ReimbursementSubmitCallback(private val viewModel: ReimbursementWorkflowViewModel, private val claim: JsonObject)  : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
       viewModel.view?.apply {
           setFlag(viewModel.context.getString(R.string.error_reponse_failed),true)
       }
    }

    override fun onStateSuccess() {
        viewModel.view?.refresh()

        CoroutineScope(Dispatchers.Main).launch {

            try {
                // The value returned by apiRequest is discarded; only whether it throws decides
                // the outcome.
                viewModel.repository.apiRequest {
                    SaveReimbursementRequestWorkflowContinuation(viewModel.repository,claim).execute()
                }

                val data = mutableMapOf<String, String>()

                data["api"] = "workflow"
                viewModel.view?.updateItems(data)
                viewModel.formState.submitSuccess(true)

            } catch (e: DataReadException) {
                // DataReadException and DataWriteException still call submitSuccess(true), while
                // ResponseException and ContentException do not. Only DataReadException shows the
                // exception text through MessageHelper.
                viewModel.formState.submitSuccess(true)

                viewModel.view?.apply {
                    MessageHelper.showErrorMessage(e, this, true)
                }


            } catch (e: ResponseException) {
                viewModel.view?.apply {
                    setFlag("",false)
                }

            } catch (e: ContentException) {
                viewModel.view?.apply {
                    setFlag("",false)
                }

            } catch (e: DataWriteException) {
                viewModel.formState.submitSuccess(true)
                viewModel.view?.apply {
                    setFlag("",false)
                }


            }

        }
    }

}
