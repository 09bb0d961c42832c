/*
 * Reacts to the result of an earlier state check before a request is submitted. On success it
 * refreshes the message view and, on the main thread, saves the request through the
 * workflow-continuation call. It then reports the outcome through the message view and
 * approvalData. On failure it shows the data_failed text, and on sign-out it logs the session out.
 */
package claim.viewmodel

import com.google.gson.JsonObject
import app.adapter2.MessageHelper
import scan.repository.SaveReimbursementRequestWorkflowContinuation
import app.state.StateCallback
import app.util.ContentException
import kotlinx.coroutines.launch
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.LinkedHashMap

class SubmitStateHandler (
	private val viewModel: TravelRequestWorkFlowViewModel,
	private val request: JsonObject
) : StateCallback {
	
	override fun onStateSuccess () {
		
		viewModel.messageView?.refresh()
		
		CoroutineScope(Dispatchers.Main).launch {
			
			try {
				
				// The continuation runs inside repository.apiRequest. Any of the four caught
				// exceptions skips the success steps below.
				viewModel.repository.apiRequest { SaveReimbursementRequestWorkflowContinuation(viewModel.repository, request).execute() }
				
				// The message view receives a single-entry map, api to workflow.
				viewModel.messageView?.updateItems(LinkedHashMap<String, String>().apply {
					put("api", "workflow")
				})
				// approvalData becomes true on success and also after a DataReadException or
				// DataWriteException. It does not change after a ResponseException or
				// ContentException.
				viewModel.approvalData.value = true
				
				
			} catch (e: DataReadException) {
				
				viewModel.approvalData.value = true
				
				// The message view is passed on only when it is non-null.
				viewModel.messageView?.let { MessageHelper.showErrorMessage(e, it, true) }
				
			} catch (e: ResponseException) {
				
				viewModel.messageView?.setFlag("", false)
				
			} catch (e: ContentException) {
				
				viewModel.messageView?.setFlag("", false)
				
			} catch (e: DataWriteException) {
				
				viewModel.approvalData.value = true
				viewModel.messageView?.setFlag("", false)
				
			}
			
		}
		
		
	}
	
	override fun onStateFailure () {
		viewModel.messageView?.apply {
			
			this.setFlag(viewModel.context.getString(R.string.data_failed), true)
		}
		
	}
	
	override fun onStateSignout () {
		viewModel.authSettings.logout()
	}
	
	
}
