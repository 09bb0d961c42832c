package app.leave.viewmodel

import adapters.CoveringPersonAdapter
import android.app.Dialog
import com.obladex.hcmv3.BR

/**
 * A custom OnPersonSelectedListener class for handling the selection of a person.
 *
 * This class implements the [CoveringPersonAdapter.OnPersonSelectedListener] interface and is used to perform
 * the actions needed when a [LeaveDetail] item is selected from the load more list.
 *
 * @param viewModel The [ApplyLeaveWorkFlowViewModel] instance that is used to update the work flow data.
 * @param dialog The [Dialog] instance to be dismissed once a person is selected.
 */
class EmployeeSelectionCallback(
    private val viewModel: ApplyLeaveWorkFlowViewModel,
    private val dialog: Dialog
) : CoveringPersonAdapter.OnPersonSelectedListener {

    /**
     * Called when a person is selected from the load more list.
     *
     * This function updates the work flow data and dismisses the dialog.
     *
     * @param person The [LeaveDetail] item that was selected from the load more list.
     */
    override fun onSelect(person: LeaveDetail?) {
        // A null selection does nothing and leaves the dialog open.
        person?.let {
            // A new workflow clears any previous approver: the code goes to -1 and both names go
            // blank.
            viewModel.selectedWorkflowId = person.count
            // The workflow display name is shown through the fromDate binding.
            viewModel.formState.fromDate = person.label
            viewModel.formState.notifyPropertyChanged(BR.fromDate)

            viewModel.selectedApproverCode = -1
            viewModel.formState.personName = ""
            viewModel.formState.notifyPropertyChanged(BR.personName)

            viewModel.formState.personDisplayName = ""
            viewModel.formState.notifyPropertyChanged(BR.personDisplayName)

            // Built as base + "/" + directory, e.g. "reports" and "leave" give "reports/leave". A
            // trailing slash on the base yields "//".
            viewModel.formState.reportUrl =
                "${viewModel.authDataHandler.getContentProvider()}/${viewModel.authDataHandler.getDBSchemaCode()}"
            viewModel.formState.notifyPropertyChanged(BR.reportUrl)

            dialog.dismiss()
        }
    }
}
