package app.overtime

import android.app.Dialog
import app.adapter2.CoveringPersonAdapter

/**
 * Approvers depend on the workflow, so choosing one clears the chosen approver. The image falls
 * back to the content provider's default.
 */
class WorkflowPickListener(
    private val viewModel: PriorOverTimeRequestViewModel,
    private val dialog: Dialog
) : CoveringPersonAdapter.OnItemSelectedListener {
    override fun onItemSelected(data: ShiftSummary?) {
        data?.let {
            viewModel.apply{
                selectedWorkflowId = it.code
                uiState.workflowName = it.label
                uiState.notifyPropertyChanged(567);
                selectedEmployeeCode = -1
                uiState.approverName ="";
                uiState.notifyPropertyChanged(11)
                uiState.approverTitle ="";
                uiState.notifyPropertyChanged(12)
                uiState.url = authDataHandler.getContentProvider() + "/" + authDataHandler.getDBSchemaCode();
                uiState.notifyPropertyChanged(184)
                dialog.dismiss()
            }

        }
    }
}
