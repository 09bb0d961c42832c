/*
 * Submits a TransferFileDeleteCallback for the clicked attachment's index through the view model's
 * authSettings.
 */
package app.handlers

import app.requisition.LabeledIndex
import app.requisition.TransferFileDeleteCallback
import app.ui.adapter.AttachmentListAdapter2
import com.obladex.hcmv3.thingstodo.ui.activity.TransferRequestDetailActivity

class TransferRequestListener(
    private val activity: TransferRequestDetailActivity
) : AttachmentListAdapter2.AttachmentListItemListener {

    override fun onItemClick(item: LabeledIndex) {
        if (item != null) {
            val viewModel = activity.viewModel
            // The click itself starts the delete; this listener asks for no confirmation step.
            viewModel.authSettings.submit(
                TransferFileDeleteCallback(viewModel, item.index)
            )
        }
    }
}
