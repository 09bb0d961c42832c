/*
 * Reacts to a picked search result. It puts the item's label into the form model's group field and
 * the budget period label, stores its id as budgetPeriodId, then closes the dialog.
 */
package app.recruitment.requisition

import android.app.Dialog
import app.adapter.SearchJdAdapter

class ResultCallbackImpl(
    val fragment: RecruitmentRequisitionViewModel,
    val dialog: Dialog
) : SearchJdAdapter.SearchJdListener {

    override fun onItemSelected(item: ItemRecord) {
        if (item != null) {
            fragment.formModel.group = item.label
            fragment.budgetPeriodId = item.id
            fragment.setBudgetPeriod(item.label)
            dialog.dismiss()
        }
    }
}
