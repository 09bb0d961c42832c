/*
 * Handles a tap on an approver in the list dialog. It copies the item's employee code into the
 * workflow view model, writes the name and an image address into the shared form state, announces
 * each change, and closes the dialog.
 */
package app.recruitment.requisition

import android.app.Dialog
import app.adapter.ColoredTextAdapter
import app.recruitment.requisition.ReplacementRecord as ApproverItem

class ApproverSelectListener(
    val viewModel: RecruitmentWorkflowViewModel,
    val dialog: Dialog
) : ColoredTextAdapter.ColoredTextClickListener {

    override fun onItemClick(item: ApproverItem?) {
        // A null item is ignored and the dialog stays open.
        item?.let {
            viewModel.employeeCode = it.employeeCode

            viewModel.formState.apply {
                approverName = it.name
                notifyPropertyChanged(11)

                approverTitle = it.name
                notifyPropertyChanged(12)

                // The address joins the content provider base, the item's image path, a slash, the
                // schema code and a fixed query suffix.
                imageUrl = viewModel.authDataHandler.getContentProvider() + it.imagePath + "/" +
                        viewModel.authDataHandler.getDBSchemaCode() + "?zf=3x"
                notifyPropertyChanged(184)
            }

            dialog.dismiss()
        }
    }
}
