/*
 * Applies a person chosen from the CoveringPersonAdapter list to the cancel-workflow view model
 * and then closes the dialog.
 */
package app.leave.viewmodel

import adapters.CoveringPersonAdapter
import android.app.Dialog

    class DialogSelectionListener(
            private val viewModel: CancelLeaveWorkflowViewModel,
            private val dialog : Dialog
    ): CoveringPersonAdapter.OnPersonSelectedListener {
        override fun onSelect(selectedCoverPerson: LeaveDetail?) {
            // A null selection changes nothing and leaves the dialog open.
            if (selectedCoverPerson != null) {
                viewModel.selectedWorkflowId = selectedCoverPerson.count
                val observableScreen = viewModel.observableState
                observableScreen.note = selectedCoverPerson.label
                observableScreen.notifyPropertyChanged(74)

                // Choosing a new item resets the approver to -1 and blanks the title and subtitle.
                viewModel.selectedApproverId = -1
                observableScreen.title = ""
                observableScreen.notifyPropertyChanged(62)
                observableScreen.subtitle = ""
                observableScreen.notifyPropertyChanged(63)

                val authDataHandler = viewModel.authDataHandler
                // The image URL is the content provider and the schema code joined by a slash.
                observableScreen.imageUrl=  "${authDataHandler.getContentProvider()}/${authDataHandler.getDBSchemaCode()}"
                observableScreen.notifyPropertyChanged(66)

                dialog.dismiss()
            }
        }
    }
