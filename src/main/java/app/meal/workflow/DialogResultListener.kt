/*
 * Handles a pick in the approval list dialog: it records the chosen workflow, resets the dependent
 * state fields and then closes the dialog.
 */
package app.meal.workflow

import android.app.Dialog
import app.timeline.SettingsItemAdapter

class DialogResultListener(
    private val viewModel: MealRequestWorkflowViewModel,
    private val dialog: Dialog
) : SettingsItemAdapter.SettingsItemClickListener {

    override fun onItemClick(selection: ApprovalSelection?) {
        // A null pick returns at once, so the dialog stays open and nothing changes.
        if (selection == null) return
        viewModel.selectedWorkflowId = selection.position
        viewModel.state.apply {
            title = selection.label
            notifyPropertyChanged(567)
            // A new workflow clears the approver with -1 and empties the date and status text, so
            // no earlier choices carry over.
            viewModel.selectedApproverId = -1
            date = ""
            notifyPropertyChanged(532)
            statusText = ""
            notifyPropertyChanged(11)
            subtitle = viewModel.authDataHandler.getContentProvider() +
                "/" +
                viewModel.authDataHandler.getDBSchemaCode()
            notifyPropertyChanged(273)
        }
        // The dialog closes only after every state field has been updated and notified.
        dialog.dismiss()
    }
}
