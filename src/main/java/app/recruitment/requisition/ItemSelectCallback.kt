/*
 * When a SavedState is chosen, its token becomes both title and code and its level is recorded.
 * RRF types are reloaded, the pending range is cleared before saved RRFs reload, and the dialog
 * closes; a null click does nothing.
 */
package app.recruitment.requisition

import android.app.Dialog
import app.adapter.SearchDescriptionAdapter

class ItemSelectCallback(
    val owner: RecruitmentRequisitionViewModel,
    val dialog: Dialog
) : SearchDescriptionAdapter.SearchItemClickListener {

    override fun onItemClick(item: SavedState?) {
        if (item != null) {
            owner.formModel.setTitle(item.token)
            owner.formModel.setCode(item.token)
            owner.selectedLevel = item.level
            owner.loadRrfTypes()
            owner.pendingFrom = ""
            owner.pendingTo = ""
            owner.loadSavedRrfs(false)
            dialog.dismiss()
        }
    }
}
