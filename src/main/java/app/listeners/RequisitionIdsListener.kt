/*
 * Rebuilds the view model's comma-separated employeeIds from selectedEmployees when an employee is
 * picked. It shows formModel only while that list is non-empty. The work is driven by the list,
 * not by the passed employee.
 */
package app.listeners

import app.adapter.ReplacementEmpAdapter.ReplacementEmpListener
import app.recruitment.requisition.EmployeeEntry
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentRequisitionActivity

class RequisitionIdsListener(val activity: RecruitmentRequisitionActivity?) :
    ReplacementEmpListener {
    override fun onItemSelected(employee: EmployeeEntry) {
        if (employee == null) return

        val isVisible = activity!!.viewModel.selectedEmployees.size > 0
        activity.viewModel.formModel.isVisible = isVisible

        activity.viewModel.employeeIds = ""

        // Builds a comma-separated list of the selected employee codes
        for (i in activity.viewModel.selectedEmployees.indices) {
            val employeeItem = activity.viewModel.selectedEmployees[i]
            val employeeId = employeeItem.employeeCode.toString()

            if (activity.viewModel.selectedEmployees.size == 1) {
                activity.viewModel.updateEmployeeIds(employeeId)
            } else if (i == 0) {
                activity.viewModel.updateEmployeeIds("$employeeId,")
            } else if (i == activity.viewModel.selectedEmployees.size - 1) {
                activity.viewModel.updateEmployeeIds(activity.viewModel.employeeIds + employeeId)
            } else {
                activity.viewModel.updateEmployeeIds(activity.viewModel.employeeIds + employeeId + ",")
            }
        }
    }

}
