/*
 * Removes a clicked attachment from the view model's grouped attachments and from the matching
 * allDocuments entry, then pushes the groups to the repository. An attachment's approvalStatus is
 * its group's index and its revisionNumber is its position in that group, so both are rewritten
 * after a removal.
 */
package app.claim.listeners

import app.adapter3.ItemAdapter
import claim.viewmodel.TravelRequestDetails
import claim.viewmodel.allDocuments
import claim.viewmodel.groups
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestActivity

class ItemRemoveListener(private val activity: ReimbursementRequestActivity) :
    ItemAdapter.ItemClickListener {
    override fun onItemClick(item: TravelRequestDetails) {
        val viewModel = activity.viewModel
        // approvalStatus picks the group and revisionNumber picks the attachment inside it, so a
        // value outside either list makes the removal throw.
        var attachments: ArrayList<TravelRequestDetails?> = viewModel.groups[item!!.approvalStatus]!!.attachments!!
        attachments.removeAt(item.revisionNumber)
        if (viewModel.groups[item!!.approvalStatus]!!.attachments!!.size > 0) {
            // Positions close up after a removal; for example, removing index 1 from three
            // attachments leaves two, renumbered 0 and 1.
            for(i in 0 until viewModel.groups[item.approvalStatus]!!.attachments!!.size){
                viewModel.groups[item.approvalStatus]!!.attachments!![i]!!.revisionNumber = i
            }
            //updating revision number in all document list
            for(i in 0 until viewModel.allDocuments!!.size){
                // allDocuments entries are matched to the group by id, and the same index is
                // removed from them.
                if(viewModel.allDocuments!![i]!!.id == viewModel.groups[item!!.approvalStatus]!!.id){
                    attachments = viewModel.allDocuments!![i]!!.attachments!!
                    attachments.removeAt(item.revisionNumber)
                    for(j in 0 until viewModel.allDocuments!![i]!!.attachments!!.size){
                        viewModel.allDocuments!![i]!!.attachments!![j]!!.revisionNumber = j
                    }
                }
            }
        }
        else{
            //clear out all attachment list in all document list
            for(i in 0 until viewModel.allDocuments!!.size){
                if(viewModel.allDocuments!![i]!!.id == viewModel.groups[item!!.approvalStatus]!!.id){
                    viewModel.allDocuments!![i]!!.attachments!!.clear()
                }
            }
            //update removing item approval status and revision number
            viewModel.groups!!.removeAt(item!!.approvalStatus)
            for(i in 0 until viewModel.groups!!.size){
                for(j in 0 until viewModel.groups!![i]!!.attachments!!.size){
                    viewModel.groups!![i]!!.attachments!![j]!!.approvalStatus = i
                    viewModel.groups!![i]!!.attachments!![j]!!.revisionNumber = j
                }
            }
        }
        viewModel.documentRepository.updateItems(activity, viewModel.groups)
    }
}
