/*
 * Handles the three StateCallback outcomes around saving a reimbursement form's travel request.
 * Sign-out logs the user out, and failure shows the device-offline message with the flag set to
 * true. Success calls refresh, then works on the main dispatcher. It saves the JSON held in the
 * shared reference, stores the returned id, submits the form and tells the listener which API ran.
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
import com.obladex.hcmv3.common.data.network.responses.DataIntResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The JSON is read through the Ref holder only when success arrives, not when this object is
 * built, so the Ref's element must be non-null by then.
 */
class FormPostRequest(private val viewModel: ReimbursementFormViewModel, private val request: Ref.ObjectRef<JsonObject?>): StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.listener?.setFlag(viewModel.context.getString(R.string.common_device_offline_error_msg), true)
    }

    override fun onStateSuccess() {
        viewModel.listener?.refresh()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val item = request.element!!
                // The response is cast to DataIntResponse and its data becomes travelRequestId
                // before submitForm is called.
                viewModel.travelRequestId = (viewModel.repository.saveTravelItemRequest(item) as DataIntResponse).data
                viewModel.submitForm()

                val queryParams = linkedMapOf<String, String>()
                // The listener gets api=saveTravelRequest only after both the save and submitForm
                // finish; any caught exception skips this.
                queryParams["api"] = "saveTravelRequest"
                viewModel.listener?.updateItems(queryParams)

            } catch (e: DataReadException) {
                // Every failure marks the save as failed, so that submit can be tapped again.
                viewModel.formState.setSaveFailed(true)
                // Only this case shows the exception through MessageHelper; the other three pass
                // an empty message with false.
                viewModel.listener?.let { MessageHelper.showErrorMessage(e, it, true) }
            } catch (e: ResponseException) {
                viewModel.formState.setSaveFailed(true)
                viewModel.listener?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.formState.setSaveFailed(true)
                viewModel.listener?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.formState.setSaveFailed(true)
                viewModel.listener?.setFlag("", false)
            }
        }
    }
}
