/*
 * Handles a workflow choice in a selection dialog. It stores the chosen id and label on the view
 * model, clears the approver fields, resets the image URL and closes the dialog.
 */
package app.recruitment.requisition

import android.app.Dialog
import app.adapter.ColoredTextDetailAdapter

class DialogSelectionListener(val viewModel: RecruitmentRequisitionWorkflowViewModel,
                              val dialog: Dialog
) : ColoredTextDetailAdapter.ColoredTextDetailClickListener {
    override fun onItemClick(item: SelectableItem?) {
        // A null item is ignored, and the dialog then stays open.
        item?.let {
            viewModel.workflowId = it.id
            viewModel.formState.workflowName = it.label
            viewModel.formState.notifyPropertyChanged(BR.workflowName)
            // A new workflow invalidates any earlier approver, so the code goes to -1 and the name
            // and title are emptied.
            viewModel.employeeCode = -1
            viewModel.formState.approverName = ""
            viewModel.formState.notifyPropertyChanged(BR.approver_name)
            viewModel.formState.approverTitle = ""
            viewModel.formState.notifyPropertyChanged(BR.approver_title)
            // The URL is the content provider, a slash, then the schema code.
            viewModel.formState.imageUrl = viewModel.authDataHandler.getContentProvider() +"/"+
                    viewModel.authDataHandler.getDBSchemaCode()
            viewModel.formState.notifyPropertyChanged(BR.image_url)
            dialog.dismiss()
        }
    }
}
