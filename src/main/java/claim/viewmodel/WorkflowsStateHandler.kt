/*
 * Loads the workflow list once an earlier state check succeeds. It fetches with the given params
 * on the main-thread coroutine and parses the response into WorkflowItem entries in the view
 * model's levelItems. With refresh set, it hides the level label and pushes the list to the
 * adapter. Without refresh and with exactly one workflow, it selects that workflow automatically
 * and goes on to load approvers. Failure shows the data_failed text, and sign-out logs the session
 * out.
 */
package claim.viewmodel

import android.view.View
import app.state.StateCallback
import app.util.ContentException
import kotlinx.coroutines.launch
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONException

class WorkflowsStateHandler (
	private val viewModel: TravelRequestWorkFlowViewModel,
	private val params: LinkedHashMap<String, String>,
	private val refresh: Boolean,
) : StateCallback {
	
	override fun onStateSuccess () {
		
		CoroutineScope(Dispatchers.Main).launch {
			
			try {
				
				val response = viewModel.repository.updateTravelRequest(params)
				
				// response.data is parsed as a JSON array. Each element needs an int workflowId
				// and a string workflowName, otherwise a JSONException is raised and caught below.
				val parsedData = JSONArray(response.data.toString())
				
				// The list is cleared before filling so it mirrors only this response.
				viewModel.levelItems.clear()
				
				for (i in 0 until parsedData.length()) {
					val levelObject = parsedData.getJSONObject(i)
					val levelId = levelObject.getInt("workflowId")
					val levelName = levelObject.getString("workflowName")
					
					val level = WorkflowItem().apply {
						workflowId = levelId
						workflowName = levelName
					}
					viewModel.levelItems.add(level)
				}
				
				if (refresh) {
					
					// The !! throws if levelLabel is null.
					viewModel.levelLabel!!.apply { visibility = View.GONE }
					viewModel.approverAdapter.updateItems(viewModel.context, viewModel.levelItems)
					
				}
				
				// Auto-selection happens only on the first load, not on refresh. Two workflows, or
				// a refresh, leave the choice to the user.
				if (viewModel.levelItems.size == 1 && !refresh) {
					val selectedLevelItem = viewModel.levelItems.get(0)!!
					viewModel.selectedLevel = selectedLevelItem.workflowId
					
					viewModel.approvalData.apply {
						workflowName = selectedLevelItem.workflowName
						notifyPropertyChanged(BR.workflowName)
					}
					
					// Approvers are requested only after selectedLevel and workflowName already
					// hold the single workflow.
					viewModel.getApprovers(false)
					
				}
				
			} catch (e: DataReadException) {
				
				// Of the caught errors, only a DataReadException also empties the list and pushes
				// the empty list to the adapter.
				viewModel.messageView?.setFlag("", false)
				
				viewModel.levelItems.clear()
				viewModel.approverAdapter.updateItems(viewModel.context, viewModel.levelItems)
				
			} catch (e: ResponseException) {
				
				viewModel.messageView?.setFlag("", false)
				
			} catch (e: ContentException) {
				
				viewModel.messageView?.setFlag("", false)
				
			} catch (e: JSONException) {
				// Bad JSON is handled like the other errors, by resetting the message flag with
				// empty text.
				viewModel.messageView?.setFlag("", false)
			} catch (e: DataWriteException) {
				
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
