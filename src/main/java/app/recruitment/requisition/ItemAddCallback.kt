/*
 * When a non-null ReviewItem is clicked, it is added to the view model's reviewItems, the category
 * adapter is given the whole list again, and the dialog closes. A null click does nothing.
 */
package app.recruitment.requisition

import android.app.Dialog
import app.adapter.SimpleTextAdapter

class ItemAddCallback(
    val owner: RecruitmentRequisitionViewModel,
    val dialog: Dialog
) : SimpleTextAdapter.SimpleTextClickListener {

    override fun onItemClick(item: ReviewItem?) {
        if (item != null) {
            owner.reviewItems.add(item)
            owner.categoryAdapter.updateItems(
                owner.context,
                owner.reviewItems
            )
            dialog.dismiss()
        }
    }
}
