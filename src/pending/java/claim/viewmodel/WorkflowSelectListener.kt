package claim.viewmodel

import android.app.Dialog
import app.adapter3.WorkflowListAdapter

class WorkflowSelectListener (
	private val viewModel: TravelRequestWorkFlowViewModel,
	private val dialog: Dialog
) : WorkflowListAdapter.WorkflowClickListener {
	
	/**
	 * A null selection is ignored and the dialog stays open.
	 */
	override fun onWorkflowSelected (workflow: WorkflowItem) {
		
		// update viewModel and approvalData, then close the dialog
		if (workflow != null) {
			
			val selectedLevelId = workflow.workflowId
			val selectedLevelName = workflow.workflowName
			
			// The id goes on the view model, the name on approvalData with a notify so bound views
			// refresh.
			viewModel.selectedLevel = selectedLevelId
			
			viewModel.approvalData.apply {
				workflowName = selectedLevelName
				notifyPropertyChanged(BR.workflowName)
			}
			
			dialog.dismiss()
			
		}
		
	}
	
	
}
