package app.meal.workflow

import android.app.Dialog
import app.timeline.TextItemAdapter

/** The approver picker's item click: the approver is chosen and the dialog closes. */
class ApprovalDialogCallback(
    private val viewModel: MealRequestWorkflowViewModel,
    private val dialog: Dialog
) : TextItemAdapter.TextItemClickListener {

    override fun onItemClick(item: ApprovalResult) {
        viewModel.selectedApproverId = item.code
        viewModel.state.apply {
            date = item.text
            notifyPropertyChanged(532)
            statusText = item.text
            notifyPropertyChanged(11)
        }
        dialog.dismiss()
    }
}
