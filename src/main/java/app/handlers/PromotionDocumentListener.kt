package app.handlers

import app.requisition.Approver
import app.requisition.FileDeleteCallback
import app.ui.adapter.AttachmentAdapter4
import com.obladex.hcmv3.thingstodo.ui.activity.PromotionRequestDetailActivity

/** Deletes a document the approver uploaded to the promotion request, as TransferRequestListener does. */
class PromotionDocumentListener(
    private val activity: PromotionRequestDetailActivity
) : AttachmentAdapter4.AttachmentItemListener {

    override fun onItemClick(addressItem: Approver) {
        val viewModel = activity.viewModel
        viewModel.authSettings.submit(FileDeleteCallback(viewModel, addressItem.level))
    }
}
