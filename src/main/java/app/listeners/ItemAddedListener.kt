/*
 * Appends each selected tag to the view model's selectedTags, then passes that whole collection to
 * posTagAdapter.updateItems so the shown tags follow the accumulated selection.
 */
package app.listeners

import app.adapter.RrfTagAdapter2.RrfTagListener
import app.recruitment.requisition.TagInfo
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentRequisitionActivity

class ItemAddedListener(val activity: RecruitmentRequisitionActivity?) :
    RrfTagListener {

    override fun onItemSelected(tagInfo: TagInfo) {
        if (tagInfo == null) return

        activity!!.viewModel.selectedTags.add(tagInfo)

        activity.viewModel.posTagAdapter.updateItems(activity, activity.viewModel.selectedTags)
    }
}
