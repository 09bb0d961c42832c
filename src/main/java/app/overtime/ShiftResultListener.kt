/*
 * Applies an approver picked in a dialog list to the workflow view model's title state, notifying
 * each changed property by id, then closes the dialog.
 */
package app.overtime

import android.app.Dialog
import app.adapter2.ApproverListAdapter

class ShiftResultListener(
    val viewModel : ShiftExchangeWorkflowViewModel,
    val dialog :  Dialog
) : ApproverListAdapter.ApproverClickListener {

    override fun onApproverClick(approver: ShiftItem) {
        approver?.let {
            viewModel.approverCode = it.itemId
            viewModel.titleState.title = it.title
            viewModel.titleState.notifyPropertyChanged(11)
            viewModel.titleState.date = it.title
            viewModel.titleState.notifyPropertyChanged(12)
            // The avatar path joins provider, subtitle and schema code: "P", "42" and "S" give
            // "P42/S?zf=3x".
            viewModel.titleState.avatar = viewModel.authDataHandler.getContentProvider() +
                    it.subtitle + "/" +
                    viewModel.authDataHandler.getDBSchemaCode() + "?zf=3x"
            viewModel.titleState.notifyPropertyChanged(184)
            dialog.dismiss()
        }
    }
}
