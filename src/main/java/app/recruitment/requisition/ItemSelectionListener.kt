/*
 * When an item is picked in a search dialog, stores its label as the form tag and as the shown
 * text, records its id as selectedItemId, then calls loadBudgetAllowances and closes the dialog.
 */
package app.recruitment.requisition

import android.app.Dialog
import app.adapter.SearchDescriptionAdapter2

internal class ItemSelectionListener(val viewModel: RecruitmentRequisitionViewModel, private val dialog: Dialog) : SearchDescriptionAdapter2.SearchDescriptionListener {
    override fun onItemSelected(item: SelectableItemAlt) {
        item?.apply {
            viewModel.formModel.setTag(label)
            viewModel.selectedItemId = id
            viewModel.setSelectedText(label)
            viewModel.loadBudgetAllowances()
            dialog.dismiss()
        }
    }
}
