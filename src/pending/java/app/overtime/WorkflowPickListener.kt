package app.overtime

import android.app.Dialog
import app.adapter2.CoveringPersonAdapter

/**
 * Approvers depend on the workflow, so choosing one clears the chosen approver. The display falls
 * back to primaryLabel/secondaryLabel.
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
                uiState.notifyChanged(567);
                selectedEmployeeCode = -1
                uiState.approverName ="";
                uiState.notifyChanged(11)
                uiState.approverTitle ="";
                uiState.notifyChanged(12)
                uiState.approverDisplay = authDataHandler.primaryLabel + "/" + authDataHandler.secondaryLabel;
                uiState.notifyChanged(184)
                dialog.dismiss()
            }

        }
    }
}
