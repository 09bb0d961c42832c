/*
 * Handles a pick in an employee picker dialog by adding a fresh EmployeeEntry copy of the pick to
 * the view model's employeeList. It extends selectedIds, shows the form once the list holds
 * anything, refreshes employeeAdapter and closes the dialog.
 */
package app.recruitment.requisition

import android.app.Dialog
import app.adapter.ItemListAdapter

internal class EmployeeSelectionListener(val viewModel: RecruitmentRequisitionViewModel, private val dialog: Dialog) : ItemListAdapter.ItemListener {
    override fun onItemSelected(item: EmployeeEntry) {
        item?.apply {
            val entry = EmployeeEntry(employeeCode, displayName)
            viewModel.employeeList.add(entry)
            // A comma goes only between codes: starting from an empty string, picking 12 gives
            // "12", then picking 7 gives "12,7".
            if (viewModel.selectedIds == "") viewModel.selectedIds += employeeCode else viewModel.selectedIds += ",$employeeCode"
            viewModel.formModel.visible = viewModel.employeeList.size > 0
            viewModel.employeeAdapter.setItems(viewModel.context, viewModel.employeeList)
            dialog.dismiss()
        }
    }
}
