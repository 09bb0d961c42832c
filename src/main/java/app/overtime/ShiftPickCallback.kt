/*
 * Handles a pick in a CoveringPersonAdapter list dialog. The chosen entry's code and label become
 * the selected workflow, any earlier approver choice is cleared, the image URL is rebuilt from
 * stored preferences, and the dialog is closed. A null pick does nothing and leaves the dialog
 * open.
 */
package app.overtime

import android.app.Dialog
import app.adapter2.CoveringPersonAdapter

class ShiftPickCallback(
    private val viewModel: ShiftChangeWorkflowViewModel,
    private val dialog: Dialog
) : CoveringPersonAdapter.OnItemSelectedListener {

    override fun onItemSelected(shift: ShiftSummary?) {

        // WORKFLOW
        shift?.let {
            viewModel.selectedWorkflowId = it.code
            viewModel.workflowState.workflowName = it.label
            viewModel.workflowState.notifyPropertyChanged(567)

            // WITNESSED BY
            viewModel.selectedApproverId = -1
            viewModel.workflowState.approverName = String()
            viewModel.workflowState.notifyPropertyChanged(11)
            viewModel.workflowState.approverTitle = String()
            viewModel.workflowState.notifyPropertyChanged(12)

            val authDataHandler = viewModel.authDataHandler
            val fullPath =
                "${authDataHandler.getContentProvider()}/${authDataHandler.getDBSchemaCode()}"
            viewModel.workflowState.imageUrl = fullPath
            viewModel.workflowState.notifyPropertyChanged(184)
            dialog.dismiss()
        }
    }
}
