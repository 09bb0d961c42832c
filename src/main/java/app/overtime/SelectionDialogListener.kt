/*
 * Applies a workflow chosen in the covering-person dialog by storing its code and label and
 * clearing the earlier approver choice. It resets the image URL to host and schema code, then
 * dismisses the dialog. A null selection does nothing and leaves the dialog open.
 */
package app.overtime

import android.app.Dialog
import app.adapter2.CoveringPersonAdapter

class SelectionDialogListener(
    private val viewModel: TimeChangeWorkflowViewModel,
    private val dialog: Dialog
) : CoveringPersonAdapter.OnItemSelectedListener {

    override fun onItemSelected(selected: ShiftSummary?) {
        selected?.let {
            viewModel.selectedWorkflowId = it.code
            it.label.also { selected ->
                viewModel.formState.workflowName = selected
                viewModel.formState.notifyPropertyChanged(498)
            }
            // A new choice resets the approver id to -1 and clears the approver name and title.
            viewModel.selectedApproverId = -1
            viewModel.formState.also { title ->
                title.approverName = ""
                title.notifyPropertyChanged(486)
            }
            viewModel.formState.also { subtitle ->
                subtitle.approverTitle = ""
                subtitle.notifyPropertyChanged(487)
            }
            viewModel.formState.also { url ->
                val mHost = viewModel.authDataHandler.getContentProvider()
                val mProtocol = viewModel.authDataHandler.getDBSchemaCode()
                // The empty separator makes this plain concatenation, so host "h" and code "c"
                // give "h/c". Unlike the approver URL, no item subtitle goes in.
                val builder = listOf(mHost, "/", mProtocol).joinToString(separator = "")
                url.imageUrl = builder
                url.notifyPropertyChanged(490)
            }
            dialog.dismiss()
        }
    }
}
