/*
 * Reacts to a chosen payslip type by copying its type code and period type into the activity's
 * view model. It then shows or hides the month controls depending on the period type, and finally
 * refetches payslips. Only period type "M" keeps the month section visible.
 */
package app.payslip.ui

import app.payslip.PayslipType
import app.ui.adapters.ItemListAdapter
import com.obladex.hcmv3.mideria.ui.activity.MideRiaViewActivity

class PayslipSelectionListener(val activity: MideRiaViewActivity) :
    ItemListAdapter.OnItemClickListener {

    override fun onItemClick(item: PayslipType) {
        item?.let { selectedItem ->
            val viewModel = activity.viewModel
            viewModel.selectedTypeCode = selectedItem.typeCode
            viewModel.periodType = selectedItem.periodType

            // Only "M" shows the month list; any other period type, null included, takes the else
            // branch.
            if (viewModel.periodType == "M") {
                activity.showMonthList(viewModel.months)
                activity.binding.monthSection.visibility = android.view.View.VISIBLE
                activity.binding.monthTitle.visibility = android.view.View.VISIBLE
            } else {
                // reset the month picker to its first entry
                viewModel.selectedMonthIndex = 0
                // Rebinds the picker's items and context and selects position 0 before
                // refreshItems, so what it shows matches the reset index.
                viewModel.monthPicker.apply {
                    items = viewModel.months
                    context = viewModel.context
                    selectedPosition = 0
                    refreshItems()
                }

                activity.binding.monthSection.visibility = android.view.View.GONE
                activity.binding.monthTitle.visibility = android.view.View.GONE
            }

            // Called after the type code, period type and month selection are assigned, so the
            // fetch uses the new selection.
            viewModel.fetchPayslips(false)
        }
    }
}
