package app.handlers

import app.requisition.DocumentItem
import app.requisition.TransferGroup
import app.ui.adapter.AttachmentGroupAdapter
import com.obladex.hcmv3.thingstodo.ui.activity.ReimbursementOtherItemDetailActivity

/** A tapped attachment of the approver's reimbursement item: download it once storage may be written. */
class ReimbursementOtherItemAttachmentListener(private val activity: ReimbursementOtherItemDetailActivity) :
    AttachmentGroupAdapter.OnAttachmentGroupClickListener {
    override fun onAttachmentGroupClick(item: TransferGroup, item2: DocumentItem) {
        activity.requestAttachment(item2.sortOrder)
    }
}
