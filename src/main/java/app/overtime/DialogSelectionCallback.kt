package app.overtime

import android.app.Dialog
import app.adapter2.CoveringPersonAdapter

class DialogSelectionCallback(
    private val viewModel: ShiftExchangeWorkflowViewModel,
    private val dialog: Dialog
) : CoveringPersonAdapter.OnItemSelectedListener {
    /**
     * A null selection changes nothing and leaves the dialog open.
     */
    override fun onItemSelected(item: ShiftSummary?) {
        if (item != null) {
            viewModel.workflowId = item.code
            viewModel.titleState.footer = item.label
            // A new workflow resets the approver to -1 and clears the approver fields, so an earlier
            // approver does not carry over.
            viewModel.approverCode = -1
            viewModel.titleState.title = ""
            viewModel.titleState.date = ""
            viewModel.titleState.avatar = viewModel.authDataHandler.getContentProvider() + "/" + viewModel.authDataHandler.getDBSchemaCode()
            dialog.dismiss()
        }
    }
}
