package claim.viewmodel

import com.google.gson.JsonObject
import android.util.Log
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import scan.repository.FileUploadCoroutine

/**
 * File upload workflow callback
 * @param viewModel view model
 * @param claimRef  claim data to be uploaded
 */
class FileUploadCallback(private val viewModel: ScanClaimViewModel,private val claimRef: Ref.ObjectRef<JsonObject>) : StateCallback {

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
        Log.e("fileUpload","start")
    // The upload runs in a new coroutine on the main dispatcher. This method returns at once, and
    // the catch blocks run on the main thread.
    CoroutineScope(Dispatchers.Main).launch {

        try {
            // claimRef.element must be non-null by now, or the !! throws inside the coroutine.
            val workFlowResult = viewModel.repository.apiRequest {
                FileUploadCoroutine(viewModel.repository,claimRef.element!!).upload()
            }

            // The result must be a DefultObjectResponse whose data text is a JSON object. getInt
            // and getString throw JSONException if documentCode, fileName or contentType is
            // missing.
            val response =   (workFlowResult as DefultObjectResponse).data.toString()
            val jsonRoot = JSONObject(response)
            Log.e("fileUpload","success")

            // selectedPosition must index a non-null entry of reimbursementItems. The new
            // attachment takes the list size before the add as its index, so 2 existing
            // attachments give 2.
            val pos=viewModel.selectedPosition

            val data =viewModel.reimbursementItems

            val requestDetails=TravelRequestDetails(pos, data[pos]!!.attachments.size,
                jsonRoot.getInt("documentCode"),data[viewModel.selectedPosition]!!.id,jsonRoot.getString("fileName"),
                jsonRoot.getString("contentType"),data[viewModel.selectedPosition]!!.documentName)

            data[viewModel.selectedPosition]!!.attachments.add(requestDetails)

            // Form recognition starts only after the attachment has been added.
            viewModel.formRecognizer()

        } catch (e: DataReadException) {
            viewModel.view?.apply {
                setFlag(viewModel.context.getString(R.string.invalid_response),true)
            }

        } catch (e: ResponseException) {
            viewModel.view?.apply {
                setFlag("",false)
            }

        } catch (e: ContentException) {
            viewModel.view?.apply {
                setFlag(viewModel.context.getString(R.string.invalid_response),true)
            }

        } catch (e: DataWriteException) {
            viewModel.view?.apply {
                setFlag("",false)
            }


        }

    }
    }

}
