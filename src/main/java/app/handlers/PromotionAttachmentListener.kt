package app.handlers

import android.os.Build
import app.requisition.Approver
import app.requisition.AttachmentStateHandler
import app.ui.adapter.TitleListAdapter
import com.obladex.hcmv3.thingstodo.ui.activity.PromotionRequestDetailActivity
import java.io.File

/**
 * Opens a tapped attachment of the promotion request from the local cache, or downloads it (as
 * TransferAttachmentListener does for transfers): directly from API 29, otherwise once the storage
 * permission is granted.
 */
class PromotionAttachmentListener(
    private val activity: PromotionRequestDetailActivity
) : TitleListAdapter.OnTitleClickListener {

    override fun onTitleClick(item: Approver) {
        // Read back by the storage permission callback.
        activity.unusedCounter = item.level
        val file = File("${activity.applicationContext.externalCacheDir}${File.separator}MI_HCM/Attachments${File.separator}${item.name}")
        if (file.exists()) {
            activity.openFile(activity.applicationContext, file)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.viewModel.authSettings.submit(AttachmentStateHandler(activity.viewModel, item.level))
            return
        }
        activity.cameraLauncher.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
    }
}
