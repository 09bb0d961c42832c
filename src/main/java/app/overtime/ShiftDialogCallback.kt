package app.overtime

import android.app.Dialog
import app.adapter2.CoveringPersonAdapter

class ShiftDialogCallback(
    private val viewModel: OverTimeRequestViewModel,
    private val activeTypesDialog: Dialog
) : CoveringPersonAdapter.OnItemSelectedListener {

    override fun onItemSelected(shiftSummary: ShiftSummary?) {

        // A null selection does nothing and leaves the dialog open.
        if (shiftSummary != null) {
            val workFlowId = shiftSummary.code;
            viewModel.selectedWorkflowId = workFlowId;

            val label = shiftSummary.label;
            // Choosing a label resets the approver to -1 and clears the approver name and title, so
            // values from an earlier selection do not carry over.
            viewModel.sessionStore.apply {
                imageUrl = label;
                notifyPropertyChanged(567)
                viewModel.selectedApproverId = -1;
                employeeName =""
                notifyPropertyChanged(11)
                displayName = ""
                notifyPropertyChanged(12)
                // Two stored texts joined by "/".
                qrUrl = viewModel.authDataHandler.getContentProvider() + "/" +
                        viewModel.authDataHandler.getDBSchemaCode()
                notifyPropertyChanged(184)
            }
            activeTypesDialog.dismiss()
        }
    }
}
